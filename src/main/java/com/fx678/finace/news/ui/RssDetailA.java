/*
 * Shows the articles of the magazine passed in the "rss_news" extra and marks the ones already
 * read. Read and subscription state live in two multi-process preferences files as comma-joined
 * strings: read ids as ",a,b" and subscriptions as "oid|pid," entries. loadNews appends each page
 * and then calls applyReadState to set flags and refresh the adapter. toggleOrder rewrites the
 * subscription string, reports the change to the server and sends message 933 to the handler.
 */
package com.fx678.finace.news.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.common.network.RestModel;
import com.fx678.finace.common.network.RestModel.RssNews;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.m1010.data.RssList;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 一本杂志的文章列表：页脚加载更早的文章; 顶栏按钮订阅或取消订阅这本杂志
 */
public class RssDetailA extends BaseActivity {

    /**
     * Collects every loaded page in the order the pages arrive.
     */
    List<RssNews> newsList = new ArrayList<RssNews>();
    RssDetailAdapter adapter;
    final Handler handler = new RssDetailHandler(this);
    String timestamp;
    int themeColor;
    private RssList rss;
    private SharedPreferences readPrefs;
    private SharedPreferences orderPrefs;
    private TextView orderButton;
    private TextView footerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_detail_a);
        // The magazine arrives as a Serializable extra; its name fills the title, and every
        // request uses its oid and pid.
        rss = (RssList) getIntent().getSerializableExtra("rss_news");
        themeColor = getResources().getColor(R.color.text_color_readed);
        readPrefs = getSharedPreferences("prefs_read_news", MODE_MULTI_PROCESS);
        orderPrefs = getSharedPreferences("prefs_rss_order", MODE_MULTI_PROCESS);

        ((TextView) findViewById(R.id.rss_detail_title)).setText(rss.name);
        orderButton = (TextView) findViewById(R.id.rss_detail_order);
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrder();
            }
        });

        ListView listView = (ListView) findViewById(R.id.rss_detail_list);
        // The footer's spinner is hidden at once, so only its text reports loading state.
        View footer = LayoutInflater.from(this).inflate(R.layout.news_list_footer, null, false);
        footer.findViewById(R.id.loading_progressBar).setVisibility(View.GONE);
        footerText = (TextView) footer.findViewById(R.id.loading_text);
        listView.addFooterView(footer);
        adapter = new RssDetailAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RssDetailItemClickListener(this));

        loadNews("0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both messages are sent on every resume, not just the first; toggleOrder sends 933 again
        // after changing the subscription.
        handler.sendEmptyMessage(932);
        handler.sendEmptyMessage(933);
    }

    void loadNews(final String lastNid) {
        String time = TimeKeyUtils.getServerTime(this);
        // The key signs oid, pid, last id and time concatenated in that order, and the same time
        // value is sent with the request.
        String key = TimeKeyUtils.signKey(rss.oid + rss.pid + lastNid + time);
        ApiClient.getService().listMagzineNews("YOUR_API_KEY", rss.oid, rss.pid, lastNid, time, key,
                new Callback<RestModel.RestNews<RssNews>>() {
                    @Override
                    public void success(RestModel.RestNews<RssNews> body, Response response) {
                        // Only a "0" code with a news list is applied; any other reply leaves the
                        // list and footer unchanged.
                        if ("0".equals(body.code) && body.news != null) {
                            timestamp = body.timestamp;
                            newsList.addAll(body.news);
                            // A page of fewer than 30 items is taken as the last one; exactly 30
                            // still offers more.
                            footerText.setText(body.news.size() < 30 ? "没有更多了" : getString(R.string.loading_more));
                            applyReadState();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A failure only changes the footer text, and articles already loaded stay
                        // in the list.
                        footerText.setText("加载失败，点击重试");
                    }
                });
    }

    void markNewsRead(String nid) {
        String saved = readPrefs.getString("read_news_id", "");
        // Ids are matched with commas on both sides so "2" does not match inside "12": after
        // reading 12 the stored value is ",12", and the check tests ",12," for ",2,".
        if (!(saved + ",").contains("," + nid + ",")) {
            readPrefs.edit().putString("read_news_id", saved + "," + nid).commit();
        }
    }

    void applyReadState() {
        String saved = readPrefs.getString("read_news_id", "");
        for (RssNews news : newsList) {
            // Recomputed for every item on each call, so the flag always follows the stored ids.
            news.readState = (saved + ",").contains("," + news.nid + ",") ? 1 : 0;
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isOrdered() {
        // Prefixing a comma lets the first entry match too: stored "3|7,5|9," becomes ",3|7,5|9,",
        // which contains ",5|9,".
        return ("," + orderPrefs.getString("order_rss_id", "")).contains("," + rss.oid + "|" + rss.pid + ",");
    }

    void refreshOrderState() {
        orderButton.setText(isOrdered() ? "取消订阅" : "订阅");
    }

    /**
     * 订阅(type 1)或取消订阅(type 0), 记在本地订阅记录并告知服务器
     */
    private void toggleOrder() {
        // New subscriptions go to the front. Removal cuts the entry out: ",3|7,5|9," with entry
        // "3|7," becomes ",5|9,", and substring(1) leaves "5|9,".
        String entry = rss.oid + "|" + rss.pid + ",";
        String saved = orderPrefs.getString("order_rss_id", "");
        String type;
        if (isOrdered()) {
            saved = ("," + saved).replace("," + entry, ",").substring(1);
            type = "0";
        } else {
            saved = entry + saved;
            type = "1";
        }
        // The local string is saved before the request and does not depend on the server reply,
        // whose callbacks do nothing.
        orderPrefs.edit().putString("order_rss_id", saved).commit();
        String time = TimeKeyUtils.getServerTime(this);
        // Only pid, not oid, goes to the server; the key signs pid, type and time in that order.
        ApiClient.getService().recordOrder("YOUR_API_KEY", rss.pid, type, time,
                TimeKeyUtils.signKey(rss.pid + type + time), new Callback<RestModel.CommonResponse>() {
                    @Override
                    public void success(RestModel.CommonResponse body, Response response) {
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
        handler.sendEmptyMessage(933);
    }

    void openNews(RssNews news) {
        RssOrderedListA.openMagazineNews(this, news, rss.oid, rss.pid);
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
