/*
 * Behaves exactly like AdButtonListener; the constructor passes its arguments straight through.
 */
package com.fx678.finace.common.launcher;

import android.content.Context;

/**
 * 广告位点击（见 AdButtonListener）
 */
class AdImageListener extends AdButtonListener {
    AdImageListener(Context context, String keyAd, String title, String url) {
        super(context, keyAd, title, url);
    }
}
