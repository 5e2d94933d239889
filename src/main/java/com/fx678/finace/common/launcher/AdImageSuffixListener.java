/*
 * The event key is keyAd plus suffix, so "home" with "_2" logs "ADVERT_home_2".
 */
package com.fx678.finace.common.launcher;

import android.content.Context;

/**
 * 带后缀的广告位点击（见 AdButtonListener）
 */
class AdImageSuffixListener extends AdButtonListener {
    AdImageSuffixListener(Context context, String keyAd, String suffix, String title, String url) {
        super(context, keyAd + suffix, title, url);
    }
}
