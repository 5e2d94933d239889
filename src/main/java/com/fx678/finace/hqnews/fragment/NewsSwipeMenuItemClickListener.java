/*
 * Handles taps on a favorite row's swipe menu. Index 0, the only item NewsSwipeMenuCreator adds,
 * deletes that news from favoriteStore by its id and then refreshes the fragment's list.
 */
package com.fx678.finace.hqnews.fragment;

import com.fx678.finace.a0000.widget.swipemenu.SwipeMenu;
import com.fx678.finace.a0000.widget.swipemenu.SwipeMenuItemClickListener;
import com.fx678.finace.m1010.data.NewsResponse.News;

 class NewsSwipeMenuItemClickListener implements SwipeMenuItemClickListener{

    final FavoriteListFragment fragment;
    NewsSwipeMenuItemClickListener(FavoriteListFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The news is read before the switch, so position must be valid in newsList whatever the
        // index is.
        News news = fragment.newsList.get(position);
        switch (index) {
            case 0:
                // delete
                fragment.favoriteStore.deleteNews(news.getNewsID());
                fragment.refreshList();
                break;
        }
        return false;
    }
}
