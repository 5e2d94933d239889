/*
 * Converts between dp and pixels with the display density, and builds full-width LinearLayout
 * parameters whose height is a fixed ratio of the screen width.
 */
package com.fx678.finace.common.launcher;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 屏幕尺寸和 dp/px 换算
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform's status bar dimension by name and returns 0 when the resource is
        // absent.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input: at
        // density 2.75, 10dp gives 27.5 + 0.5 = 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dip2px(context, dp);
    }

    /**
     * px 转 dp（四舍五入）
     */
    public static int px2dip(Context context, float px) {
        // Example: 100px at density 3 is 33.33 + 0.5, which truncates to 33dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 首页轮播图：宽度占满屏幕，高为宽的一半
     */
    public static ViewGroup.LayoutParams getFullLayoutParams(Context context) {
        int width = getScreenWidth(context);
        // Integer halving: a 1080px-wide screen gives a height of 540px.
        return new LinearLayout.LayoutParams(width, width / 2);
    }

    /**
     * 新闻列表首条大图：宽度占满屏幕，宽高比 16:9
     */
    public static ViewGroup.LayoutParams getImageLayoutParams(Context context) {
        int width = getScreenWidth(context);
        // Multiplies before dividing to keep precision: 1080 * 9 / 16 = 607 after truncation.
        return new LinearLayout.LayoutParams(width, width * 9 / 16);
    }

    public static ViewGroup.LayoutParams imageLayoutParams(Context context) {
        return getImageLayoutParams(context);
    }
}
