/*
 * Hosts a tabbed news list: onCreate reads a channel id from the launching intent, defaulting to
 * "1", publishes it through the static SlidingTabsBasicFragment.channelType and installs a fresh
 * fragment into the tab container. Loader callbacks show or hide the progress bar, and channel name and
 * type strings are forwarded to NewsHandler as messages 936 and 937. The shouldClose flag, set
 * through onEditToggled, decides whether Back broadcasts the close action or navigates
 * normally. Umeng analytics is told about every pause and resume.
 */
package com.fx678.finace.news.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.home.ui.MainA;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.common.launcher.WebViewLauncher;
import com.fx678.finace.m1010.listener.NewsChannelListener;
import com.fx678.finace.hqnews.fragment.SlidingTabsBasicFragment;
import com.umeng.analytics.MobclickAgent;

public class M1010_NewsA extends BaseActivity implements ActionCallback,
        NewsChannelListener {
    /**
     * Channel id sent to the tab fragment; reset to "1" on home navigation and on destroy.
     */
    public String subOid;

    TextView titleView;
    Button actionButton;

    private SharedPreferences adPrefs;

    @Override
    public void onBackPressed() {
        // With a parent activity, Back either broadcasts the close action or switches the host to
        // its home tab; standalone, it broadcasts or falls back to default Back.
        if (getParent() != null) {
            if (shouldClose) {
                Intent myIntent = new Intent();
                myIntent.setAction("com.fx678.finace.m1010.receiver.close");
                myIntent.setPackage(getPackageName());
                sendBroadcast(myIntent);
            } else {
                MainA.selectHomeTab();
            }
        } else {
            if (shouldClose) {
                Intent myIntent = new Intent();
                myIntent.setAction("com.fx678.finace.m1010.receiver.close");
                myIntent.setPackage(getPackageName());
                sendBroadcast(myIntent);
            } else {
                super.onBackPressed();
            }
        }
    }

    private ProgressBar pb;

    @Override
    public void showProgress() {
        // 显示等待数据滚轮
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // 隐藏等待数据滚轮
        pb.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_column);
        titleView = (TextView) findViewById(R.id.text_title);
        pb = (ProgressBar) findViewById(R.id.progress_bar);
        Intent it = getIntent();
        // A missing extra gives the default channel "1".
        subOid = it.getStringExtra("OID_SUB_OTCBETA");
        if (subOid == null) {
            subOid = "1";
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SlidingTabsBasicFragment slidingTabsBasicFragment = new SlidingTabsBasicFragment();
        // channelType is static, so it is set before commit and is shared by every
        // SlidingTabsBasicFragment instance; the last activity to run this decides the channel.
        SlidingTabsBasicFragment.channelType = subOid;
        transaction.replace(R.id.view_slidingtabs, slidingTabsBasicFragment);
        transaction.commit();

        this.initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用父类实现，不保存界面状态
    }

    private WebViewLauncher webViewLauncher;

    /**
     * 初始化控件并读取广告配置
     */
    private void initViews() {
        webViewLauncher = new WebViewLauncher();
        actionButton = (Button) findViewById(R.id.button_action);

        // MODE_MULTI_PROCESS makes the ad preferences reread across processes.
        adPrefs =
                this.getSharedPreferences("com.fx678.finance.ad",
                        MODE_MULTI_PROCESS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                subOid = "1";
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        subOid = "1";
        super.onDestroy();
    }

    /**
     * The handler is built with the field, during construction, so its messages arrive on the
     * thread that created the activity.
     */
    private Handler handler = new NewsHandler(this);

    @Override
    public void setChannelName(String channelName) {
        Message m = new Message();
        m.obj = channelName;
        m.what = 936;
        handler.sendMessage(m);
    }

    @Override
    public void setChannelType(String channelType) {
        // 设置广告部分
        Navigator.bindAdButton(getContext(), actionButton, channelType);
        Message m = new Message();
        m.obj = channelType;
        m.what = 937;
        handler.sendMessage(m);
    }

    @Override
    public void onChannelToggle() {

    }

    boolean shouldClose;

    /**
     * @param b 为true时返回键发送关闭广播
     */
    @Override
    public void onEditToggled(boolean b) {
        // Only records the flag; onBackPressed reads it later.
        shouldClose = b;
    }

    @Override
    public void onPause() {
         super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
