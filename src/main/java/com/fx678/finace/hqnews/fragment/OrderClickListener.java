/*
 * Handles a tap on a row's subscribe button. For a feed whose orderType is not 1, it posts message
 * 931 carrying that RssList to the fragment's handler, which then calls orderRss.
 */
package com.fx678.finace.hqnews.fragment;

import android.os.Message;
import android.view.View;

class OrderClickListener implements android.view.View.OnClickListener {

	final int position;
	final RssAdapter adapter;

	OrderClickListener(RssAdapter a, int i) {
		this.adapter = a;
		this.position = i;
	}

	@Override
	public void onClick(View v) {
		if (adapter.getRss(position).orderType != 1) {
			Message msg = adapter.fragment.handler.obtainMessage();
			msg.what = 931;
			msg.obj = adapter.getRss(position);
			adapter.fragment.handler.sendMessage(msg);
		}
	}

}
