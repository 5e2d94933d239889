/*
 * Pages through ZoomImageActivity's images. Each page is inflated fresh, and Glide loads its image
 * into the zoomable view with a placeholder. The page is labelled with a 1-based page number, the
 * total count and the image title. The page view itself serves as the key object, so destroyItem
 * removes it and isViewFromObject compares by identity.
 */
package com.fx678.finace.news.ui;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fx678.finace.R;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1010.view.ZoomableImageView;

class ZoomImagePagerAdapter extends PagerAdapter {
    final ZoomImageActivity activity;

    ZoomImagePagerAdapter(ZoomImageActivity activity) {
        this.activity = activity;
    }

    public void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        viewgroup.removeView((View)obj);
    }

    public int getCount()
    {
        int i;
        // A null images list gives zero pages.
        if(activity.images == null)
            i = 0;
        else
            i = activity.images.size();
        return i;
    }

    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
        View page = LayoutInflater.from(activity).inflate(R.layout.zoom_image_item, null);
        ZoomableImageView zoomableimageview = (ZoomableImageView)page.findViewById(R.id.zoom_img);
        TextView currentPageText = (TextView)ViewHolderUtil.get(page, R.id.currPag);
        TextView pageCountText = (TextView)ViewHolderUtil.get(page, R.id.countPage);
        TextView captionText = (TextView)ViewHolderUtil.get(page, R.id.alt_text);
        // The placeholder shows until Glide has loaded the image for position i.
        Glide.with(activity).load(activity.images.get(i).getUrl()).placeholder(R.drawable.newslist_img_default).into(zoomableimageview);
        // Positions start at 0, so page i shows i + 1. Building a String matters, because setText
        // with a bare int would look it up as a resource id.
        currentPageText.setText((new StringBuilder()).append(i + 1).append("").toString());
        pageCountText.setText((new StringBuilder()).append(activity.images.size()).append("").toString());
        captionText.setText(activity.images.get(i).getTitle());
        // The page is added to the container before it is returned, since the pager only gets back
        // the returned object.
        viewgroup.addView(page);
        return page;
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }
}
