/*
 * Dispatches HqNewsFragment work on the Looper of the thread that created it: 931 marks the String
 * in msg.obj as read, and 932 refreshes read state.
 */
package com.fx678.finace.hqnews.fragment;

import android.os.Handler;
import android.os.Message;

class NewsHandler extends Handler {
	
	final HqNewsFragment host;
	
	NewsHandler(HqNewsFragment hqNewsFragment) {
		super();
		this.host = hqNewsFragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 931:
			host.markRead((String) msg.obj);
			break;
		case 932:
			if(host.adapter!=null) {
				host.refreshReadState();
			}
			break;
		default:
			break;
		}
	}
}
