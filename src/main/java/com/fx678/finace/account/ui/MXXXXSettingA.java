/*
 * Holds the push, live-news service and widget-refresh settings. onCreate loads each saved value
 * from UserSession or the "tlogin_config" preferences into its switch, and only then attaches one
 * listener per switch, so restoring state fires no listener. updateRefreshViews ties the
 * visibility of the 5/10 options to the refresh switch. ServiceSwitchListener calls
 * startLiveService and stopLiveService to start and stop M1005LiveS.
 */
package com.fx678.finace.account.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.m1005.model.M1005LiveS;
import com.umeng.message.PushAgent;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置：接收推送、快讯直播（状态栏服务、重要程度高/中/低、振动）、桌面插件自动刷新（5/10）
 */
public class MXXXXSettingA extends BaseActivity {

    CompoundButton notifySwitch;// 接收推送
    CompoundButton serviceSwitch;// 快讯直播服务
    CompoundButton pushSwitch;// 重要程度：高
    CompoundButton chatSwitch;// 中
    CompoundButton quietSwitch;// 低
    CompoundButton vibrateSwitch;// 振动
    CompoundButton refreshSwitch;// 桌面插件自动刷新
    CompoundButton fiveSecondSwitch;
    CompoundButton tenSecondSwitch;
    PushAgent pushAgent;
    Handler handler = new SettingHandler(this);

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        pushAgent = PushAgent.getInstance(this);

        notifySwitch = (CompoundButton) findViewById(R.id.notify_switch);
        serviceSwitch = (CompoundButton) findViewById(R.id.service_switch);
        pushSwitch = (CompoundButton) findViewById(R.id.push_switch);
        chatSwitch = (CompoundButton) findViewById(R.id.chat_switch);
        quietSwitch = (CompoundButton) findViewById(R.id.quiet_switch);
        vibrateSwitch = (CompoundButton) findViewById(R.id.vibrate_switch);
        refreshSwitch = (CompoundButton) findViewById(R.id.refresh_switch);
        fiveSecondSwitch = (CompoundButton) findViewById(R.id.five_minute_switch);
        tenSecondSwitch = (CompoundButton) findViewById(R.id.ten_minute_switch);

        // 先显示保存的状态，再设置监听
        notifySwitch.setChecked(UserSession.isPushEnabled(this));
        // The push summary text shows only while push reception is off.
        findViewById(R.id.push_summary).setVisibility(notifySwitch.isChecked() ? View.GONE : View.VISIBLE);
        serviceSwitch.setChecked(UserSession.isLiveStatebarFresh(this));
        pushSwitch.setChecked(UserSession.isLiveStateHigh(this));
        chatSwitch.setChecked(UserSession.isLiveStateMid(this));
        quietSwitch.setChecked(UserSession.isLiveStateLow(this));
        // Vibration defaults to on when nothing was saved, and is read directly from the shared
        // preferences rather than through UserSession.
        vibrateSwitch.setChecked(getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS).getBoolean("live_vibrate", true));
        refreshSwitch.setChecked(UserSession.isLiveSelfFresh(this));
        // Each interval switch is checked only when the saved setting is exactly "5" or "10". Any
        // other value, including none, leaves both off.
        fiveSecondSwitch.setChecked("5".equals(UserSession.getRefreshSetting(this)));
        tenSecondSwitch.setChecked("10".equals(UserSession.getRefreshSetting(this)));
        // Runs before any listener is attached, so the unchecking done here fires nothing.
        updateRefreshViews();

        notifySwitch.setOnCheckedChangeListener(new PushToggleListener(this));
        serviceSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this));
        pushSwitch.setOnCheckedChangeListener(new OptionToggleListener(this));
        chatSwitch.setOnCheckedChangeListener(new SecondOptionToggleListener(this));
        quietSwitch.setOnCheckedChangeListener(new SettingCheckedListener(this));
        vibrateSwitch.setOnCheckedChangeListener(new FlagToggleListener(this));
        refreshSwitch.setOnCheckedChangeListener(new RefreshToggleListener(this));
        fiveSecondSwitch.setOnCheckedChangeListener(new AutoRefresh5Listener(this));
        tenSecondSwitch.setOnCheckedChangeListener(new AutoRefresh10Listener(this));
    }

    /**
     * 自动刷新关闭时隐藏并关闭 5/10 两个选项
     */
    void updateRefreshViews() {
        // When called after onCreate, the setChecked(false) calls fire the interval switches'
        // listeners if those switches were on.
        if (refreshSwitch.isChecked()) {
            findViewById(R.id.refresh_options).setVisibility(View.VISIBLE);
        } else {
            fiveSecondSwitch.setChecked(false);
            tenSecondSwitch.setChecked(false);
            findViewById(R.id.refresh_options).setVisibility(View.GONE);
        }
    }

    /**
     * 开启直播服务
     */
    void startLiveService() {
        Intent intent = new Intent(MXXXXSettingA.this, M1005LiveS.class);
        startService(intent);
        MyApplication.logger.log("init_m1005LiveService");
    }

    /**
     * 关闭直播服务
     */
    void stopLiveService() {
        Intent intent = new Intent(MXXXXSettingA.this, M1005LiveS.class);
        stopService(intent);
    }
}
