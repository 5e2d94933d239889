/*
 * Opens the detail screen for a tapped row in the favourites list.
 */
package com.fx678.finace.hqnews.fragment;

import android.view.View;
import android.widget.AdapterView;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

        final FavoriteListFragment fragment;
          FavoriteItemClickListener(FavoriteListFragment fragment) {
            this.fragment=fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v,
                                int position, long id) {
            try {
                // The range check skips positions outside the current list; any exception is
                // printed rather than passed up to the list view.
                if (fragment.newsList != null && fragment.newsList.size() > position && position >= 0) {
                    fragment.openNewsDetail(fragment.newsList, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
