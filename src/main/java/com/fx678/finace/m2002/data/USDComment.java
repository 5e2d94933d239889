/*
 * Holds one comment as Gson fills it by field name; the getters only return the stored strings,
 * with direction kept as text.
 */
package com.fx678.finace.m2002.data;

/**
 * 美元指数走势评论
 */
public class USDComment {
    private String id;
    private String user_name;
    private String content;
    private String direction;
    private String time;

    public String getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getContent() {
        return content;
    }

    /** 1 看涨, 2 看跌 */
    public String getDirection() {
        return direction;
    }

    public String getTime() {
        return time;
    }
}
