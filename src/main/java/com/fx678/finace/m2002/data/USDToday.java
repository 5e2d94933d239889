/*
 * Vote tally for one date; Gson sets the fields by name and missing counts stay 0.
 */
package com.fx678.finace.m2002.data;

/**
 * 当日美元指数投票统计
 */
public class USDToday {
    private String usd_date;
    private int up;
    private int down;

    public String getUsd_date() {
        return usd_date;
    }

    public int getUp() {
        return up;
    }

    public int getDown() {
        return down;
    }
}
