/*
 * Hands over the user_id string of the clicked commenter.
 */
package com.fx678.finace.m2001.callback;

/**
 * 点击评论者时回调，打开其个人中心
 */
public interface MessageCallback {
    void onMessage(String user_id);
}
