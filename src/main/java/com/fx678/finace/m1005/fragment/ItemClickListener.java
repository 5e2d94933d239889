/*
 * Handles taps on the list, whose footer row sits at index newsItems.size(). Tapping the footer
 * loads the next page after the last item, and tapping a telegram item marks it read and opens its
 * detail screen.
 */
package com.fx678.finace.m1005.fragment;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.fx678.finace.m1005.model.FreshNew;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final FreshNewsf fragment;

	ItemClickListener(FreshNewsf nf) {
		fragment=nf;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		try {
			if (fragment.newsItems != null && fragment.newsItems.size() > 0) {
				if (fragment.newsItems.size() == position) {
					// 点击底部加载更多
					fragment.lastId = fragment.newsItems.get(fragment.newsItems.size() - 1).getNewsId();
					fragment.doTask(fragment.lastId);
				} else if (fragment.newsItems.size() > position) {
					if (fragment.newsItems.get(position).isTelegram()) {
						Message mg = fragment.handler.obtainMessage();
						mg.what = 931;
						mg.obj = fragment.newsItems.get(position).getNewsId();
						fragment.handler.sendMessage(mg);
						FreshNew ca = fragment.newsItems.get(position);
						if (!"".equals(ca.getNewsId())) {
							fragment.openNewsDetail(ca.getNewsId(),
									ca.getNewsTitle(), ca.getPublishDate(), "");
						}
					}
				}
			} else {
				// With no items the footer is the only row, at position 0, so tapping it retries
				// the first page.
				if (position == 0) {
					fragment.lastId = "0";
					fragment.doTask(fragment.lastId);
				}
			}
		} catch (Exception e) {

		}

	}
}
