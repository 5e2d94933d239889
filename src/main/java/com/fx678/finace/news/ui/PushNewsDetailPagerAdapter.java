/*
 * A pager adapter that creates a NewsDetail_F for each entry in the owner's parallel ids, titles,
 * times, images and columns lists. It adds come4Source and oid as arguments, but no pid and no
 * callback.
 */
package com.fx678.finace.news.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fx678.finace.hqnews.fragment.NewsDetail_F;

class PushNewsDetailPagerAdapter extends FragmentStatePagerAdapter {

    final PushNewsDetailFA owner;

    public PushNewsDetailPagerAdapter(PushNewsDetailFA owner, FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    @Override
    public Fragment getItem(int i) {

        return createFragment(i);
    }

    public NewsDetail_F createFragment(int i) {
        NewsDetail_F fragment = new NewsDetail_F();
        Bundle bundle = new Bundle();

        // The index is below ids.size(), so titles, times, images and columns each need at least
        // that many entries.
        bundle.putString("news_id", owner.ids.get(i));
        bundle.putString("news_title", owner.titles.get(i));
        bundle.putString("news_time", owner.times.get(i));
        bundle.putString("news_image", owner.images.get(i));
        bundle.putString("news_column", owner.columns.get(i));
        bundle.putString("come4", owner.come4Source);
        bundle.putString("oid", owner.oid);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // When ids is null the pager shows no pages.
        return this.owner.ids == null ? 0 : this.owner.ids.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 不需要标题
        return null;
    }

    /**
     * 强制刷新每一个子目录
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so a new text size
        // reaches fragments already on screen.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
