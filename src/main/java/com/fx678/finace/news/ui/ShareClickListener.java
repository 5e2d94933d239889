/*
 * A click listener that opens the owner's advert URL in a web view, using the advert title as the
 * page title.
 */
package com.fx678.finace.news.ui;

import android.view.View;

import com.fx678.finace.common.launcher.WebViewLauncher;

class ShareClickListener implements View.OnClickListener {

    final PushNewsDetailFA owner;

    ShareClickListener(PushNewsDetailFA owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // An empty title becomes a single space before launch, and that change is kept on the
        // owner.
        if ("".equals(owner.advertTitle)) {
            owner.advertTitle = " ";
        }
        WebViewLauncher launcher = new WebViewLauncher();
        launcher.openWebViewA(owner.getContext(), owner.advertUrl, owner.advertTitle);

    }
}
