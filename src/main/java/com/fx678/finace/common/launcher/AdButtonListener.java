/*
 * Click listener for an ad slot. It records an analytics event named from the slot key, then opens
 * the ad URL with its title through WebViewLauncher; all four values are fixed at construction.
 */
package com.fx678.finace.common.launcher;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 广告位点击：统计事件 "ADVERT_"+广告位，并在内置浏览器中打开广告链接
 */
class AdButtonListener implements View.OnClickListener {
    private final Context context;
    private final String keyAd;
    private final String title;
    private final String url;

    AdButtonListener(Context context, String keyAd, String title, String url) {
        this.context = context;
        this.keyAd = keyAd;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The event is sent before opening, so the click is counted even if opening throws.
        MobclickAgent.onEvent(context, "ADVERT_" + keyAd);
        // A new WebViewLauncher is made on every click.
        new WebViewLauncher().openWebViewA(context, url, title);
    }
}
