/*
 * A pager adapter that builds one NewsDetail_F per entry in the owner's parallel lists of ids,
 * titles, times, images and columns. Each fragment's arguments hold that entry plus the owner's
 * source, oid and pid. The page count follows ids, so the other lists must be at least as long.
 * Each fragment gets a FragmentResultCallback that can load the owner's advert.
 */
package com.fx678.finace.news.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fx678.finace.hqnews.fragment.NewsDetail_F;

class NewsDetailPagerAdapter extends FragmentStatePagerAdapter {

    final NewsDetailViewFA owner;

    public NewsDetailPagerAdapter(NewsDetailViewFA owner, FragmentManager fm) {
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

        // For example, with ids of size 3, the pager asks for i = 0..2, and titles.get(2) throws
        // if titles holds only two entries.
        bundle.putString("news_id", owner.ids.get(i));
        bundle.putString("news_title", owner.titles.get(i));
        bundle.putString("news_time", owner.times.get(i));
        bundle.putString("news_image", owner.images.get(i));
        bundle.putString("news_column", owner.columns.get(i));
        bundle.putString("come4", owner.source);
        bundle.putString("oid", owner.oid);
        bundle.putString("pid", owner.pid);

        fragment.setArguments(bundle);
        fragment.setCallback(new FragmentResultCallback(this));
        return fragment;
    }

    @Override
    public int getCount() {
        // A null ids list gives zero pages instead of an exception.
        return this.owner.ids == null ? 0 : this.owner.ids.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 不需要标题
        return null;
    }

    /**
     * 限制每一次刷新所有的 item，该方法继承自 PagerAdapter
     * @param object 需要刷新的 fragment
     * @return int
     */
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes each notifyDataSetChanged destroy every page and recreate
        // it from the owner's current lists.
        return POSITION_NONE;
    }

    /**
     * 复写 FragmentStatePagerAdapter#notifyDataSetChanged()
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
