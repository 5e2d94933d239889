/*
 * Holds one home feed page: name, times, news entries and a more-link.
 */
package com.fx678.finace.a1005.model;

import java.util.List;

public class HomeData {
    public String name;
    public String updateTime;
    public String currentTime;//服务器当前时间
    public List<NewsEntry> items;//主资讯列表
    public String moreUrl;
}
