/*
 * Turns row taps into actions. A tap on an existing row sends message 931 with the article id to
 * the fragment's handler and then opens the detail screen. A tap one past the last item loads the
 * next page, passing the last article's id as pid. Exceptions are printed and swallowed.
 */
package com.fx678.finace.hqnews.fragment;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class HqNewsItemClickListener implements AdapterView.OnItemClickListener {
	
	final HqNewsFragment fragment;
	
	HqNewsItemClickListener(HqNewsFragment f) {
		fragment = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if(fragment.newsList!=null) {
				if(fragment.newsList.size()>position&&position>=0) {
					Message msg = fragment.handler.obtainMessage();
					msg.what = 931;
					msg.obj  = fragment.newsList.get(position).getNewsID();
					fragment.handler.sendMessage(msg);
					fragment.openNewsDetail(fragment.newsList, position);
				} else if (fragment.newsList.size() > 0
						&& fragment.newsList.size() == position) {
					String lastNewsId = fragment.newsList.get(
							fragment.newsList.size() - 1).getNewsID();
					// 读取新闻
					fragment.loadNews(fragment.excode, fragment.code, fragment.nc,
							lastNewsId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
