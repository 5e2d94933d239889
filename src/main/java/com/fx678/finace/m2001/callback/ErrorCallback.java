/*
 * A single callback with no arguments, so implementers get no detail about the pause.
 */
package com.fx678.finace.m2001.callback;

/**
 * K线图暂停时回调
 */
public interface ErrorCallback {
    void onFailure();
}
