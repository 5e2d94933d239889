/*
 * Holds one central-bank rate entry as strings, dates included, so callers parse values
 * themselves. With no constructor or setters declared, fields can be set only from inside the
 * class or by reflection.
 */
package com.fx678.finace.m1006.data;

/**** 央行利率 ****/
public class BankItem {
    private String key;// 国家(中文)
    private String name;// 利率名称
    private String value;// 当前值
    private String date;// 公布时间 yyyy-MM-dd HH:mm:ss
    private String previous;// 前值
    private String nextDate;// 下次公布时间 yyyy-MM-dd HH:mm:ss
    private String forecast;// 预测值
    private String actual;// 公布值
    private String note;// 备注

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDate() {
        return date;
    }

    public String getPrevious() {
        return previous;
    }

    public String getNextDate() {
        return nextDate;
    }

    public String getForecast() {
        return forecast;
    }

    public String getActual() {
        return actual;
    }

    public String getNote() {
        return note;
    }
}
