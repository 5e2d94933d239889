/*
 * Copies a freshly parsed detail onto the screen when message 1 arrives. It runs on the thread
 * that created the activity, reads the ExchangeInfo strings into the header views, then refreshes
 * the member list.
 */
package com.fx678.finace.exchange.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;

class DetailHandler extends Handler {
	final ExchangeDetail activity;

	DetailHandler(ExchangeDetail activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		case 1:
			// Glide loads the banner URL asynchronously into the header image.
			Glide.with(activity.getContext())
					.load(activity.info.getBanner()).into(activity.bannerView);
			activity.nameView.setText(activity.info.getName());
			activity.websiteButton.setText(activity.info.getWebsite());
			activity.websiteText.setText(activity.info.getAddress());
			activity.phoneButton.setText(activity.info.getPhone());
			activity.phoneText.setText(activity.info.getWeixin());
			activity.weixinText.setText(activity.info.getProduce());
			// Only the exact string "1" shows the flag image; any other value hides it.
			if (activity.info.getFlag().equals("1"))
				activity.flagView.setVisibility(View.VISIBLE);
			else {
				activity.flagView.setVisibility(View.GONE);
			}
			activity.adapter.notifyDataSetChanged();

			break;

		}
	}

}
