/*
 * One price entry of a gold shop from the shop list response; every field is a string and only
 * getters are exposed.
 */
package com.fx678.finace.a1003.model;

/**
 * 金店的一项金价
 */
public class GoldPrice {

    private String name;// 品种
    private String price;
    private String trend;// "涨" / "跌"
    private String change;// 涨跌, "0"显示为"-"
    private String time;// yyyy-MM-dd HH:mm

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getTrend() {
        return trend;
    }

    public String getChange() {
        return change;
    }

    public String getTime() {
        return time;
    }
}
