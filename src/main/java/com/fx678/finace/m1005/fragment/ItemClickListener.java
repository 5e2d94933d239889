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
					fragment.lastId = fragment.newsItems.get(fragment.newsItems.size() - 1).getNewsTitle();
					fragment.doTask(fragment.lastId);
				} else if (fragment.newsItems.size() > position) {
					if (fragment.newsItems.get(position).isValidNews()) {
						Message mg = fragment.handler.obtainMessage();
						mg.what = 931;
						mg.obj = fragment.newsItems.get(position).getNewsTitle();
						fragment.handler.sendMessage(mg);
						FreshNew ca = fragment.newsItems.get(position);
						if (!"".equals(ca.getNewsTitle())) {
							fragment.openNewsDetail(ca.getNewsTitle(),
									ca.getPublishTime(), ca.getNewsTime(), "");
						}
					}
				}
			} else {
				if (position == 0) {
					fragment.lastId = "0";
					fragment.doTask(fragment.lastId);
				}
			}
		} catch (Exception e) {

		}

	}
}
