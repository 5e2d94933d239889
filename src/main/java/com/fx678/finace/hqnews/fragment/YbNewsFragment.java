/*
 * Shows a paged news list for the oid and cid in the fragment arguments, with pull-to-refresh and
 * a footer row that loads the next page. loadNews sends a signed request, and YbNewsCallback
 * returns the result to onNewsResponse, which appends the page, stores the server timestamp and
 * re-applies read state before the adapter redraws. Read ids live in SharedPreferences as one
 * comma-joined string. Taps record ids through the handler, and onResume asks the handler to
 * recolour titles. The adapter, click listener and handler read this fragment's package-private
 * fields directly.
 */
package com.fx678.finace.hqnews.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.m1010.data.NewsResponse;
import com.fx678.finace.m1010.storage.NewsStore;
import com.fx678.finace.news.ui.NewsDetailViewFA;

import java.util.ArrayList;
import java.util.List;

public class YbNewsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    YbNewsAdapter adapter;

    /**
     * Null until the first successful response. Later pages are appended to the same list, and
     * onRefresh clears it in place.
     */
    List<NewsResponse.News> newsList;
    private View footerView;
    private TextView loadingText;
    private ProgressBar progressBar;
    private ActionCallback callback;

    private SharedPreferences prefs;
    /**
     * Server timestamp from the latest response, used by the adapter as the reference point for
     * relative item times.
     */
    String timestamp;
    String column = null;
    int highlightColor;
    private NewsStore newsStore;

    /**
     * cid is what loadNews receives as its column argument; the column field is a separate value.
     */
    String cid, oid;

    /**
     * 已读消息
     */
    public void markRead(String newsId) {
        if (adapter == null || newsList == null) return;
        String saved = prefs.getString("read_news_id", "");
        // Wrapping both the stored string and the id in commas matches whole ids only. For
        // example, saved ",12,34" becomes ",,12,34,", which contains ",34," but not ",3,".
        // Starting from "" and adding ids 12 and then 34 gives ",12" and then ",12,34".
        if (!("," + saved + ",").contains("," + newsId + ",")) {
            saved += ("," + newsId);
            // commit() writes synchronously, so when this is reached through the handler the write
            // happens on the handler's thread.
            prefs.edit().putString("read_news_id", saved).commit();
        }
    }

    /**
     * 刷新已读新闻的状态，显示标题已读颜色
     */
    public synchronized void refreshReadState() {
        if (adapter == null || newsList == null || newsList.size() <= 0) return;
        String saved = prefs.getString("read_news_id", "");
        for (int i = 0; i < newsList.size(); i++) {
            // Uses the same comma-wrapped match as markRead. This loop only ever sets state 1;
            // onNewsResponse resets states to 0 beforehand.
            if (("," + saved + ",").contains("," + newsList.get(i).getNewsID() + ",")) {
                newsList.get(i).setReadState(1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Message 931 from item clicks and message 932 from onResume are both handled here.
     */
    final Handler handler = new YbNewsHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the host activity does not implement ActionCallback, the exception is swallowed
            // and callback stays null. showFooter then returns early.
            callback = (ActionCallback) activity;
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        return inflater.inflate(R.layout.news_list_fragment, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        highlightColor = getResources().getColor(R.color.text_color_readed);
        // The read-id list is kept under the key read_news_id in this preferences file.
        prefs = getActivity().getSharedPreferences(
                "prefs_read_news",
                Context.MODE_MULTI_PROCESS);

        // The arguments must supply news_column, because initViews and the adapter call equals on
        // column.
        column = getArguments().getString("news_column");
        oid = getArguments().getString("oid");
        cid = getArguments().getString("cid");

        newsStore = new NewsStore(this.getActivity(), oid);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary2));

        // initViews has to run before loadNews, because showLoading uses loadingText and
        // progressBar, which initViews assigns.
        initViews(view);

        // The first page is requested with pid "0". Later pages pass the id of the last loaded
        // item.
        loadNews(oid, cid, "0");
    }


    private void showLoading() {
        callback.showProgress();
        loadingText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    void showFooter(String info, boolean end) {
        // Returns when the host has no ActionCallback or after onDestroy has nulled refreshLayout,
        // so late responses do not touch released views.
        if (callback == null || refreshLayout == null) return;

        if (end) {
            //没有更新
            footerView.setVisibility(View.GONE);
            // Collapses the footer by hiding it and pulling its top padding up by its own height.
            // The else branch restores 18-pixel vertical padding.
            footerView.setPadding(0, -footerView.getHeight(), 0, 0);
        } else {
            footerView.setVisibility(View.VISIBLE);
            footerView.setPadding(0, 18, 0, 18);
        }
        callback.hideProgress();
        refreshLayout.setRefreshing(false);
        loadingText.setText(info);
        loadingText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 加载新闻
     */
    final void loadNews(String oid, String column, String pid) {
        showLoading();

        String time = TimeKeyUtils.getServerTime(this.getActivity());
        // The signature covers oid, column, pid and server time joined in that order, so those
        // same four values are sent alongside it.
        String sign = TimeKeyUtils.signKey(oid + column + pid + time);
        ApiClient.getService().getHQNews_yb("YOUR_API_KEY", oid, column, pid, time, sign, new YbNewsCallback(this));
    }

    /**
     * 加载新闻响应
     */
    void onNewsResponse(NewsResponse response) {
        if (!isAdded()) return;
        // A code other than "0" stops the spinners with empty footer text and leaves the list
        // unchanged.
        if (!response.code.equals("0")) {
            //失败
            showFooter("", false);
            return;
        }
        // A page shorter than 30 items is treated as the last one and takes the end branch of
        // showFooter. A full page shows the footer as the load-more row.
        if (response.getList().size() < 30) {
            String info = getResources().getString(R.string.loading_more);
            showFooter(info, true);
        } else {
            showFooter(getResources().getString(R.string.loading_more), false);
        }
        // After a refresh has cleared the list, the response's own list becomes newsList rather
        // than being copied.
        if (newsList != null && newsList.size() > 0) {
            newsList.addAll(response.getList());

        } else {
            newsList = response.getList();
        }
        timestamp = response.timestamp;
        //是什么新闻
        for (NewsResponse.News m : newsList) {
            m.setNewsColumn("column_hq_news_yb");
            m.setReadState(0);//状态
        }
        refreshReadState();//已读阅读之后改变颜色

        if (adapter != null) adapter.notifyDataSetChanged();

        footerView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Posting 932 instead of calling refreshReadState directly runs the recolouring from the
        // message queue, so items opened in the detail screen show as read on return.
        handler.sendEmptyMessage(932);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling these views makes showFooter return early for any response that arrives after
        // destruction.
        loadingText = null;
        progressBar = null;
        listView = null;
        refreshLayout = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initViews(View view) {
        adapter = new YbNewsAdapter(this);

        listView = (ListView) view.findViewById(R.id.fx_listview);
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.news_list_footer, null, false);

        loadingText = (TextView) footerView.findViewById(R.id.loading_text);
        progressBar = (ProgressBar) footerView.findViewById(R.id.loading_progressBar);
        loadingText.setVisibility(View.GONE);
        // In the NEWS_SHOU_CANG column no footer is added, so that list has no load-more row.
        if (!column.equals("NEWS_SHOU_CANG"))
            listView.addFooterView(footerView);
        // The footer is added before setAdapter, which older Android versions require for ListView
        // footers.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new YbNewsItemClickListener(this));
    }

    /**
     * 显示新闻详情
     */
    public void openNewsDetail(List<NewsResponse.News> newsList, int pos) {
        MyApplication.logger.log("ybnews todetail");
        ArrayList<String> ids = new ArrayList<String>();
        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<String> times = new ArrayList<String>();
        ArrayList<String> images = new ArrayList<String>();
        ArrayList<String> columns = new ArrayList<String>();

        // Only the tapped item is packed, as one-element lists, so the detail screen always
        // receives a single item at position "0" with oid "1".
        ids.add(newsList.get(pos).getNewsID());
        titles.add(newsList.get(pos).getNewsTitle());

        times.add(newsList.get(pos).getNewsTime());
        images.add(newsList.get(pos).getFirstColImage());
        columns.add("column_hq_news_yb");

        Intent intent = new Intent(this.getActivity(), NewsDetailViewFA.class);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("newsData_ids", ids);
        bundle.putStringArrayList("newsData_titles", titles);
        bundle.putStringArrayList("newsData_times", times);
        bundle.putStringArrayList("newsData_images", images);
        bundle.putStringArrayList("newsData_columns", columns);

        bundle.putString("oid", "1");

        bundle.putString("news_position", "0");
        intent.putExtras(bundle);
        startActivity(intent);


    }

    @Override
    public void onRefresh() {
        // Clears the list in place so the adapter immediately shows it empty, then reloads the
        // first page.
        if (newsList != null) {
            newsList.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        loadNews(oid, cid, "0");
    }
}
