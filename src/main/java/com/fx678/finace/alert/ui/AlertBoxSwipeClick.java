/*
 * Handles buttons in the swipe menu of an alert row. It looks up the alert at the row position and
 * deletes it when menu button 0 is pressed.
 */
package com.fx678.finace.alert.ui;

import com.fx678.finace.a0000.widget.swipemenu.SwipeMenu;
import com.fx678.finace.a0000.widget.swipemenu.SwipeMenuItemClickListener;
import com.fx678.finace.a1006.data.AlertPrice;

class AlertBoxSwipeClick implements SwipeMenuItemClickListener
{
    final AlertBoxA alertBox;

    AlertBoxSwipeClick(AlertBoxA alertbox)
    {
        alertBox = alertbox;
    }

    @Override
    public boolean onMenuItemClick(int i, SwipeMenu swipemenu, int j)
    {
        AlertPrice alertprice = alertBox.alertPriceList.get(i);
        // AlertBoxSwipeCreator adds only a delete item, so index 0 is the only button that can
        // arrive. Any other index does nothing, and the method returns false either way.
        switch (j)
        {
        case 0:
            alertBox.deleteAlert(alertprice);
            break;

        default:
            break;
        }
        return false;
    }
}
