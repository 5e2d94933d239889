/*
 * Hosts one news column screen chosen from the launching intent's extras. The title comes from the
 * "name" extra. onCreate then places one of three fragments into R.id.content: a
 * ChannelNewsFragment when "excode" is present, a YbNewsFragment when only "cid" is present, and
 * otherwise an HqNewsFragment given just "oid". Each fragment also gets a "news_column" argument
 * naming the column. Analytics sessions are opened and closed in onResume and onPause.
 */
package com.fx678.finace.a1005.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.hqnews.fragment.HqNewsFragment;
import com.fx678.finace.hqnews.fragment.ChannelNewsFragment;
import com.fx678.finace.hqnews.fragment.YbNewsFragment;
import com.umeng.analytics.MobclickAgent;

public class RssNewsA extends BaseActivity implements ActionCallback {
    private String title;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_rss_1005_news);

        TextView txtTitle = (TextView) findViewById(R.id.title);
        // The "excode" extra takes priority over "cid" when both are set.
        String oid = getIntent().getStringExtra("excode");
        //打开对应的栏目，嵌入相应的fragment
        title = getIntent().getStringExtra("name");
        txtTitle.setText(title);
        if (oid == null) {
            if (getIntent().getStringExtra("cid") != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                YbNewsFragment ybNewsFragment = new YbNewsFragment();
                // The whole intent extras bundle, including "cid", is passed on as the fragment's
                // arguments.
                Bundle bundle = getIntent().getExtras();
                bundle.putString("news_column", "column_hq_news_yb");
                ybNewsFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content, ybNewsFragment);
                fragmentTransaction.commit();
            } else {
                // Only "oid" and the column are forwarded here; other extras are dropped.
                orderId = getIntent().getStringExtra("oid");
                Bundle bundle = new Bundle();
                bundle.putString("oid", orderId);
                bundle.putString("news_column", "0");
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                HqNewsFragment ybNewsFragment = new HqNewsFragment();
                ybNewsFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content, ybNewsFragment);
                fragmentTransaction.commit();
            }
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            ChannelNewsFragment channelNewsFragment = new ChannelNewsFragment();
            // The extras are non-null here because "excode" was found in them.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("news_column", "column_hq_news");
            channelNewsFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.content, channelNewsFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Must pair with MobclickAgent.onPause below so the analytics session is timed correctly.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar home button closes this screen instead of navigating up.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
