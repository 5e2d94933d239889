/*
 * OK-button handler for AlertChromeClientB's confirm dialog: it confirms the stored JsResult, so
 * the page's confirm call returns true.
 */
package com.fx678.finace.home.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListenerB implements DialogInterface.OnClickListener {
    private final AlertChromeClientB chromeClient;
    private final JsResult result;

    JsConfirmOkListenerB(AlertChromeClientB client, JsResult customResult) {
        chromeClient = client;
        result = customResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
