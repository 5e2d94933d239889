/*
 * Runs on the thread that creates it and changes Tab_Home2015A directly. Message 273 advances the
 * banner and reposts itself. Message 964 merges host.homeData into the shared news list and
 * updates the footer.
 */
package com.fx678.finace.a1005.ui;

import android.os.Handler;
import android.os.Message;

/**
 *Handler for Tab_Home2015A<br>
 *
 */
class HomeHandler extends Handler {
    final Tab_Home2015A host;

    HomeHandler(Tab_Home2015A activity) {
        host = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 273://banner自动轮播
                try {
                    if (host.bannerPager != null && host.listView != null
                            && host.listView.getFirstVisiblePosition() == 0) {
                        // Wraps around three pages, so from page 2 it goes to 0. It only advances
                        // while the list is scrolled to its top.
                        int index = (host.bannerPager.getCurrentItem() + 1) % 3;
                        host.bannerPager.setCurrentItem(index);

                    }
                } catch (Exception e) {}


                if (host.bannerPager != null) {
                    // Reads the page now shown: after moving to page 0 the next is 1, so page 0
                    // stays 10 s and the others 5 s.
                    int mCurrentIndex = (host.bannerPager.getCurrentItem() + 1) % 3;
                    if (mCurrentIndex == 1) {
                        sendEmptyMessageDelayed(273, 10000);
                    } else {
                        sendEmptyMessageDelayed(273, 5000);
                    }
                }
                break;

            case 964://列表数据加载完成
                if (host.homeData == null) {
                    host.setFooter("加载失败，点击重试", false);
                } else {
                    if (Tab_Home2015A.newsItems != null && Tab_Home2015A.newsItems.size() > 0) {//add on load-more
                        Tab_Home2015A.newsItems.addAll(host.homeData.items);
                        // A full page of 30 keeps the footer visible for more; a page of 12 items
                        // hides it, as no further page is expected.
                        if (host.homeData.items.size() == 30) {
                            host.setFooter("加载更多...", false);
                        } else {
                            host.setFooter("加载更多...", true);
                        }
                    } else {//初次加载
                        Tab_Home2015A.newsItems = host.homeData.items;
                        host.setFooter("加载更多...", false);
                    }
                    host.newsAdapter.notifyDataSetChanged();
                }
                break;

        }
    }
}
