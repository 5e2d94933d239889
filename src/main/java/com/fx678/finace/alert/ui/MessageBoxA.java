/*
 * Shows price-alert messages grouped by date in an expandable list with pull-to-refresh, and lets
 * the user delete all of them. onCreate builds the views and adapter, then onResume and onRefresh
 * call loadNotices("0"), which empties the shared lists and sends a signed request whose result
 * goes to NoticeCallback. groupAlerts puts the local message store's rows (alerts fired on this
 * device) first and turns the flat alerts list into per-date groups after them, and then
 * expandAllGroups redraws and opens them. The adapter is built with this activity, so alerts and
 * groups are the state it and the listeners work on, and views must exist before any load starts.
 */
package com.fx678.finace.alert.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.a1006.data.AlertMsg;
import com.fx678.finace.a1006.data.ServerAlert;
import com.fx678.finace.a1006.db.MessageDatabase;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageBoxA extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    LinearLayout clearAllButton;
    SwipeRefreshLayout refreshLayout;
    AlertGroupAdapter adapter;
    /**
     * Built only by groupAlerts from alerts, one group per run of same-date alerts.
     */
    List<AlertGroup> groups;
    List<ServerAlert> alerts;
    private ExpandableListView listView;
    private LayoutInflater inflater;
    private TextView footerText;
    private ProgressBar progressBar;
    private View footerView;

    private Handler handler = new NetworkErrorHandler(this);

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        loadNotices("0");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.msgbox, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The city item opens AlertBoxA, and the home item closes this screen.
        switch (menuItem.getItemId()) {
            case R.id.city:
                Navigator.startActivity(getContext(), AlertBoxA.class);
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView install the
        // content, or the call fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1006);
        clearAllButton = (LinearLayout) findViewById(R.id.button_clearall);
        TextView titlebarTextView = (TextView) findViewById(R.id.textview_title);
        titlebarTextView.setText("预警消息");
        inflater = LayoutInflater.from(this);
        // Must run before onResume, because loadNotices uses clearAllButton and the adapter.
        initViews();
        clearAllButton.setOnClickListener(new ConfirmClickListener(this));
    }

    public void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Both dialog listeners receive this activity; cancelable lets back or an outside tap
        // close it without either button.
        builder.setTitle("提示").setMessage("您是否要清空所有预警消息？").setCancelable(true)
                .setPositiveButton("确定", new ClearClickListener(this))
                .setNegativeButton("取消", new DismissClickListener(this));
        builder.show();
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sys_color), getResources().getColor(R.color.sys_color),
                getResources().getColor(R.color.sys_color), getResources().getColor(R.color.sys_color));
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.footer, null, false);
        footerText = (TextView) footerView.findViewById(R.id.footertextView);
        progressBar = (ProgressBar) footerView.findViewById(R.id.footerProgressBar);
        // The footer starts with both its text and spinner hidden until a load or a message shows
        // one.
        footerText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        listView = (ExpandableListView) findViewById(R.id.expandablelistview);
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(footerView);

        adapter = new AlertGroupAdapter(this, getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MessageItemClickListener(this));

    }

    /**
     * Counts one row per group header plus one per item, e.g. groups with 3 and 1 items give 2 + 4
     * = 6.
     */
    public int countRows() {
        int groupCount = groups.size();
        int rowcount = 0;
        for (int i = 0; i < groupCount; i++) {
            rowcount++;
            for (int j = 0; j < groups.get(i).items.size(); j++) {
                rowcount++;
            }
        }
        return rowcount;
    }

    void loadNotices(final String type) {
        clearAllButton.setVisibility(View.GONE);
        // Type "0" is a full reload that clears the lists and redraws at once; any other type
        // keeps the current rows and shows the footer spinner.
        if (type.equals("0")) {
            if (alerts != null) {
                alerts.clear();
            }
            if (groups != null) {
                groups.clear();
            }
            adapter.notifyDataSetChanged();
            // 本机记录不等云端返回就先显示
            alerts = new ArrayList<ServerAlert>();
            groupAlerts();
        } else {
            showLoading();
        }
        String time = TimeKeyUtils.getServerTime(getContext());
        String packageName = getPackageName();
        // A null or empty package name falls back to the fixed name so the signature and request
        // stay consistent.
        if (packageName == null || "".equals(packageName)) {
            packageName = "com.fx678.finace";
        }
        String xg_device_token = UserSession.getXgDeviceToken(getContext());
        // The signature covers type, package, platform, device token and time in that order, so it
        // must match the arguments sent.
        String sign = TimeKeyUtils.signKey(type + packageName + "android" + xg_device_token + time);
        ApiClient.getService().listAlertNotice("YOUR_API_KEY", type, packageName, "android", xg_device_token, time, sign, new NoticeCallback(this, type));
    }

    private void showLoading() {
        footerText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    final void showFooterMessage(String str, boolean isEnd) {
        if (isEnd) {
            footerView.setVisibility(View.GONE);
            // A negative top padding equal to the footer's height collapses the hidden footer so
            // it takes no space.
            footerView.setPadding(0, -(this.footerView.getHeight()), 0, 0);
        } else {
            footerView.setVisibility(View.VISIBLE);
            footerView.setPadding(0, 0, 0, 0);
        }
        // Always stops the pull-to-refresh spinner, whether or not loading has ended.
        refreshLayout.setRefreshing(false);
        footerText.setText(str);
        footerText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        loadNotices("0");
    }

    final synchronized void groupAlerts() {
        if (groups == null) {
            groups = new ArrayList<AlertGroup>();
        } else {
            groups.clear();
        }
        String cur_date = null;
        AlertGroup group = null;
        AlertMsg alertMsg;
        // 本机触发的预警(AlertPriceR记入alertmsg表)排在最前, 同样按日期分组
        MessageDatabase recordStore = new MessageDatabase(this);
        for (AlertMsg localMsg : recordStore.queryAllMessages()) {
            String[] ts = localMsg.getTime().split(" ");
            if (group == null || !ts[0].equals(group.date)) {
                group = new AlertGroup(this);
                group.date = ts[0];
                group.items = new ArrayList<AlertMsg>();
                groups.add(group);
            }
            localMsg.setTime(ts[1]);
            group.items.add(localMsg);
        }
        recordStore.close();
        if (!groups.isEmpty()) {
            clearAllButton.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < alerts.size(); i++) {
            // Timestamps are split on a space: the first part is the date, the second the time
            // shown on the row.
            String[] ts = alerts.get(i).timestamp.split(" ");
            // A new group starts whenever the date differs from the previous alert's, so only
            // consecutive alerts share a group; dates A, A, B, A give three groups.
            if (cur_date == null || !ts[0].equals(cur_date)) {
                group = new AlertGroup(this);
                group.date = ts[0];
                cur_date = ts[0];
                group.items = new ArrayList<AlertMsg>();
                groups.add(group);
            }
            // After the block above cur_date always equals ts[0], so every alert is added to the
            // current group.
            if (cur_date.equals(ts[0])) {
                alertMsg = new AlertMsg();
                alertMsg.setId(alerts.get(i).id);
                alertMsg.setMsg(alerts.get(i).content);
                alertMsg.setTime(ts[1]);
                // The row title joins excode_name and code_name with a hyphen.
                alertMsg.setTitle(alerts.get(i).excode_name + "-" + alerts.get(i).code_name);
                group.items.add(alertMsg);
            }
        }
        expandAllGroups();
    }

    public void expandAllGroups() {
        // The adapter is notified before expanding so the list knows the new group count.
        adapter.notifyDataSetChanged();
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                listView.expandGroup(i);
            }
        }
    }

    final void clearAllNotices() {
        String time = TimeKeyUtils.getServerTime(getContext());
        String packageName = getPackageName();
        if (packageName == null || "".equals(packageName)) {
            packageName = "com.fx678.finace";
        }
        String xg_device_token = UserSession.getXgDeviceToken(getContext());
        //签名信息
        String sign = TimeKeyUtils.signKey(packageName + "android" + xg_device_token + time);
        ApiClient.getService().removeAlertNotice("YOUR_API_KEY", packageName, "android", xg_device_token, time, sign, new DeleteCallback(this));
    }
}
