package com.fx678.finace.news.ui;

import android.support.v4.view.ViewPager;

import com.fx678.finace.m1010.data.NewsModel;

class PushPageChangeListener implements ViewPager.OnPageChangeListener {

    final PushNewsDetailFA owner;

    PushPageChangeListener(PushNewsDetailFA owner) {
        this.owner = owner;
    }

    /**
     * Page scrolled
     *
     * @param position             Mostly equal to the selected page index
     * @param positionOffset       比如浏览到第2页做了滑动，在0-1区间
     * @param positionOffsetPixels 比如浏览到第2页做了滑动，偏移像素
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 只有一条新闻时不刷新
        if (owner.titles.size() == 1) {
            return;
        }

        // 如果显示完全，刷新标题
        if (positionOffset > 0.99 || positionOffset < 0.01) {
            int index = positionOffset > 0.99 ? position + 1 : position;
            owner.newsModel = new NewsModel();//owner的currentModel在这里put
            // oid
            owner.newsModel.setOid(owner.oid);
            // 当前新闻信息
            owner.newsModel.setNews_id(owner.ids.get(index));
            owner.newsModel.setNews_title(owner.titles.get(index));
            owner.newsModel.setNews_time(owner.times.get(index));
            owner.newsModel.setNews_image(owner.images.get(index));
            owner.newsModel.setNews_column(owner.columns.get(index));

            owner.refreshFavorite();
        }
    }

    /**
     * @param position Position index of the new selected page
     */
    @Override
    public void onPageSelected(int position) {
        // 只有一条新闻时不刷新
        if (owner.titles.size() == 1) {
            return;
        }

        owner.markNewsRead(owner.ids.get(position));
    }

    /**
     * 页面跳转状态
     *
     * @param state ViewPager.SCROLL_STATE_IDLE 跳转完毕，静止状态
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (owner.titles.size() == 1) {
        }
    }
}
