package com.fx678.finace.common.callback;

public interface ActionCallback {
    void onConfirm();
    void onCancel();

    default void showLoading() {
        onConfirm();
    }

    default void hideLoading() {
        onCancel();
    }

    default void showProgress() {
        onConfirm();
    }

    default void hideProgress() {
        onCancel();
    }
}
