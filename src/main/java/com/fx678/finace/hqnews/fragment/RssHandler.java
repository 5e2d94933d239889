/*
 * Runs RssFragment work on the handler's thread: 931 subscribes the RssList in msg.obj through
 * orderRss, and 932 recomputes subscription state once the adapter exists.
 */
package com.fx678.finace.hqnews.fragment;

import android.os.Handler;
import android.os.Message;

import com.fx678.finace.m1010.data.RssList;

class RssHandler extends Handler {

	final RssFragment fragment;

	RssHandler(RssFragment f) {
		super();
		this.fragment = f;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 931:
			RssList rll = (RssList) msg.obj;
			fragment.orderRss(rll);
			break;
		case 932:
			if (fragment.adapter != null) {
				fragment.refreshOrderState();
			}
			break;

		default:
			break;
		}
	}
}
