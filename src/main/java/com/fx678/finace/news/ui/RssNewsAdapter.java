/*
 * Fills the nested news list inside one RssListAdapter row. It holds that feed's news list and the
 * ListView it fills. Each item is bound the same way RssDetailAdapter binds its rows: title colour
 * from readState, a time relative to the activity timestamp, and an optional picture. The
 * activity's context, theme colour and resources are reached through the outer adapter.
 */
package com.fx678.finace.news.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.RestModel.RssNews;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1010.image.ImageLoader;

import java.util.List;

class RssNewsAdapter extends BaseAdapter {
    final RssListAdapter adapter;
    /**
     * The feed's news items, stored as passed in; getCount reports 0 while this is null.
     */
    public List<RssNews> newsList;
    /**
     * The nested list this adapter fills, used as the parent when inflating rows.
     */
    ListView listView;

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
        // Negative positions and an empty list give no view. RssListAdapter's measuring loop asks
        // only for positions 0 to getCount() - 1.
        if(i < 0 || newsList.size() <= 0)
            return null;
        if(view == null)
        {
            LayoutInflater layoutinflater = LayoutInflater.from(adapter.activity.getContext());
            // Inflating with the list as parent but attachToRoot false gives the row layout params
            // from the list without adding it. RssListAdapter needs those params when it measures
            // rows built this way.
            view = layoutinflater.inflate(R.layout.news_list_item, listView, false);
        }
        TextView titleText = (TextView)ViewHolderUtil.get(view, R.id.newsHead);
        TextView timeText = (TextView)ViewHolderUtil.get(view, R.id.newsTime);
        ImageView imageview = (ImageView)ViewHolderUtil.get(view, R.id.newsImage);
        titleText.setText(getNews(i).title);
        applyReadState(titleText, getNews(i).readState);
        timeText.setText(TimeKeyUtils.relativeTime(adapter.activity.timestamp, getNews(i).publish));
        // A null or empty picture hides the image with GONE, which also keeps its height out of
        // the measured row.
        if(getNews(i).picture != null && !getNews(i).picture.equals(""))
        {
            ImageLoader.load(adapter.activity.getContext(), getNews(i).picture, imageview, R.drawable.newslist_img_default);
            imageview.setVisibility(View.VISIBLE);
        } else
        {
            imageview.setVisibility(View.GONE);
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
        if(newsList == null)
            i = 0;
        else
            i = newsList.size();
        return i;
    }

    public RssNews getNews(int i)
    {
        return newsList.get(i);
    }

    private void applyReadState(TextView textview, int i)
    {
        // readState 1 takes the theme colour; other values take text_color_dark.
        if(i == 1)
            textview.setTextColor(adapter.activity.themeColor);
        else
            textview.setTextColor(adapter.activity.getResources().getColor(R.color.text_color_dark));
    }

    /**
     * The list reference is kept as given, so later changes to it show up on the next bind.
     */
    public RssNewsAdapter(RssListAdapter rssListAdapter, List newslist, ListView listview)
    {
        adapter = rssListAdapter;
        newsList = newslist;
        listView = listview;
    }
}
