/*
 * Receives one page of news for the lastId it was built with. A first-page result ("0") replaces
 * newsItems, posts the footer message that matches whether anything came back, builds impact
 * labels and ends the refresh. A later page is appended and labelled, but only when items already
 * exist. A failed request posts the failure message.
 */
package com.fx678.finace.m1005.fragment;

import android.view.View;

import java.util.ArrayList;

import com.fx678.finace.m1005.model.FreshNew;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

 class NewsCallback implements Callback {

	final FreshNewsf fragment;
	final String lastId;

	NewsCallback(FreshNewsf f, String lastId) {
		fragment=f;
		this.lastId = lastId;
	}

	@Override
	public void success(Object o, Response r) {
		onNewsLoaded((ArrayList<FreshNew>)o, r);
	}

	public void onNewsLoaded(ArrayList<FreshNew> newsArrayList,
							 Response response) {
		if ("0".equals(lastId)) {
			if (fragment.newsItems != null) {
				fragment.newsItems.clear();
			}
			fragment.newsItems = newsArrayList;
			if (fragment.newsItems != null && fragment.newsItems.size() > 0) {// 加载过新闻了
				fragment.handler.sendEmptyMessage(895);
				fragment.applyImpactLabels(); // 组装影响标签描述文字
			} else {// 没有获取到新闻
				fragment.handler.sendEmptyMessage(894);
			}
			fragment.finishRefresh();
		} else {
			if (fragment.newsItems != null) {
				if (fragment.newsItems.size() > 0) {
					fragment.newsItems.addAll(newsArrayList);
					fragment.applyImpactLabels();
					fragment.footerText.setVisibility(View.VISIBLE);
					fragment.progressBar.setVisibility(View.GONE);
					if (fragment.adapter != null) {
						fragment.markReadItems();
					}
				}
			}
		}
	}


	@Override
	public void failure(RetrofitError error) {
		fragment.handler.sendEmptyMessage(899);
	}
}
