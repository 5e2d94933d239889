/*
 * Delivers a single string result back to the caller asynchronously.
 */
package com.fx678.finace.common.callback;

public interface StringCallback {
    void onResult(String result);
}
