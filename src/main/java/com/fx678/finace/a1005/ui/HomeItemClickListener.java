/*
 * Handles taps on the home news list using the shared Tab_Home2015A.newsItems list. Rows below
 * position 3 do nothing. A position equal to the list size starts loading the next page, and other
 * rows open an advert web page or a news detail screen.
 */
package com.fx678.finace.a1005.ui;

import android.view.View;
import android.widget.AdapterView;

import com.fx678.finace.MyApplication;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.a1005.model.NewsEntry;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final Tab_Home2015A host;

    HomeItemClickListener(Tab_Home2015A ctx) {
        host = ctx;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 3) {
            //头部广告
        } else {
            if (Tab_Home2015A.newsItems.size()>0 && position == Tab_Home2015A.newsItems.size()) {//加载更多
                // The last entry's newsId becomes pageId, which loadNews passes on as the page id
                // for the next request.
                host.pageId = Tab_Home2015A.newsItems.get(Tab_Home2015A.newsItems.size()-1).newsId;
                host.loadNews(host.pageId);
            } else {//打开news
                // The position indexes newsItems directly, with no offset for the three leading
                // rows.
                NewsEntry entry = Tab_Home2015A.newsItems.get(position);
                //轮播广告
                if ((entry.newsId.equals("0")) && entry.url != null && !"".equals(entry.url)) {
                    // Adverts with an advertKey go through the tracked web-page opener; others
                    // open untracked.
                    if (entry.advertKey != null && !"".equals(entry.advertKey)) {
                        MyApplication.logger.debug("item.advert_key->"+entry.advertKey);
                        Navigator.trackAndOpenWebPage(host.getActivityContext(), entry.advertKey, entry.title, entry.url);
                    } else {
                        Navigator.openWebPage(host.getActivityContext(), entry.title, entry.url);
                    }

                } else if (entry.type.equals("101") || entry.type.equals("201")) {//static ads

                } else {
                    Navigator.startNewsDetail(host, entry.newsId, entry.title, entry.time, entry.image, entry.source);
                }
            }
        }
    }
}
