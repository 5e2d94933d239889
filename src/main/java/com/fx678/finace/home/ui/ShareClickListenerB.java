/*
 * Share-button handler for WebView_baseB. It logs the activity's eventId with MobclickAgent, then
 * opens a ShareDialog with the page title and url as the target.
 */
package com.fx678.finace.home.ui;

import android.view.View;

import com.fx678.finace.share.ShareDialog;
import com.umeng.analytics.MobclickAgent;

class ShareClickListenerB implements View.OnClickListener {
    private final WebView_baseB webActivity;

    ShareClickListenerB(WebView_baseB host) {
        webActivity = host;
    }

    @Override
    public void onClick(View v) {
        // An empty eventId skips the analytics event, but the share dialog still opens.
        if (!"".equals(webActivity.eventId)) {
            MobclickAgent.onEvent(webActivity, webActivity.eventId);
        }
        ShareDialog dialog = new ShareDialog(webActivity, 10003, webActivity.title);
        dialog.setTargetUrl(webActivity.url);
        dialog.showShareDialog();
    }
}
