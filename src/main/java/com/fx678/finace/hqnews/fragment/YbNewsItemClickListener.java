/*
 * Handles taps on the news list. Tapping an item queues its id as read through the fragment's
 * handler and opens its detail screen; tapping the footer row asks for the next page.
 */
package com.fx678.finace.hqnews.fragment;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class YbNewsItemClickListener implements AdapterView.OnItemClickListener {
    final YbNewsFragment fragment;

    YbNewsItemClickListener(YbNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (fragment.newsList == null) return;
            if (fragment.newsList.size() > position && position >= 0) {//选中某项
                // The read mark is queued as message 931, so it is stored after this method
                // returns and after openNewsDetail has started the detail screen.
                Message msg = fragment.handler.obtainMessage();
                msg.what = 931;
                msg.obj = fragment.newsList.get(position).getNewsID();
                fragment.handler.sendMessage(msg);
                fragment.openNewsDetail(fragment.newsList, position);
            } else {//pos为FootView
                // The footer sits at index newsList.size(), and the last item's id is sent as pid.
                // With 30 items, the footer is position 30 and the request uses the id of item 29.
                if (fragment.newsList.size() > 0 && fragment.newsList.size() == position) {
                    String pid = fragment.newsList
                            .get(fragment.newsList.size() - 1).getNewsID();
                    fragment.loadNews(fragment.oid, fragment.cid, pid);
                }
            }
        } catch (Exception e) {
            // Any exception from the list access or the navigation is only printed, so a failed
            // tap leaves the list as it was.
            e.printStackTrace();
        }

    }
}
