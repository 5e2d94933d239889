/*
 * Shows the subscription center: onCreate inflates the layout, keeps the progress view and puts a
 * new RssFragment into the content container. The ActionCallback methods let any holder of this
 * activity as a callback show or hide that progress view. The toolbar home button closes the
 * activity.
 */
package com.fx678.finace.news.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.hqnews.fragment.RssFragment;

/**
 * 订阅中心：全部杂志(RssFragment), 可订阅
 */
public class RssOrderCenterA extends BaseActivity implements ActionCallback {

    private View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_order_center_a);
        progress = findViewById(R.id.rss_center_progress);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rss_center_content, new RssFragment()).commit();
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE rather than INVISIBLE, so the hidden indicator takes no space in the layout.
        progress.setVisibility(View.GONE);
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
