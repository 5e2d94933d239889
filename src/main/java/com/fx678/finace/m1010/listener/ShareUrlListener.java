package com.fx678.finace.m1010.listener;

/**
 * 新闻详情页回调：把分享链接交给宿主 Activity
 */
public interface ShareUrlListener {
    /** url 为详情页地址 + "&share=android"，宿主保存为分享链接 */
    void setShareUrl(String url);
}
