/*
 * OK-button handler for AlertChromeClient's confirm dialog: it confirms the stored JsResult, so
 * the page's confirm call returns true.
 */
package com.fx678.finace.home.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {
    private final AlertChromeClient chromeClient;
    private final JsResult result;

    JsConfirmOkListener(AlertChromeClient client, JsResult customResult) {
        chromeClient = client;
        result = customResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
