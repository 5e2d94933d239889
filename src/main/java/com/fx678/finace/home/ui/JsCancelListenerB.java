/*
 * Cancel-button handler for AlertChromeClientB's confirm dialog: it cancels the stored JsResult,
 * so the page's confirm call returns false.
 */
package com.fx678.finace.home.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelListenerB implements DialogInterface.OnClickListener {
    private final AlertChromeClientB chromeClient;
    private final JsResult result;

    JsCancelListenerB(AlertChromeClientB client, JsResult customResult) {
        chromeClient = client;
        result = customResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
