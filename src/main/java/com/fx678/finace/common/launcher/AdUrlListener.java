/*
 * Same click behaviour as AdButtonListener, with the constructor arguments passed through as
 * given.
 */
package com.fx678.finace.common.launcher;

import android.content.Context;

/**
 * 广告位点击（见 AdButtonListener）
 */
class AdUrlListener extends AdButtonListener {
    AdUrlListener(Context context, String keyAd, String title, String url) {
        super(context, keyAd, title, url);
    }
}
