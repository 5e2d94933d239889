/*
 * Builds the rows of RssOrderedListA's feed list. Each row shows the feed name and logo and opens
 * the feed's detail screen when its header is clicked. It also embeds a nested ListView of the
 * feed's news, sized so every item shows. Each bind creates a fresh RssNewsAdapter for the nested
 * list. Nested clicks go to an RssNewsItemClickListener that holds this row's position, so the
 * feed's oid and pid go with the opened article.
 */
package com.fx678.finace.news.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.network.RestModel.RssNews;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1010.data.RssList;
import com.fx678.finace.m1010.image.ImageLoader;

import java.util.List;

class RssListAdapter extends BaseAdapter {
    final RssOrderedListA activity;

    RssListAdapter(RssOrderedListA rssOrderedListA) {
        activity = rssOrderedListA;
    }

    public Object getItem(int i)
    {
        return getList(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // No row view is made for a negative position or an empty rssLists.
        if(i < 0 || activity.rssLists.size() <= 0)
            return null;
        if(view == null)
        {
            LayoutInflater layoutinflater = LayoutInflater.from(activity.getContext());
            view = layoutinflater.inflate(R.layout.rss_list_item, null);
        }
        TextView textview = (TextView)ViewHolderUtil.get(view, R.id.tv_rss_name);
        ImageView imageview = (ImageView)ViewHolderUtil.get(view, R.id.iv_rss_logo);
        textview.setText(getList(i).name);
        // A null or empty logo collapses the image with GONE, so a recycled row does not show
        // another feed's logo.
        if(getList(i).logo != null && !getList(i).logo.equals(""))
        {
            ImageLoader.load(activity.getContext(), getList(i).logo, imageview, R.drawable.ic_launcher);
            imageview.setVisibility(View.VISIBLE);
        } else
        {
            imageview.setVisibility(View.GONE);
        }
        ((RelativeLayout)ViewHolderUtil.get(view, R.id.ll_relative)).setOnClickListener(new RssListItemClickListener(this, i));
        // The header listener set just above captures position i, so it is replaced on every bind.
        // The nested list is filled only when the feed has at least one news item.
        List<RssNews> list = getList(i).news;
        if(list != null && list.size() > 0)
        {
            ListView listview = (ListView)ViewHolderUtil.get(view, R.id.item_listview);
            RssNewsAdapter rssnewsadapter = new RssNewsAdapter(this, list, listview);
            listview.setAdapter(rssnewsadapter);
            // Size the nested list so all its rows show without scrolling
            int j = 0;
            for(int k = 0; k < rssnewsadapter.getCount(); k++)
            {
                // Each nested row is built off-screen and measured with spec 0, which is
                // UNSPECIFIED mode, so it reports its natural height.
                View view1 = rssnewsadapter.getView(k, null, listview);
                view1.measure(0, 0);
                j += view1.getMeasuredHeight();
            }

            android.view.ViewGroup.LayoutParams layoutparams = listview.getLayoutParams();
            // Dividers sit only between rows, so n rows add n - 1 divider heights. For example, 3
            // rows of 80 px with 1 px dividers give 240 + 2 = 242 px.
            layoutparams.height = j + listview.getDividerHeight() * (-1 + rssnewsadapter.getCount());
            ((android.view.ViewGroup.MarginLayoutParams)layoutparams).setMargins(2, 2, 2, 2);
            listview.setLayoutParams(layoutparams);
            listview.setOnItemClickListener(new RssNewsItemClickListener(this, list, i));
        } else
        {
            // Without news the nested list loses its adapter and click listener and its height
            // drops to 0. This keeps a recycled row from showing another feed's items.
            ListView listview = (ListView)ViewHolderUtil.get(view, R.id.item_listview);
            listview.setAdapter(null);
            listview.setOnItemClickListener(null);
            android.view.ViewGroup.LayoutParams layoutparams = listview.getLayoutParams();
            layoutparams.height = 0;
            listview.setLayoutParams(layoutparams);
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
        // A null rssLists counts as zero feeds.
        if(activity.rssLists == null)
            i = 0;
        else
            i = activity.rssLists.size();
        return i;
    }

    public RssList getList(int i)
    {
        return activity.rssLists.get(i);
    }

}
