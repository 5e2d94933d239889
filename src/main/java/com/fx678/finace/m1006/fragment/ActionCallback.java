/*
 * Interface for passing a URL, with an optional forecast string, onward.
 */
package com.fx678.finace.m1006.fragment;

public interface ActionCallback {
    public void onMessage(String url);

	void onMessageDetail(String url, String forecast);
}
