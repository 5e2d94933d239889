/*
 * Collects feedback text and a contact, then on the submit button builds device info, a server
 * time and a signed key and posts them through ApiClient with a SuggestCallback. The button stays
 * disabled from sending until the callback re-enables it. submitButton is package-private so that
 * callback can reach it.
 */
package com.fx678.finace.m1011.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.home.ui.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 意见反馈：内容和联系方式，提交到 /15/m/feedback/feedback.php
 */
public class SuggestA extends BaseActivity {

    private EditText contentEdit;
    private EditText contactEdit;
    View submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m1011_suggest);
        contentEdit = (EditText) findViewById(R.id.about_suggest);
        contactEdit = (EditText) findViewById(R.id.suggest_contact);
        submitButton = findViewById(R.id.but_suggest_feedback);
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
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only the submit button id; other views are ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.but_suggest_feedback) {
            String content = contentEdit.getText().toString().trim();
            // Whitespace-only content counts as empty, since it is trimmed first.
            if (content.equals("")) {
                showToast("请填写反馈内容");
                return;
            }
            String contact = contactEdit.getText().toString().trim();
            // 设备和版本信息
            String info = Build.MODEL + ";" + Build.VERSION.RELEASE;
            try {
                // Appends the version name. If the lookup fails, info keeps only "MODEL;RELEASE"
                // without the third part.
                info += ";" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (Exception e) {
            }
            String time = TimeKeyUtils.getServerTime(this);
            // Signed over "android", info, content, contact and time in that order, the same
            // values passed to createSuggest. The key must be rebuilt whenever any of those fields
            // changes.
            String key = TimeKeyUtils.signKey("android" + info + content + contact + time);
            // Disabling the button first blocks double submits while the request is in flight.
            submitButton.setEnabled(false);
            ApiClient.getService().createSuggest("YOUR_API_KEY", "android", info, content, contact, time, key,
                    new SuggestCallback(this));
        }
    }
}
