/*
 * Passes any download that starts in the article web view to the system as an ACTION_VIEW intent
 * for its URL, ignoring the user agent, disposition, MIME type and length.
 */
package com.fx678.finace.hqnews.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 文章页中的下载链接交给系统打开
 */
class DetailDownloadListener implements DownloadListener {
	final NewsDetail_F fragment;

	DetailDownloadListener(NewsDetail_F fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
