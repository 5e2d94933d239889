package com.fx678.finace.a1005.model;

import java.util.List;

public class HomeData {
    public String name;
    public String updateTime;
    public List<NewsEntry> items;//主资讯列表
    public String moreUrl;
}
