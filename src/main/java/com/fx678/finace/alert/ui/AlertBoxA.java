/*
 * Shows the device's price alerts and keeps the local alert store in step with the server. Each
 * onResume sends a signed list request. refreshAlerts turns serverAlerts into AlertPrice items,
 * writes each one into the database and notifies the adapter; if the server list is empty or
 * missing, it wipes the database instead. deleteAlert removes an alert locally and on the server,
 * which it does by saving all three thresholds as "0".
 */
package com.fx678.finace.alert.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.a0000.widget.swipemenu.SwipeMenuListView;
import com.fx678.finace.a1006.data.AlertPrice;
import com.fx678.finace.a1006.data.ServerAlert;
import com.fx678.finace.a1006.db.AlertDatabase;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AlertBoxA extends BaseActivity {

    private AlertDatabase dao;

    private SwipeMenuListView listView;

    private AlertItemAdapter adapter;

    LayoutInflater inflater;

    List<AlertPrice> alertPriceList;

    List<ServerAlert> serverAlerts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set; calling it after
        // setContentView throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.f30_activity_alertbox);

        TextView textView = this.findViewById(R.id.header_bar_title);
        textView.setText("预警管理");

        inflater = LayoutInflater.from(this);
        // The database helper is opened and closed around each use rather than kept open.
        dao = new AlertDatabase(getContext());

        initListView();
    }

    private void initListView() {
        listView = this.findViewById(R.id.mList);
        adapter = new AlertItemAdapter(this, getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AlertBoxItemClick(this));

        AlertBoxSwipeCreator creator = new AlertBoxSwipeCreator(this);
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new AlertBoxSwipeClick(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Requesting here reloads the list every time the screen returns to the foreground, for
        // example after an alert has been edited.
        requestAlertList();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 打开预警详情
     *
     * @param item
     */
    void openAlertDetail(AlertPrice item) {
        String name = item.getName();
        String[] names = name.split("-");
        Intent intent = new Intent(getContext(), AlertPriceA.class);
        intent.putExtra("code", item.getCode());
        intent.putExtra("ex", item.getKey());
        intent.putExtra("ex_name", names[0]);
        intent.putExtra("name", names[1]);
        startActivity(intent);
    }

    /**
     * 加载预警列表
     */
    final void requestAlertList() {
        // signKey covers the package name, "android", the device token and the server time, joined
        // without separators. These are the same values passed to listPriceAlert.
        final String serverTime = TimeKeyUtils.getServerTime(getContext());
        String packageName = getPackageName();
        if (packageName == null || "".equals(packageName)) {
            packageName = "com.fx678.finace";
        }
        final String deviceToken = UserSession.getXgDeviceToken(getContext());
        final String signKey = TimeKeyUtils.signKey(packageName + "android"
          + deviceToken + serverTime);
        ApiClient.getService()
                .listPriceAlert("API_KEY_PLACEHOLDER", packageName, "android",
                        deviceToken, serverTime, signKey,
                        new PriceWarnCallback(this));
    }

    /**
     * 刷新一下
     */
    public void refreshAlerts() {
        // A null or empty server list takes the else branch and deletes every local alert.
        if (serverAlerts != null && serverAlerts.size() != 0) {
            if (alertPriceList == null) {
                alertPriceList = new ArrayList<>();
            }
            if (alertPriceList.size() > 0) {
                alertPriceList.clear();
            }
            //同步本地数据和服务器数据
            for (int i = 0; i < serverAlerts.size(); i++) {
                // Each server record becomes an AlertPrice whose key is the exchange code and
                // whose df is fixed at "2". A threshold of "0" turns that alert type off: up "0",
                // down "1800", rate "0" enables only the below alert.
                AlertPrice price = new AlertPrice();
                ServerAlert serverAlert = serverAlerts.get(i);
                price.setKey(serverAlert.excode);
                price.setCode(serverAlert.code);
                price.setName(serverAlert.excode_name + "-" + serverAlert.code_name);
                price.setDf("2");

                price.setAlertAbove(serverAlert.up);
                price.setAlertAboveState(!serverAlert.up.equals("0"));

                price.setAlertBelow(serverAlert.down);
                price.setAlertBelowState(!serverAlert.down.equals("0"));

                price.setAlertChange100(serverAlert.rate);
                price.setAlertChange100State(!serverAlert.rate.equals("0"));

                // Existing local alerts with the same code are overwritten with the server values.
                saveAlert(price);//更新提醒
                alertPriceList.add(price);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            clearAlerts();//清除所有的提醒
            if (alertPriceList != null) {
                alertPriceList.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * The lookup and the update pass only the code, not the exchange key.
     */
    private void saveAlert(AlertPrice item) {
        dao.open();

        if (dao.hasAlert(item.getCode())) {
            dao.updateAlert(item.getCode(), item);
        } else {
            dao.insertAlert(item);
        }
        dao.close();
    }

    private void clearAlerts() {
        dao.open();
        dao.deleteAllAlerts();
        dao.close();
    }

    /**
     * 删除报警
     */
    final void deleteAlert(AlertPrice item) {
        dao.open();
        dao.deleteAlert(item.getKey(), item.getCode());
        dao.close();

        final String deviceToken = UserSession.getXgDeviceToken(getContext());
        final String serverTime = TimeKeyUtils.getServerTime(getContext());
        String name = item.getName();
        String[] names = name.split("-");
        String packageName = getPackageName();
        if (packageName == null || "".equals(packageName)) {
            packageName = "com.fx678.finace";
        }
        // "000" stands for the three "0" threshold arguments sent below, in the same order.
        final String signKey = TimeKeyUtils.signKey(packageName + "android" + deviceToken
                + item.getKey() + item.getCode()
                + "000"//支持哪一种预警
                + serverTime);
        ApiClient.getService()
                .updatePriceAlert("API_KEY_PLACEHOLDER", packageName, "android", deviceToken,
                        item.getKey(),
                        names[0],
                        item.getCode(),
                        names[1],
                        "0",//上限打钩
                        "0",//下限打钩
                        "0",//涨跌幅打钩
                        serverTime,
                        signKey,
                        new DeleteWarnCallback(this));
    }

}
