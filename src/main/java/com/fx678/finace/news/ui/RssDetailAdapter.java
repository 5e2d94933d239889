/*
 * Supplies the rows of RssDetailA's news list. Each row reuses or inflates news_list_item and
 * fills the title, the relative publish time and an optional picture from activity.newsList. The
 * row count follows newsList and is 0 while the list is null. A title takes the activity's
 * themeColor when its readState is 1.
 */
package com.fx678.finace.news.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx678.finace.R;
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
        // A negative position or an empty list gives no row view.
        if(i < 0 || activity.newsList.size() <= 0)
            return null;
        // Only a null convertView is inflated; a recycled one already has the news_list_item
        // layout.
        if(view == null)
        {
            LayoutInflater layoutinflater = LayoutInflater.from(activity.getContext());
            view = layoutinflater.inflate(R.layout.news_list_item, null);
        }
        TextView titleText = (TextView)ViewHolderUtil.get(view, R.id.newsHead);
        TextView timeText = (TextView)ViewHolderUtil.get(view, R.id.newsTime);
        ImageView imageview = (ImageView)ViewHolderUtil.get(view, R.id.newsImage);
        titleText.setText(getNews(i).title);
        applyReadState(titleText, getNews(i).readState);
        // The time is worked out against the activity's timestamp, so every row is measured from
        // the same moment.
        timeText.setText(TimeKeyUtils.relativeTime(activity.timestamp, activity.newsList.get(i).publish));
        // A null or empty picture hides the image with GONE. That way a recycled row that held a
        // picture does not keep showing it for an item without one.
        if(getNews(i).picture != null && !getNews(i).picture.equals(""))
        {
            ImageLoader.load(activity.getContext(), getNews(i).picture, imageview, R.drawable.newslist_img_default);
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
        // A null list counts as zero rows.
        if(activity.newsList == null)
            i = 0;
        else
            i = activity.newsList.size();
        return i;
    }

    public RssNews getNews(int i)
    {
        return activity.newsList.get(i);
    }

    private void applyReadState(TextView textview, int i)
    {
        // readState 1 takes the theme colour; any other value, including 0, takes text_color_dark.
        if(i == 1)
            textview.setTextColor(activity.themeColor);
        else
            textview.setTextColor(activity.getResources().getColor(R.color.text_color_dark));
    }

}
