/*
 * Shows one news channel as a swipe-to-refresh list and loads it page by page through signed API
 * calls whose callbacks come back into onNewsResponse. When the arguments carry "excode", the list
 * shows a quote's news instead. The favourites column is read from a local NewsStore rather than
 * the network. The ids of read articles are kept as one comma-joined string in SharedPreferences.
 * onNewsResponse resets every item's read flag, and refreshReadState then sets it again from that
 * string. For the NEWS_YAO_WEN column a parallel request fetches three prices, which formatPrices
 * reformats in place.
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
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.SignUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.a1006.data.ServerUrls;
import com.fx678.finace.m1010.api.PriceApi;
import com.fx678.finace.m1010.data.NewsResponse;
import com.fx678.finace.m1010.data.Price;
import com.fx678.finace.m1010.storage.NewsStore;
import com.fx678.finace.news.ui.NewsDetailViewFA;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit.RestAdapter;

public class ChannelNewsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Package-visible so the list callbacks and item listener can reach it; null until initViews
     * runs.
     */
    NewsListAdapter adapter;

    /**
     * Null until the first response or favourites load; later pages are appended to it, and
     * onRefresh empties it.
     */
    List<NewsResponse.News> newsList;
    private View footerView;
    private TextView loadingText;
    private ProgressBar progressBar;
    private ActionCallback callback;

    private SharedPreferences prefs;
    /**
     * Timestamp of the most recent successful news response.
     */
    String timestamp;
    /**
     * Taken from the "news_column" argument; it must be set before initViews, which calls equals
     * on it.
     */
    String column = null;
    int highlightColor;
    private NewsStore newsStore;

    /**
     * code, excode and contentCode are filled only when the "excode" argument is present, and
     * excode being non-null is what selects quote-news mode.
     */
    String code;
    String excode;
    String contentCode;
    @Override
    public void onRefresh() {
        footerView.setVisibility(View.VISIBLE);
        // Restores the padding that showFooter(…, true) replaced with a negative top padding to
        // hide the footer.
        footerView.setPadding(0,16,0,16);
        if (newsList != null) {
            newsList.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        if (excode != null) {
            loadHqNews(excode,code, contentCode,"0");
        } else {
            loadNews(oid, column, "0");
        }
    }

    /**
     * With oid "1" or "201", onNewsResponse tags each item with the column; with any other oid it
     * tags them with the oid.
     */
    private boolean isStockOid(){
        return oid.equals("1") || oid.equals("201");
    }

    final boolean isYaoWen(){
        return "NEWS_YAO_WEN".equals(column);
    }
    /**
     * 已读消息
     */
    public void markRead(String newsId) {
        // Only persists the id; the in-memory read flags change on the next refreshReadState.
        if (adapter == null || newsList == null) return;
        String saved = prefs.getString("read_news_id", "");
        // Wrapping both sides in commas makes contains match whole ids only: saved ",12,34"
        // becomes ",,12,34," and matches ",34," but not ",3,". The first add turns "" into ",12".
        if (!("," + saved + ",").contains("," + newsId + ",")) {
            saved += ("," + newsId);
            // commit writes synchronously, so a following refreshReadState already sees the new
            // id.
            prefs.edit().putString("read_news_id", saved).commit();
        }
    }

    /**
     * 刷新已读新闻的状态，显示标题已读颜色
     */
    public synchronized void refreshReadState() {
        // Only ever sets flags to 1, never back to 0; onNewsResponse clears them before calling
        // this.
        if (adapter == null || newsList == null || newsList.size() <= 0) return;
        String saved = prefs.getString("read_news_id", "");
        for (int i = 0; i < newsList.size(); i++) {
            if (("," + saved + ",").contains("," + newsList.get(i).getNewsID() + ",")) {
                newsList.get(i).setReadState(1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * onResume sends message 932 to this handler.
     */
    final Handler handler = new NewsListHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host activity does not implement ActionCallback, callback stays null, and
        // showFooter then returns early.
        try {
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
         // The inflated root is kept in rootView as well as returned.
         rootView = inflater.inflate(R.layout.news_list_fragment, container,false);

        return rootView;
    }
    public String oid = "";
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        highlightColor = getResources().getColor(R.color.text_color_readed);
        // Same preference file that FavoriteListFragment opens, so read ids are shared between the
        // two screens.
        prefs = getActivity().getSharedPreferences(
                "prefs_read_news",
                Context.MODE_PRIVATE);

        column = getArguments().getString("news_column");
        oid = getArguments().getString("oid");

        // Favourites are stored per oid, so the store is built once oid is known.
        newsStore = new NewsStore(this.getActivity(), oid);
        upColor = getResources().getColor(R.color.up_color);
        downColor = getResources().getColor(R.color.down_color);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary2));

        // Must run before either load call, because showLoading uses the footer views that
        // initViews creates.
        initViews(view);

        excode = getArguments().getString("excode");
        if (excode != null) {
            code = getArguments().getString("code");
            contentCode = getArguments().getString("nc");
            loadHqNews(excode, code, contentCode,"0");
        } else {
            loadNews(oid, column, "0");
        }
    }
    private PriceApi priceApi;
    /**
     * Three "exchange|code" pairs; formatPrices gives display names to USD, XAU and CONC.
     */
    private String  priceCodes = "WH|USD,WGJS|XAU,NYMEX|CONC";

    private void initPriceApi() {
        // Builds a new adapter with logging off each time a yao-wen load happens, against the base
        // URL from ServerUrls.
        RestAdapter restAdapter = new RestAdapter.Builder().setLogLevel(RestAdapter.LogLevel.NONE)
                .setEndpoint(ServerUrls.getBaseUrl("")).build();
        priceApi = restAdapter.create(PriceApi.class);
    }
    private void showLoading() {
        callback.showProgress();
        loadingText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * With all=true the footer is hidden and collapsed by a top padding equal to minus its height.
     * Returns early once refreshLayout has been nulled in onDestroy, so late responses touch no
     * views.
     */
    void showFooter(String info, boolean all) {
        if (callback==null || refreshLayout == null) return;

        if (all) {
            //没有更新
            footerView.setVisibility(View.GONE);
            footerView.setPadding(0, -footerView.getHeight(), 0, 0);
        }
        callback.hideProgress();
        refreshLayout.setRefreshing(false);
        loadingText.setText(info);
        loadingText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
    /**
     * Indexed by a price's decimal count; a count outside 0–4 throws
     * ArrayIndexOutOfBoundsException in formatPrices.
     */
    private DecimalFormat[] formats = new DecimalFormat[]{
            NumberFormats.noDecimalFormat,
            NumberFormats.oneDecimalFormat,
            NumberFormats.twoDecimalFormat,
            NumberFormats.threeDecimalFormat,
            NumberFormats.fourDecimalFormat
    };
    List<Price> priceList;
    /**
     * 加载新闻
     */
    final void loadNews(String oid, String column, String pid) {
        // The favourites column is served synchronously from the store. Every other column signs
        // oid + column + pid + server time: oid "1", column "NEWS_YAO_WEN", pid "0" and time T
        // sign "1NEWS_YAO_WEN0T". oid "101" goes to the OTC endpoint with a page callback; the
        // others use the refresh callback.
        showLoading();

        if ("NEWS_SHOU_CANG".equals(column)) {
            loadFavorites();
        } else {
            String time = TimeKeyUtils.getServerTime(this.getActivity());
            String sign = TimeKeyUtils.signKey(oid + column + pid + time);
            if(oid.equals("101")) {
                ApiClient.getService().getOTCNews("YOUR_API_KEY",
                        oid, column, pid, time, sign, new NewsPageCallback(this,pid));
            } else {
                ApiClient.getService().getNews("YOUR_API_KEY",
                        oid, column, pid, time, sign, new NewsRefreshCallback(this,pid));

                if (isYaoWen()) {
                    initPriceApi();
                    loadPrices("custom", priceCodes, TimeKeyUtils.getServerTime(getActivity()));
                }
            }
        }
    }

    /**
     * Same signing scheme, but the signed string is excode + code + nc + pid + time.
     */
    final void loadHqNews(String excode, String code, String nc,String pid) {
        MyApplication.logger.log("doHQNewsTask");
        showLoading();
        String time = TimeKeyUtils.getServerTime(this.getActivity());
        String sign = TimeKeyUtils.signKey(excode + code + nc + pid + time);
        ApiClient.getService().getHQNews("YOUR_API_KEY", excode, code, nc, pid, time, sign,new NewsLoadCallback(this));
    }


    /**
     * 加载新闻响应
     */
    void onNewsResponse(NewsResponse response) {
        // A code other than "0" only stops the spinner with empty footer text; the list is left
        // unchanged.
        if (!response.code.equals("0")) {
            //失败
            showFooter("", false);
            return;
        }
        // A page under 30 items is taken as the last one and collapses the footer: 12 items give
        // showFooter(…, true), while exactly 30 keep it.
        if (response.getList().size() < 30) {
            String info = "\u52a0\u8f7d\u66f4\u591a...";
              showFooter(info, true);
        } else {
            showFooter("\u52a0\u8f7d\u66f4\u591a...", false);
        }
        if (newsList != null && newsList.size() > 0) {
            newsList.addAll(response.getList());

        } else {
            // The response's own list object is adopted, so later pages are appended into it.
            newsList = response.getList();
        }
        timestamp = response.timestamp;
        //是什么新闻
        for(NewsResponse.News m : newsList ) {
            m.setNewsColumn(isStockOid()?column:oid);
            m.setReadState(0);//状态
        }
         refreshReadState();//已读阅读之后改变颜色

        if (adapter != null) adapter.notifyDataSetChanged();

    }
    /**
     * The signature concatenates the literal "custom", the pass-through time, the sign key and the
     * market key; the sign key alone is also sent as the token.
     */
    private void loadPrices(final String category, String keys, String time) {
        priceApi.priceResponse(category,
                keys, time, ServerUrls.getSignKey(""),
                SignUtil.sign("custom"+TimeKeyUtils.passThrough(time)
                        + ServerUrls.getSignKey("")
                        + ServerUrls.getMarketKey("")), new PriceLoadCallback(this));

    }


    /**
     * 转换格式
     */
    synchronized void formatPrices(final ArrayList<Price> priceList) {
        // Rewrites each Price in place. Non-numeric upDown, lastClose or last strings throw
        // NumberFormatException.
        this.priceList = priceList;
        for (Price p : this.priceList) {
            int num = p.getDecimal();

            // Must come before upDown is overwritten on the next line, since it divides the raw
            // value: upDown 3 and lastClose 1200 give 3 / 1200 × 100 = 0.25, formatted with
            // formats[2].
            p.setUpDownRate(String.valueOf(formats[2].format(Double.parseDouble(p.getUpDown()) / Double.parseDouble(p.getLastClose()) * 100)));
            p.setUpDown(String.valueOf(formats[num].format(Double.parseDouble(p.getUpDown()))));
            p.setLast(String.valueOf(formats[num].format(Double.parseDouble(p.getLast()))));
            // Only these three codes get a name; any other code keeps its existing exName.
            if("USD".equals(p.getCode()))
                p.setExName("\u5916\u6c47");
            else if("XAU".equals(p.getCode()))
                p.setExName("\u9ec4\u91d1");
            else if("CONC".equals(p.getCode()))
                p.setExName("NYMEX");


        }
    }


    /**
     * 显示收藏的新闻
     */
    private void loadFavorites() {
        // Replaces the list from the store and stops both spinners, without touching the footer.
        newsList = newsStore.getKeptNews();
        callback.hideProgress();
        refreshLayout.setRefreshing(false);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If column is null, the equals call throws, and the catch then also skips the 932
        // message.
        try {
            //在“我的收藏”中，显示收藏的新闻
             if (column.equals("NEWS_SHOU_CANG")) loadFavorites();

            handler.sendEmptyMessage(932);
        } catch (Exception e) {

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling refreshLayout makes showFooter ignore responses that arrive after destruction.
        loadingText = null;
        progressBar = null;
        listView = null;
        refreshLayout = null;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The footer is inflated without a parent and added only outside the favourites column. On
     * older platform levels addFooterView has to come before setAdapter.
     */
    private void initViews(View view) {
        adapter = new NewsListAdapter(this);

        listView = (ListView) view.findViewById(R.id.fx_listview);
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.news_list_footer, null, false);

        loadingText = (TextView) footerView.findViewById(R.id.loading_text);
        progressBar = (ProgressBar) footerView.findViewById(R.id.loading_progressBar);
        loadingText.setVisibility(View.GONE);
        if (!column.equals("NEWS_SHOU_CANG"))
            listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NewsItemClickListener(this));
    }

    int upColor,downColor;
    /**
     * 显示新闻详情
     */
    public void openNewsDetail(List<NewsResponse.News> newsList, int pos) {
        // Each extra list holds only the tapped article, which is why "news_position" is always
        // "0".
        ArrayList<String> ids = new ArrayList<String>();
        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<String> times = new ArrayList<String>();
        ArrayList<String> images = new ArrayList<String>();
        ArrayList<String> columns = new ArrayList<String>();

        ids.add(newsList.get(pos).getNewsID());
        titles.add(newsList.get(pos).getNewsTitle());

        times.add(newsList.get(pos).getNewsTime());
        images.add(newsList.get(pos).getFirstColImage());
        columns.add(newsList.get(pos).getNewsColumn());

        Intent intent = new Intent(this.getActivity(), NewsDetailViewFA.class);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("newsData_ids", ids);
        bundle.putStringArrayList("newsData_titles", titles);
        bundle.putStringArrayList("newsData_times", times);
        bundle.putStringArrayList("newsData_images", images);
        bundle.putStringArrayList("newsData_columns", columns);

        // oid is read from the first item of the list, whatever pos is.
        bundle.putString("oid", newsList.get(0).getOid());

        // "news_keeped_columns" is set only for these three column values; for any other column it
        // is left out.
        if ("NEWS_SHIYOU".equals(newsList.get(pos).getNewsColumn()))
            bundle.putString("news_keeped_columns", column);
        else if ("column_hq_news".equals(newsList.get(pos).getNewsColumn()))
            bundle.putString("news_keeped_columns", column);
        else if ("column_hq_news_yb".equals(newsList.get(pos).getNewsColumn()))
            bundle.putString("news_keeped_columns", column);

        bundle.putString("news_position", "0");
        intent.putExtras(bundle);
        startActivity(intent);


    }

    View rootView;


}
