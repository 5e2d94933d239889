/*
 * Main-thread message dispatcher for the country fragment. 903 starts a country load, and 902
 * builds the buttons or shows a "nothing published" toast when the list is null or empty. 900
 * reports a load failure, 899 stops refreshing and warns about the network, and other codes are
 * ignored.
 */
package com.fx678.finace.m1006.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CountryFragmentHandler extends Handler {

	final M1006CountryF fragment;

	CountryFragmentHandler(M1006CountryF f) {
		fragment = f;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 903: {
			fragment.loadCountries();
			break;
		}
		case 902: {
			if (fragment.countries == null || fragment.countries.size() == 0) {
				Toast.makeText(fragment.getActivity(), "暂无公布信息", Toast.LENGTH_SHORT).show();
			} else {
				fragment.addCountryButtons();
			}
			break;
		}
		case 900: {
			Toast.makeText(fragment.getActivity(), "数据加载失败，请稍候重试", Toast.LENGTH_SHORT).show();
			break;
		}
		case 899: {
			fragment.refreshLayout.setRefreshing(false);
			Toast.makeText(fragment.getActivity(), "您的网络环境比较差...", Toast.LENGTH_SHORT).show();
			break;
		}
		default:
			break;
		}
	}
}
