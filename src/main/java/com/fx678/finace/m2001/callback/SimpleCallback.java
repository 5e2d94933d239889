package com.fx678.finace.m2001.callback;

/**
 * K线全部显示完 (一局结束) 时回调
 */
public interface SimpleCallback {
    void onComplete();
}
