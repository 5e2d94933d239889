/*
 * Shows article images full screen in a ViewPager opened at the clicked image. onCreate parses the
 * ImgUrls JSON into ImageItem entries and finds the entry whose url equals CurrentUrl. The list
 * then reaches the pager through ZoomImagePagerAdapter, which is built with this activity.
 */
package com.fx678.finace.news.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.m1010.image.ImageItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章图片全屏浏览：左右滑动, 双指缩放
 * ImgUrls 为文章页脚本交来的图片列表 [{"url":..,"title":..}], CurrentUrl 为点击的图片
 */
public class ZoomImageActivity extends BaseActivity {

    List<ImageItem> images = new ArrayList<ImageItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoom_image_a);
        String imgUrls = getIntent().getStringExtra("ImgUrls");
        String currentUrl = getIntent().getStringExtra("CurrentUrl");
        if (imgUrls != null) {
            try {
                JSONArray array = new JSONArray(imgUrls);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject image = array.getJSONObject(i);
                    images.add(new ImageItem(image.optString("url"), image.optString("title")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int current = -1;
        // The loop has no break, so with duplicate urls the last match wins.
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getUrl().equals(currentUrl)) {
                current = i;
            }
        }
        // Also reached when the list is non-empty but lacks CurrentUrl; the clicked image is then
        // appended after the others and opened there.
        if (current < 0) {
            // 页面未交来图片列表：只显示点击的这张
            images.add(new ImageItem(currentUrl, ""));
            current = images.size() - 1;
        }
        ViewPager pager = (ViewPager) findViewById(R.id.id_viewpager);
        pager.setAdapter(new ZoomImagePagerAdapter(this));
        pager.setCurrentItem(current);
    }
}
