/*
 * Builds the swipe menu behind each alert row. The menu has one item, a delete button, which
 * AlertBoxSwipeClick handles as menu index 0.
 */
package com.fx678.finace.alert.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.a0000.widget.swipemenu.SwipeMenu;
import com.fx678.finace.a0000.widget.swipemenu.SwipeMenuCreator;
import com.fx678.finace.a0000.widget.swipemenu.SwipeMenuItem;

class AlertBoxSwipeCreator implements SwipeMenuCreator
{
    final AlertBoxA alertBox;

    AlertBoxSwipeCreator(AlertBoxA alertbox)
    {
        alertBox = alertbox;
    }

    @Override
    public void onCreateMenu(SwipeMenu swipemenu)
    {
        buildDeleteItem(swipemenu);
    }

    private void buildDeleteItem(SwipeMenu swipemenu)
    {
        SwipeMenuItem swipemenuitem = new SwipeMenuItem(alertBox.getApplicationContext());
        // The background is a solid red-orange, RGB 249, 63, 37.
        swipemenuitem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        // The width is 80 dp converted to pixels for the screen's density, so the button keeps the
        // same physical width on every device.
        swipemenuitem.setWidth(ScreenUtil.dpToPx(alertBox.getContext(), 80F));
        swipemenuitem.setIcon(R.drawable.ic_delete);
        swipemenu.addMenuItem(swipemenuitem);
    }
}
