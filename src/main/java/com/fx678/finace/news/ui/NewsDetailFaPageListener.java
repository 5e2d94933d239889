/*
 * Keeps NewsDetailViewFA's current news in step with its ViewPager. While paging, it rebuilds
 * newsModel from the parallel ids, titles, times, images and columns lists and refreshes the
 * favourite state. When a page is selected, it marks that page's news as read. Pagers with a
 * single title skip both steps.
 */
package com.fx678.finace.news.ui;

import android.support.v4.view.ViewPager;

import com.fx678.finace.m1010.data.NewsModel;

class NewsDetailFaPageListener implements ViewPager.OnPageChangeListener {
    final NewsDetailViewFA activity;

    NewsDetailFaPageListener(NewsDetailViewFA activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int i)
    {
        if(activity.titles.size() == 1) { }
    }

    public void onPageScrolled(int i, float f, int j)
    {
        // Update the current news once the page has settled on one side
        if(activity.titles.size() != 1 && (f > 0.99D || f < 0.01D))
        {
            // An offset past 0.99 means the next page is almost fully in view, so its entry is
            // used; below 0.01 page i is used. For example, i 3 with f 0.995 picks index 4.
            int k = f > 0.99D ? i + 1 : i;
            // All five lists must hold at least k + 1 entries, since each is read at k.
            activity.newsModel = new NewsModel();
            activity.newsModel.setOid(activity.oid);
            activity.newsModel.setPid(activity.pid);
            activity.newsModel.setNews_id(activity.ids.get(k));
            activity.newsModel.setNews_title(activity.titles.get(k));
            activity.newsModel.setNews_time(activity.times.get(k));
            activity.newsModel.setNews_image(activity.images.get(k));
            activity.newsModel.setNews_column(activity.columns.get(k));
            activity.refreshFavorite();
        }
    }

    public void onPageSelected(int i)
    {
        if(activity.titles.size() != 1)
            activity.markNewsRead(activity.ids.get(i));
    }
}
