package com.fx678.finace.common.launcher;

import android.app.Activity;

/**
 * 界面在 setContentView 之后调用的样式入口。
 * 状态栏着色已由 BaseActivity / BaseTabActivity.setStatusBarColor 完成（MainA 的子页面自己为状态栏留出空间），
 * 这里不再改动窗口或布局。
 */
public class ActivityStyler {

    public static void apply(Activity activity) {
    }
}
