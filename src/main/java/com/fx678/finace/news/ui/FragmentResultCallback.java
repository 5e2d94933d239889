/*
 * A flag listener given to each detail fragment; when the flag reports done, the owner's advert
 * web view loads the stored advert URL.
 */
package com.fx678.finace.news.ui;

import com.fx678.finace.hqnews.fragment.FlagChangeListener;

class FragmentResultCallback implements FlagChangeListener {

    final NewsDetailPagerAdapter pager;

    FragmentResultCallback(NewsDetailPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onFlagChanged(boolean done) {
        if (done) {
            pager.owner.advertWebView.loadUrl(pager.owner.advertImageUrl);
        }
    }
}
