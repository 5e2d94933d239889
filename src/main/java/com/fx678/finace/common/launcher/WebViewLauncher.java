/*
 * Starts one of two web view activities, passing the page URL and title as the "web_url" and
 * "web_title" extras. The A and B methods differ only in the target activity.
 */
package com.fx678.finace.common.launcher;

import android.content.Context;
import android.content.Intent;

import com.fx678.finace.home.ui.WebView_baseA;
import com.fx678.finace.home.ui.WebView_baseB;

public class WebViewLauncher {
    /**
     * Both branches put the same extras, so an empty or null title reaches WebView_baseA
     * unchanged.
     */
    public void openWebViewA(Context context, String urlPage, String urlTitle){
        if (!"".equals(urlTitle) && urlTitle != null) {
            Intent i_web = new Intent(context, WebView_baseA.class);
            i_web.putExtra("web_url", urlPage);
            i_web.putExtra("web_title", urlTitle);
            context.startActivity(i_web);
        } else {
            Intent i_web = new Intent(context, WebView_baseA.class);
            i_web.putExtra("web_url", urlPage);
            i_web.putExtra("web_title", urlTitle);
            context.startActivity(i_web);
        }
    }

    /**
     * Same extras as openWebViewA, but it launches WebView_baseB; an empty or null title is passed
     * through as is.
     */
    public void openWebViewB(Context context, String urlPage, String urlTitle){
        if (!"".equals(urlTitle) && urlTitle != null) {
            Intent i_web = new Intent(context, WebView_baseB.class);
            i_web.putExtra("web_url", urlPage);
            i_web.putExtra("web_title", urlTitle);
            context.startActivity(i_web);
        } else {
            Intent i_web = new Intent(context, WebView_baseB.class);
            i_web.putExtra("web_url", urlPage);
            i_web.putExtra("web_title", urlTitle);
            context.startActivity(i_web);
        }
    }
}
