/*
 * Rebuilds the side index from the parsed sections when message 1 arrives, then refreshes the
 * section adapter. Labels follow the groups order one to one; the hot section's heading is
 * shortened to its first character.
 */
package com.fx678.finace.exchange.ui;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

class LetterListHandler extends Handler {
	final ExchangeA activity;

	LetterListHandler(ExchangeA activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			List<String> letter = new ArrayList<String>();
			for (int i = 0; i < activity.groups.size(); i++) {
				if (activity.groups.get(i).getTitle().equals("热门品牌")) {
					letter.add("热");
				} else {
					letter.add(activity.groups.get(i).getTitle());
				}
			}
			activity.sortView.setData(letter);
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}

}
