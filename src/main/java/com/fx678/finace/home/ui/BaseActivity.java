/*
 * Base activity that applies shared window setup whenever a layout is set. Top-level activities
 * get the toolbar as action bar, a tinted translucent status bar and top padding equal to the
 * status-bar height. Activities hosted inside a BaseTabActivity only pad their tab_layout view. It
 * also offers context accessors, toast helpers, a day or night skin switch for ImageCacheManager,
 * and Resources reset to a default configuration.
 */
package com.fx678.finace.home.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cache.image.ImageCacheManager;
import com.fx678.finace.R;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.a0000.util.StatusBarTintHelper;
import com.fx678.finace.account.store.UserSession;

/**
 * 基类Activity，做一些公用的设置
 *
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * This flag is static, so one value applies to every BaseActivity in the process. When it is
     * true, setContentView skips the default R.color.top_notify tint.
     */
    public static boolean statusBarColorSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Inside a tab host getParent() is non-null, so the toolbar and the tint are left to the
        // host activity.
        if (getParent() == null) { // 只有父Activity，才需要初始化toolbar
            initToolbar();
            if (!statusBarColorSet) {
                setStatusBarColor(R.color.top_notify);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//为状态栏留出空间
                // A translucent status bar lets content draw beneath it. Padding the content view
                // by the status-bar height keeps the layout below the bar.
                findViewById(android.R.id.content).setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
            }
        } else {
            // Only children of a BaseTabActivity on KitKat or later are padded. The padding goes
            // on tab_layout, and only if the layout contains that view.
            if (getParent() instanceof BaseTabActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ViewGroup tabLayout = (ViewGroup) findViewById(R.id.tab_layout);
                if(tabLayout!=null){//为状态栏留出空间
                    tabLayout.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
                }
            }
        }
    }

    /**
     * color is a color resource id passed to StatusBarTintHelper. From KitKat on, the window is
     * made translucent first so the tint shows through. On older versions only the helper calls
     * run.
     */
    public void setStatusBarColor(@NonNull int color) {
        //Build.VERSION_CODES.KITKAT 在4.4的时候支持状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        StatusBarTintHelper tintManager = new StatusBarTintHelper(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(color);
    }

    // 标题栏/状态栏颜色（颜色资源id）
    public void setTitleRes(int color) {
        setStatusBarColor(color);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        //设置状态栏透明
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // on sets the translucent-status bit with OR. off clears it by ANDing with its
            // complement. The other window flags are left as they are.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    //子类可以重载这个方法，获取当前上下文
    public Context getContext() {
        return this;
    }

    /**
     * Goes through getContext, so a subclass override of getContext also changes what this
     * returns.
     */
    public Context getActivityContext() {
        return getContext();
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * This does nothing unless the layout has a view with id R.id.toolbar. When it does, the
     * toolbar shows the up arrow and hides its title text.
     */
    protected void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public void applyNightMode() {
        // The skin name passed to ImageCacheManager follows the night-mode flag stored in
        // UserSession: "night" when it is set, otherwise "day".
        if (UserSession.isNightMode(this)) {
            ImageCacheManager.getInstance().changeSkin("night");
        } else {
            ImageCacheManager.getInstance().changeSkin("day");
        }
    }

    public void showToast(String msg) {
        // Uses getContext, so a subclass that overrides it controls which context shows the toast.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public Resources getResources() {
        //还原字体大小，字体不随系统字体大小改变
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // setToDefaults sets fontScale back to 1. This runs on every getResources call, so a
        // font-size change in system settings never takes effect here.
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
