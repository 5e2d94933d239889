/*
 * Click handler for one banner page. The page's position indexes the shared
 * Tab_Home2015A.newsItems list, so page i opens entry i. Entries with newsId "0" and a non-empty
 * url open as web pages, tracked when they carry an advertKey. Every other entry logs an analytics
 * event named after the position and opens the news detail screen.
 */
package com.fx678.finace.a1005.ui;

import android.view.View;

import com.fx678.finace.common.launcher.Navigator;
import com.umeng.analytics.MobclickAgent;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;
    final int position;

    BannerClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no loaded items the click is ignored.
        if (Tab_Home2015A.newsItems != null && Tab_Home2015A.newsItems.size() != 0) {
            // A newsId of "0" marks an advert; without a usable url it falls through to the
            // news-detail branch.
            if ((Tab_Home2015A.newsItems.get(position).newsId.equals("0")) && Tab_Home2015A.newsItems.get(position).url != null && !"".equals(Tab_Home2015A.newsItems.get(position).url)) {
                if (Tab_Home2015A.newsItems.get(position).advertKey != null && !"".equals(Tab_Home2015A.newsItems.get(position).advertKey)) {
                    Navigator.trackAndOpenWebPage(adapter.host.getActivityContext(), Tab_Home2015A.newsItems.get(position).advertKey, Tab_Home2015A.newsItems.get(position).title, Tab_Home2015A.newsItems.get(position).url);
                } else {
                    Navigator.openWebPage(adapter.host.getActivityContext(), Tab_Home2015A.newsItems.get(position).title, Tab_Home2015A.newsItems.get(position).url);
                }

            } else {
                MobclickAgent.onEvent(adapter.host.getActivityContext(), "M_NEWS_TOP_" + position);
                Navigator.startNewsDetail(adapter.host, Tab_Home2015A.newsItems.get(position).newsId, Tab_Home2015A.newsItems.get(position).title, Tab_Home2015A.newsItems.get(position).time, Tab_Home2015A.newsItems.get(position).image, Tab_Home2015A.newsItems.get(position).source);
            }
        }
    }
}
