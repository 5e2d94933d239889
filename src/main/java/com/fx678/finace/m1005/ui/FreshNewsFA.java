/*
 * Flash-news screen that hosts the FreshNewsf fragment, a live ad button, a loading GIF and a
 * sound checkbox backed by UserSession. onCreate restarts M1005LiveS and onDestroy stops it, which
 * ties the push service's lifetime to this activity. onResume and onPause mark in UserSession
 * whether the page is open and report page entry and exit to Umeng analytics.
 */
package com.fx678.finace.m1005.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.common.launcher.ActivityStyler;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.a1024.gif.GifImageType;
import com.fx678.finace.a1024.gif.GifView;
import com.fx678.finace.m1005.fragment.FreshNewsf;
import com.fx678.finace.m1005.model.M1005LiveS;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;

/**
 * 快讯主页面
 * 包含直播按钮、声音开关
 */
public class FreshNewsFA extends BaseActivity {
    /**
     * 直播按钮
     */
    private Button liveButton;

    /**
     * 快讯
     */
    private Fragment contentFragment;

    /**
     * 是否打开声音的复选框
     */
    private CheckBox soundCheckBox;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    /**
     * 告诉友盟进入页面
     */
    @Override
    public void onResume() {
        super.onResume();
        // Set true on resume and false on pause, so the flag tracks whether this page is in the
        // foreground.
        UserSession.setFreshNewsFaOpen(FreshNewsFA.this, true);
        MobclickAgent.onResume(this);
    }

    /**
     * 告诉友盟离开页面
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        UserSession.setFreshNewsFaOpen(FreshNewsFA.this, false);
    }

    /**
     * 按钮-直播--初始化-->动画效果
     */
    GifView gifView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m1005a);
        ActivityStyler.apply(this);

        setupLiveButton();

        //设置动画
        setupGifView();

        soundCheckBox = (CheckBox) findViewById(R.id.sound_checkbox);
        // The saved state is applied before the listener is attached, so this initial setChecked
        // does not save the state again or show a toast.
        soundCheckBox.setChecked(UserSession.isFreshNewsFaSoundsOpen(this));
        soundCheckBox.setOnCheckedChangeListener(new SoundToggleListener(this));

        contentFragment = new FreshNewsf();
        // Passes the launching intent's extras on to the fragment; with no extras, the arguments
        // are null.
        contentFragment.setArguments(getIntent().getExtras());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.container, contentFragment);
        transaction.commit();

        // 启动推送服务
        stopLiveService();
        // The stop that comes just before makes the page begin with a freshly created service and
        // connection, rather than one left running from before.
        startLiveService();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here runs M1005LiveS.onDestroy, which closes the live connection once the
        // screen is gone.
        stopLiveService();

    }


    private void setupLiveButton() {
        liveButton = (Button) findViewById(R.id.live_btn);
        Navigator.bindAdButton(getActivityContext(), liveButton, "LIVE");
    }

    /**
     * 开启直播服务
     */
    private void startLiveService() {
        Intent intent = new Intent(FreshNewsFA.this, M1005LiveS.class);
        startService(intent);
        MyApplication.logger.log("init_m1005LiveService");
    }

    /**
     * 关闭直播服务
     */
    private void stopLiveService() {
        Intent intent = new Intent(FreshNewsFA.this, M1005LiveS.class);
        stopService(intent);
        MyApplication.logger.log("kill_m1005LiveService");
    }

    /**
     * 设置导航按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent
            // activity.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    /**
     * 初始化-->动画效果
     */
    private void setupGifView() {
        gifView = (GifView) findViewById(R.id.gif_view);
        gifView.setGifImageType(GifImageType.COVER);
        // Sets a 45 dp by 9 dp display size, converted to pixels for the current screen density.
        gifView.setShowDimension(ScreenUtil.dip2px(this, 45f), ScreenUtil.dip2px(this, 9f));
        gifView.setGifImage(R.drawable.loading9);
    }
}
