/*
 * Lists subscribed magazines with their latest articles and marks the ones already read. Every
 * resume runs onRefresh, which asks for the default subscriptions when none are saved and
 * otherwise for the saved list. Replies come back through callbacks built with this activity, and
 * handleResponse stores a successful one. Read state is kept as comma-joined news ids in a second
 * preferences file; markNewsRead writes it and applyReadState applies it.
 */
package com.fx678.finace.news.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.common.network.RestModel.RssNews;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.m1010.data.RssList;
import com.fx678.finace.m1010.data.RssOrderNews;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的杂志：已订阅的杂志及各自的最新文章; 首次打开时先取默认订阅
 */
public class RssOrderedListA extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    List<RssList> rssLists;
    RssListAdapter adapter;
    final Handler handler = new RssOrderedListHandler(this);
    SharedPreferences prefs;// 订阅记录 order_rss_id: "oid|pid,oid|pid,"
    String timestamp;
    int themeColor;
    private SharedPreferences readPrefs;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_ordered_list_a);
        themeColor = getResources().getColor(R.color.text_color_readed);
        prefs = getSharedPreferences("prefs_rss_order", MODE_MULTI_PROCESS);
        readPrefs = getSharedPreferences("prefs_read_news", MODE_MULTI_PROCESS);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.rss_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.master_color_red));
        ListView listView = (ListView) findViewById(R.id.rss_list);
        adapter = new RssListAdapter(this);
        listView.setAdapter(adapter);
        findViewById(R.id.rss_order_center).setOnClickListener(new RssOrderedListOpenListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从订阅中心回来时订阅可能变了
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Set by hand because onResume calls this method too, not only a swipe; handleResponse and
        // hideRefreshing turn it off.
        refreshLayout.setRefreshing(true);
        // An empty string means nothing is saved yet, as on a first launch, so the defaults are
        // requested instead of the subscribed list.
        if ("".equals(prefs.getString("order_rss_id", ""))) {
            String time = TimeKeyUtils.getServerTime(this);
            ApiClient.getService().frist_default("YOUR_API_KEY", "", time, TimeKeyUtils.signKey(time),
                    new RssOrderSaveCallback(this));
        } else {
            loadOrderedPage();
        }
    }

    void loadOrderedPage() {
        String rss = prefs.getString("order_rss_id", "");
        String time = TimeKeyUtils.getServerTime(this);
        // The signature covers the subscription string followed by the time, while the default
        // request signs the time alone.
        ApiClient.getService().orderedMagzine("YOUR_API_KEY", rss, time, TimeKeyUtils.signKey(rss + time),
                new RssOrderSyncCallback(this));
    }

    /**
     * Static, with the activity passed in, so callbacks can reach its fields. The spinner stops
     * for every reply, but only code "0" replaces the list; any other code leaves the previous
     * list and read marks on screen. A null list becomes an empty one, so applyReadState and the
     * adapter never see null.
     */
    static void handleResponse(RssOrderedListA activity, RssOrderNews response) {
        activity.refreshLayout.setRefreshing(false);
        if (!"0".equals(response.code)) {
            return;
        }
        activity.rssLists = response.list != null ? response.list : new ArrayList<RssList>();
        activity.timestamp = response.timestamp;
        activity.applyReadState();
    }

    /**
     * Failure path: stops the spinner and shows msg as a short toast, leaving the current list as
     * it is.
     */
    void hideRefreshing(String msg) {
        refreshLayout.setRefreshing(false);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ids are stored with a leading comma, e.g. ",12,34". Adding a trailing comma before the
     * search and wrapping nid in commas matches whole ids only: ",12,34," contains ",34," but not
     * ",3,". An id already present is not written again.
     */
    void markNewsRead(String nid) {
        String saved = readPrefs.getString("read_news_id", "");
        if (!(saved + ",").contains("," + nid + ",")) {
            readPrefs.edit().putString("read_news_id", saved + "," + nid).commit();
        }
    }

    /**
     * Recomputes readState for every article from the stored ids, 1 when read and 0 otherwise, and
     * skips magazines whose news list is null. The adapter is notified even when no list has
     * arrived yet.
     */
    void applyReadState() {
        if (rssLists != null) {
            String saved = readPrefs.getString("read_news_id", "");
            for (RssList rss : rssLists) {
                if (rss.news == null) continue;
                for (RssNews news : rss.news) {
                    news.readState = (saved + ",").contains("," + news.nid + ",") ? 1 : 0;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    void openNews(RssNews news, String oid, String pid) {
        openMagazineNews(this, news, oid, pid);
    }

    /**
     * 杂志文章在文章页打开, 栏目 news_column_magzine 决定详情地址和收藏库
     */
    static void openMagazineNews(BaseActivity activity, RssNews news, String oid, String pid) {
        // The detail page takes parallel lists read by index. Here each list holds exactly one
        // entry, and news_position "0" points at it.
        ArrayList<String> ids = new ArrayList<String>();
        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<String> times = new ArrayList<String>();
        ArrayList<String> images = new ArrayList<String>();
        ArrayList<String> columns = new ArrayList<String>();
        ids.add(news.nid);
        titles.add(news.title);
        times.add(news.publish);
        images.add(news.picture);
        columns.add("news_column_magzine");
        Intent intent = new Intent(activity, NewsDetailViewFA.class);
        intent.putStringArrayListExtra("newsData_ids", ids);
        intent.putStringArrayListExtra("newsData_titles", titles);
        intent.putStringArrayListExtra("newsData_times", times);
        intent.putStringArrayListExtra("newsData_images", images);
        intent.putStringArrayListExtra("newsData_columns", columns);
        intent.putExtra("news_position", "0");
        intent.putExtra("oid", oid);
        intent.putExtra("pid", pid);
        activity.startActivity(intent);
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
