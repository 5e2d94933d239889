/*
 * Shows the account name, the balance passed in from M2005MainA, and a two-page pager whose tabs
 * switch pages. onCreate reads the "binary" product list and the "balance" string from the intent,
 * then installs the pager adapter and tab listeners. Each onResume, including the first, starts a
 * background task through loadOrders.
 */
package com.fx678.finace.m2005.ui;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.m2005.network.PositionApi;
import com.fx678.finace.m2005.position.PositionOrder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class M2005PersonalCenter extends BaseActivity {

    /**
     * Taken from the "binary" intent extra and null if that extra is absent.
     */
    ArrayList<PositionOrder> binaryOrders;
    TextView balanceText;
    String balance;
    TextView accountText;
    ProgressBar loadingBar;
    PositionApi positionApi;
    TextView ordersTab, positionsTab;
    ViewPager pager;

    Handler handler = new CenterHandler(this);

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        loadOrders();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m2005_activity_personal_center);

        positionApi = new PositionApi(this);
        binaryOrders = getIntent().getParcelableArrayListExtra("binary");
        balance = getIntent().getStringExtra("balance");
        accountText = (TextView) findViewById(R.id.account);
        balanceText = (TextView) findViewById(R.id.balance);
        accountText.setText(positionApi.getLoginName());
        // A missing "balance" extra shows as "null", since String.valueOf turns a null reference
        // into that text.
        balanceText.setText(String.valueOf(balance));
        loadingBar = (ProgressBar) findViewById(R.id.progressbar);
        pager = (ViewPager) findViewById(R.id.view_pager);
        ordersTab = (TextView) findViewById(R.id.tab_first);
        positionsTab = (TextView) findViewById(R.id.tab_second);
        setupPager();

        ordersTab.setOnClickListener(new FirstTabClickListener(this));
        positionsTab.setOnClickListener(new SecondTabClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * 加载页卡
     */
    public synchronized void setupPager() {
        // The adapter uses the support fragment manager, so the pages are fragments owned by this
        // activity.
        pager.setAdapter(new CenterPagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(new CenterPageChangeListener(this));
    }


    /**
     * 获取个人中心数据
     */
    public synchronized void loadOrders() {
        CenterBalanceTask task = new CenterBalanceTask(M2005PersonalCenter.this);
        // The task runs on the thread pool from Honeycomb on, instead of the default serial
        // executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }

    }


}
