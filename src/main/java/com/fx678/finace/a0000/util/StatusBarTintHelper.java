/*
 * Tints the status bar area of an activity whose window uses a translucent status bar. It does
 * this by placing a plain view, found by a fixed tag, at the top of the decor view with the status
 * bar's height. The constructor reuses an earlier tint view with that tag or adds a new hidden
 * one, so several helpers on one window share one view. Without the translucent flag no view is
 * found or made, and both setters do nothing.
 */
package com.fx678.finace.a0000.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fx678.finace.common.launcher.ScreenUtil;

/**
 * 状态栏着色：窗口设为透明状态栏（FLAG_TRANSLUCENT_STATUS）后，在 DecorView 顶部放一个状态栏高度的色块。
 * 同一窗口只放一个色块，再次着色时复用。
 */
public class StatusBarTintHelper {

    private static final String TAG_TINT = "status_bar_tint";

    private final Activity activity;
    private View tintView;

    public StatusBarTintHelper(Activity activity) {
        this.activity = activity;
        int flags = activity.getWindow().getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tintView = decor.findViewWithTag(TAG_TINT);
        if (tintView == null) {
            tintView = new View(activity);
            tintView.setTag(TAG_TINT);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight(activity));
            params.gravity = Gravity.TOP;
            // Added hidden; it only shows after setStatusBarTintEnabled(true).
            tintView.setVisibility(View.GONE);
            decor.addView(tintView, params);
        }
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        if (tintView != null) {
            tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * colorRes 为颜色资源 id
     */
    public void setStatusBarTintColor(int colorRes) {
        if (tintView != null) {
            tintView.setBackgroundColor(activity.getResources().getColor(colorRes));
        }
    }
}
