/*
 * Shows the about layout with the installed version name filled into the app_version string. It
 * reports resume and pause to MobclickAgent analytics, and the Home button finishes the activity.
 */
package com.fx678.finace.m1011.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于：应用版本和联系方式
 */
public class AboutA extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m1011_about);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            // If the package lookup fails, the version shows as empty rather than as an error.
            version = "";
        }
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.app_version, version));
    }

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
        // The action bar Home item finishes the activity instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
