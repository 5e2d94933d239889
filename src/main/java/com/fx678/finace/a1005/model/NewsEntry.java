/*
 * News entry with public string fields and no behaviour; newsId and type use the code values noted
 * beside them.
 */
package com.fx678.finace.a1005.model;

/**
 * 首页资讯条目
 */
public class NewsEntry {
    public String newsId;//"0" 为广告
    public String title;
    public String time;
    public String type;//"101" 图片广告，"201" 文字，"2" 显示摘要
    public String url;
    public String image;
    public String content;
    public String source;
    public String advertKey;
}
