/*
 * Click handler that opens WebView_baseA's current url through Navigator.openUrl.
 */
package com.fx678.finace.home.ui;

import android.view.View;

import com.fx678.finace.common.launcher.Navigator;

class OpenUrlClickListener implements View.OnClickListener {
    private final WebView_baseA webActivity;

    OpenUrlClickListener(WebView_baseA host) {
        webActivity = host;
    }

    @Override
    public void onClick(View v) {
        Navigator.openUrl(webActivity, webActivity.url);
    }
}
