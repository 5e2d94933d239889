/*
 * TabActivity base that tints the status bar with R.color.top_notify each time a layout is set. On
 * KitKat and later it first makes the status bar translucent. It has the same tint steps as
 * BaseActivity but no toolbar, padding or flag check.
 */
package com.fx678.finace.home.ui;

import android.annotation.TargetApi;
import android.app.TabActivity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import com.fx678.finace.R;
import com.fx678.finace.a0000.util.StatusBarTintHelper;

public class BaseTabActivity extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The tint is applied unconditionally after every setContentView, unlike BaseActivity,
        // which checks statusBarColorSet.
        setStatusBarColor(R.color.top_notify);
    }

    public void setStatusBarColor(@NonNull int color) {
        //Build.VERSION_CODES.KITKAT 在4.4的时候支持状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        StatusBarTintHelper tintManager = new StatusBarTintHelper(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(color);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        //设置状态栏透明
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // on sets the translucent-status bit with OR. off clears it with AND NOT. Other window
            // flags are unchanged.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
