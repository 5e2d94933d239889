package com.fx678.finace.news.ui;

import android.support.v4.view.ViewPager;

import com.fx678.finace.m1010.data.NewsModel;

class NewsDetailFaPageListener implements ViewPager.OnPageChangeListener {
    final NewsDetailViewFA activity;

    NewsDetailFaPageListener(NewsDetailViewFA newsdetailviewfa) {
        activity = newsdetailviewfa;
    }

    public void onPageScrollStateChanged(int i)
    {
        if(activity.newsTitles.size() == 1) { }
    }

    public void onPageScrolled(int i, float f, int j)
    {
        // Update the current news once the page has settled on one side
        if(activity.newsTitles.size() != 1 && (f > 0.99D || f < 0.01D))
        {
            activity.currentNews = new NewsModel();
            activity.currentNews.setOid(activity.oid);
            activity.currentNews.setPid(activity.pid);
            activity.currentNews.setNews_id((String)activity.newsIds.get(i));
            activity.currentNews.setNews_title((String)activity.newsTitles.get(i));
            activity.currentNews.setNews_time((String)activity.newsTimes.get(i));
            activity.currentNews.setNews_image((String)activity.newsImages.get(i));
            activity.currentNews.setNews_column((String)activity.newsColumns.get(i));
            activity.onCurrentNewsChanged();
        }
    }

    public void onPageSelected(int i)
    {
        if(activity.newsTitles.size() != 1)
            activity.loadNews((String)activity.newsIds.get(i));
    }
}
