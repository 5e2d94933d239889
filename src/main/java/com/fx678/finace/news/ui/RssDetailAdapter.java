package com.fx678.finace.news.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.RestModel.RssNews;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1010.image.ImageLoader;

class RssDetailAdapter extends BaseAdapter {
    final RssDetailA activity;

    RssDetailAdapter(RssDetailA rssDetailA) {
        activity = rssDetailA;
    }

    public Object getItem(int i)
    {
        return getNews(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(i < 0 || activity.newsList.size() <= 0)
            return null;
        if(view == null)
        {
            LayoutInflater layoutinflater = LayoutInflater.from(activity.getContext());
            view = layoutinflater.inflate(0x7f0300c0, null);
        }
        TextView titleText = (TextView)ViewHolderUtil.get(view, 0x7f0d00b1);
        TextView timeText = (TextView)ViewHolderUtil.get(view, 0x7f0d00be);
        ImageView imageview = (ImageView)ViewHolderUtil.get(view, 0x7f0d00bc);
        titleText.setText(getNews(i).title);
        applyReadState(titleText, getNews(i).readState);
        timeText.setText(TimeKeyUtils.relativeTime(activity.timestamp, ((RssNews)activity.newsList.get(i)).publish));
        if(getNews(i).picture != null && !getNews(i).picture.equals(""))
        {
            ImageLoader.load(activity.getContext(), getNews(i).picture, imageview, 0x7f0202ed);
            imageview.setVisibility(0);
        } else
        {
            imageview.setVisibility(8);
        }
        return view;
    }

    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }

    public int getCount()
    {
        int i;
        if(activity.newsList == null)
            i = 0;
        else
            i = activity.newsList.size();
        return i;
    }

    public RssNews getNews(int i)
    {
        return (RssNews)activity.newsList.get(i);
    }

    private void applyReadState(TextView textview, int i)
    {
        if(i == 1)
            textview.setTextColor(activity.themeColor);
        else
            textview.setTextColor(activity.getResources().getColor(0x7f0c01bb));
    }

}
