/*
 * Builds the swipe menu for each favorite row with a single delete item. That item sits at index
 * 0, which is the index NewsSwipeMenuItemClickListener checks before removing the news. The item
 * gets a fixed background color, the ic_delete icon and a width of 80 dp converted to pixels for
 * the current screen.
 */
package com.fx678.finace.hqnews.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.a0000.widget.swipemenu.SwipeMenu;
import com.fx678.finace.a0000.widget.swipemenu.SwipeMenuCreator;
import com.fx678.finace.a0000.widget.swipemenu.SwipeMenuItem;

class NewsSwipeMenuCreator implements SwipeMenuCreator {
  final FavoriteListFragment fragment;
  NewsSwipeMenuCreator(FavoriteListFragment fragment){
    this.fragment=fragment;
  }
  @Override
  public void onCreateMenu(SwipeMenu menu) {
    buildMenu(menu);
  }

  private void buildMenu(SwipeMenu menu){
    // create "delete" item
    SwipeMenuItem deleteItem = new SwipeMenuItem(
        fragment.getActivity().getApplicationContext());
    // set item background
    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
        0x25)));
    // set item width
    deleteItem.setWidth(ScreenUtil.dpToPx(fragment.getActivity(), 80));
    // set a icon
    deleteItem.setIcon(R.drawable.ic_delete);
    // add to menu
    menu.addMenuItem(deleteItem);

  }
}
