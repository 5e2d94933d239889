/*
 * Shows the static contact layout. Apart from the analytics calls on resume and pause, its only
 * behaviour is finishing on the Home button.
 */
package com.fx678.finace.m1011.ui;

import android.os.Bundle;
import android.view.MenuItem;

import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 联系我们：客服电话、邮箱、QQ
 */
public class HelpA extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m1011_help);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below for page statistics.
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
}
