/*
 * Turns numeric message codes into UI changes on the shared FreshNewsf, so that other paths only
 * need to post a number. The fragment, its list click listener, the news callback and the push
 * receiver send the codes. Each case changes the fragment's refresh layout, its footer text and
 * spinner, or its list.
 */
package com.fx678.finace.m1005.fragment;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;

 class FreshNewsHandler extends Handler {

	final FreshNewsf fragment;

	FreshNewsHandler(FreshNewsf f) {
		fragment=f;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 899:// 无网络或请求失败
				fragment.refreshLayout.setRefreshing(false);
				fragment.footerText.setVisibility(View.VISIBLE);
				fragment.progressBar.setVisibility(View.GONE);
				fragment.footerText.setText(fragment.getResources().getString(R.string.footer_recovor));
				break;
			// Posted after a pushed item is put at the top of the list. The sound plays only when
			// the user setting is on and the ringtone resolves, but the list is redrawn either
			// way.
			case 928:
				if (UserSession.isFreshNewsFaSoundsOpen(fragment.getActivity())) {
					Ringtone ringtone = RingtoneManager.getRingtone(fragment.getActivity(), fragment.soundUri);
					if (ringtone != null) {
						ringtone.play();
					}
				}
				fragment.refreshList();
				break;
			case 931:
				fragment.markRead((String) msg.obj);
				break;
			case 932:
				fragment.markReadItems();
				break;
			case 894:
				fragment.footerText.setVisibility(View.GONE);
				fragment.progressBar.setVisibility(View.VISIBLE);
				break;
			case 895:
				fragment.footerText.setVisibility(View.VISIBLE);
				fragment.progressBar.setVisibility(View.GONE);
				// getResources() throws once the fragment is detached, so the text is set only
				// while it is added.
				if(fragment.isAdded())fragment.footerText.setText(fragment.getResources().getString(R.string.footer_lasted));
				break;
			default:
				break;
		}
	}
}
