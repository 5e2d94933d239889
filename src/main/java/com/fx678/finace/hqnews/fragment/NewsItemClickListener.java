/*
 * Handles taps on the channel news list by position. Rows 0 to size-1 are news items, and the row
 * at index size is the footer. A footer tap loads again, from 0 when nothing has loaded yet, or
 * from the last item's ID to fetch the next page. A news tap posts message 931 with the item's ID
 * to the fragment's handler and then opens the detail screen.
 */
package com.fx678.finace.hqnews.fragment;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.fx678.finace.m1010.data.NewsResponse;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelNewsFragment fragment;

    NewsItemClickListener(ChannelNewsFragment fragment){
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // With no list yet, position 0 can only be the footer. A non-null but empty list
            // matches none of the branches, so taps are ignored until a page arrives.
            if (fragment.newsList == null) {
                if (position == 0) //点击"请稍后"，重新加载
                {
                    // Requests go to loadHqNews when excode is set, and otherwise to loadNews with
                    // oid and column.
                    if(fragment.excode != null){
                        fragment.loadHqNews(fragment.excode, fragment.code, fragment.contentCode, "0");
                    }else{
                        fragment.loadNews(fragment.oid, fragment.column, "0");
                    }
                }
            } else if (fragment.newsList.size() > position && position >= 0) //点击载入的列表，进入新闻详情
            {
                //发送已读通知
                Message msg = fragment.handler.obtainMessage();
                msg.what = 931;
                msg.obj = ((NewsResponse.News) fragment.newsList.get(position)).getNewsID();
                fragment.handler.sendMessage(msg);

                fragment.openNewsDetail(fragment.newsList, position);
                //打开新闻
            } else if (fragment.newsList.size() > 0 && fragment.newsList.size() == position) //点击了"请稍后"
            {
                // With 30 items, for example, the footer is position 30 and the next request
                // starts from item 29's ID.
                String nlast = ((NewsResponse.News) fragment.newsList.get(fragment.newsList.size() - 1)).getNewsID();
                if(fragment.excode != null){
                    fragment.loadHqNews(fragment.excode, fragment.code, fragment.contentCode, nlast);
                }else{
                    fragment.loadNews(fragment.oid, fragment.column, nlast);
                }
            }
        } catch (Exception e) {
            // Any exception from loading or opening is printed and the tap is dropped.
            e.printStackTrace();
        }
    }
}
