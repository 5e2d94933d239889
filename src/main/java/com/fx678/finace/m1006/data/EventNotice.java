/*
 * Holds one upcoming data release or event as strings, the importance level included. Fields have
 * only getters.
 */
package com.fx678.finace.m1006.data;

/**** 重要经济数据/事件预告 ****/
public class EventNotice {
    private String importance;// 重要程度 "1"-"3"
    private String country;// 国家(中文)
    private String title;
    private String detail;
    private String time;// yyyy-MM-dd HH:mm:ss

    public String getImportance() {
        return importance;
    }

    public String getCountry() {
        return country;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getTime() {
        return time;
    }
}
