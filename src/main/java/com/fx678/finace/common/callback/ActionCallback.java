/*
 * Lets a caller show and hide a progress indicator around some action.
 */
package com.fx678.finace.common.callback;

public interface ActionCallback {
    void showProgress();
    void hideProgress();
}
