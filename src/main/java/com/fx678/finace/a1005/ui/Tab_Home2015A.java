/*
 * Home tab activity: a news list with a load-more footer, an auto-rotating banner, and entry
 * buttons routed by onClick. onCreate builds the footer, views and adapters, reads advert settings
 * and calls loadData. loadData runs the first-page quote task and an index task in parallel, and
 * HomeLoadTask then calls onDataLoaded, which copies homeData.items into the static newsItems list
 * that the click listeners and HomeHandler read. HomeHandler's message 273 rotates the banner and
 * reposts itself. onResume, onRefresh and the retry button remove pending ones before posting, and
 * onPause removes them. Load-more goes through loadNews with the last entry's id.
 */
package com.fx678.finace.a1005.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fx678.finace.R;
import com.fx678.finace.common.callback.ImageCallback;
import com.fx678.finace.common.launcher.AdParser;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.home.ui.MainA;
import com.fx678.finace.a1003.ui.A1003ListA;
import com.fx678.finace.a1003.ui.GoldShopListA;
import com.fx678.finace.a1005.model.HomeData;
import com.fx678.finace.a1005.model.NewsEntry;
import com.fx678.finace.a1005.model.NewsSummary;
import com.fx678.finace.alert.ui.MessageBoxA;
import com.fx678.finace.alert.ui.Tab_PriceListA;
import com.fx678.finace.a1007.ui.A1007Analyst_QA_A;
import com.fx678.finace.a1024.ui.A1024MarketNewspaperFA;
import com.fx678.finace.exchange.ui.ExchangeA;
import com.fx678.finace.m1005.ui.FreshNewsFA;
import com.fx678.finace.news.ui.M1010_NewsA;
import com.fx678.finace.news.ui.RssOrderedListA;
import com.fx678.finace.m2001.ui.M2001KGameTop10;
import com.fx678.finace.m2002.ui.M2002LogoView;
import com.fx678.finace.m2005.ui.M2005MainA;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.account.ui.MXXXXLoginA;
import com.fx678.finace.trading.tactivitys.RankingA;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页:资讯列表、广告轮播及各功能入口
 */
public class Tab_Home2015A extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ImageCallback {
    HomeListAdapter newsAdapter;
    BannerPagerAdapter bannerAdapter;
    AdParser parser;
    ListView listView;
    /**
     * Static, so it outlives this activity. It is read and replaced from the listeners, the
     * handler and onDataLoaded, all of which run on the main thread.
     */
    static List<NewsEntry> newsItems = new ArrayList<>();
    HomePagerAdapter tabAdapter;
    ViewPager bannerPager;
    ArrayList<View> bannerViews;
    /**
     * Read by onDataLoaded and by HomeHandler's 964 case; HomeHandler treats null as a failed
     * load.
     */
    HomeData homeData;//主资讯List
    /**
     * Reset by loadData and set once the first page has been shown, so the second parallel task's
     * completion does nothing.
     */
    boolean dataLoaded;//第一次onDataLoaded标志

    View footerView;
    private ProgressBar footerProgress;
    private TextView footerText;

    NewsSummary featuredItem;
    TextView bannerTitleView;
    RadioGroup bannerIndicator;
    private SwipeRefreshLayout refreshLayout;
    private ImageButton menuButton;


    NetworkUtil networkUtil;

    private String homeTitle = "财富头条";//首页TA标题
    private int refreshCount = 0;
    /**
     * "0" means first page. HomeLoadTask only calls onDataLoaded while pageId holds "0", and
     * load-more replaces it with the last entry's newsId.
     */
    String pageId = "0";//列表加载下一页的pid
    int[] bannerImages = {R.layout.home_banner_row,
            R.layout.home_section_row,
            R.layout.home_ad_row, R.layout.news_list_item};


    String adUrl = "";
    String adTitle = "";
    private SharedPreferences prefs;
    private String homeUrl = "http://m.media.example/";//首页广告url

    /**
     * Created with the activity on the main thread, so all banner and list updates it makes run
     * there.
     */
    final Handler handler = new HomeHandler(this);


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Removing pending rotation messages first keeps a single self-reposting chain after
        // repeated resumes.
        handler.removeMessages(273);
        if (refreshCount == 0)
            handler.sendEmptyMessageDelayed(273, 10000);
        else
            handler.sendEmptyMessageDelayed(273, 5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops rotation while hidden; onResume restarts it.
        handler.removeMessages(273);
    }

    @Override
    public void onRefresh() {
        // With an empty list the views and adapters are rebuilt before reloading, the same
        // recovery the network_retry button performs.
        if (!hasData()) {
            initViews();
            initAdapters();
            loadAdConfig();
        }
        loadData();
        handler.removeMessages(273);
        // Restarting the rotation delay gives the refreshed banner 10 s before it first advances.
        handler.sendEmptyMessageDelayed(273, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_home_1005);

        listView = (ListView) findViewById(R.id.listview);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.listview_footer, null, false);
        footerText = (TextView) footerView.findViewById(R.id.tipTextView);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.tipProgressBar);
        footerProgress.setVisibility(View.GONE);
        // The footer starts hidden; setFooter shows it once a page has loaded.
        footerView.setVisibility(View.GONE);
        // Added before setAdapter, which older ListView versions require for footers.
        listView.addFooterView(footerView);

        initViews();
        initAdapters();
        loadAdConfig();
        loadData();
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue_dark_3));

        menuButton = (ImageButton) findViewById(R.id.iBtn_menu);
        parser = new AdParser();
        networkUtil = new NetworkUtil();
    }

    private void initAdapters() {
        tabAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
        //设置adapter
        newsAdapter = new HomeListAdapter(this);
        listView.setAdapter(newsAdapter);
        // Item taps go to HomeItemClickListener, which reads the static newsItems list.
        listView.setOnItemClickListener(new HomeItemClickListener(this));
    }

    /**
     * 加载数据并填充到界面
     *
     * @param pid 刷新加载更多时页码
     */
    void loadNews(String pid) {
        // Swaps the footer text for its spinner until HomeHandler calls setFooter again.
        showFooterLoading();
        // The page id goes to QuoteLoadTask, which HomeLoadTask runs off the UI thread.
        executeTask(new HomeLoadTask(this,
                new QuoteLoadTask(this, pid)));
    }

    final void setFooter(String text, boolean cancelTips) {
        if (cancelTips) {
            footerView.setVisibility(View.GONE);
            // Negative top padding equal to the footer's height collapses it; for example, a 48 px
            // footer gets -48 top padding.
            footerView.setPadding(0, -footerView.getHeight(), 0, 0);
        } else {
            footerView.setVisibility(View.VISIBLE);
            footerView.setPadding(0, 0, 0, 0);
        }
        footerText.setText(text);
        // Always ends with the text shown and the spinner hidden, undoing showFooterLoading.
        footerText.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
    }

    private void showFooterLoading() {
        footerText.setVisibility(View.GONE);
        footerProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 处理首页各种点击
     */
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_calendar:
                MainA.showMenu();//显示菜单
                break;

            case R.id.btn_info_details://直播
                Navigator.startTrackedActivity(this, "LIVE", FreshNewsFA.class);
                break;
            case R.id.btn_gold_price://两融
                intent = new Intent(this, M1010_NewsA.class);
                intent.putExtra("OID_SUB_OTCBETA", "101");
                Navigator.startTrackedIntent(this, intent, "OTCBETA");
                break;
            case R.id.btn_oil_price://金银
                // The static mode is set before the screen starts, so it is already in place when
                // that screen opens.
                Tab_PriceListA.priceMode = "flag_yb";
                Navigator.startTrackedActivity(this, "WEN", Tab_PriceListA.class);
                break;
            case R.id.btn_select_rtgold:
                Navigator.startTrackedActivity(this, "TOP", RankingA.class);
                break;
            case R.id.btn_f_info://banner
                // homeTitle and homeUrl hold the values AdFragment passed through loadImage, or
                // the defaults if none were stored.
                Navigator.trackAndOpenWebPage(this, "ADVERT_HOME_G9", homeTitle, homeUrl);
                break;
            case R.id.btn_us_stock://美股
                Navigator.startTrackedActivity(this, "STOCK", A1024MarketNewspaperFA.class);
                break;
            case R.id.btn_fx_price://外汇
                Navigator.startTrackedActivity(this, "EXCHANGE", ExchangeA.class);
                break;
            case R.id.btn_hq_news://晨早晚
                Navigator.startTrackedActivity(this, "PAPER", RssOrderedListA.class);
                break;
            case R.id.btn_analyst:
                Navigator.startTrackedActivity(this, "ANSWER", A1007Analyst_QA_A.class);
                break;
            case R.id.btn_hq_gold://金价
                Navigator.startTrackedActivity(this, "GOLD_PRICE", GoldShopListA.class);
                break;
            case R.id.btn_hq_1003://工具
                Navigator.startTrackedActivity(this, "TOOL", A1003ListA.class);
                break;
            case R.id.btn_tool_forum://pc端掌上论坛
                Navigator.trackAndOpenUrl(this, "M_TOOL_FORUM", "http://forum.portal.example/");
                break;
            case R.id.btn_f_1009://预警精灵
                Navigator.startTrackedActivity(this, "EARLY", MessageBoxA.class);
                break;
            case R.id.btn_f_1075:
                Navigator.trackAndOpenWebPageB(this, "GOLD_ANALYST", getResources().getString(R.string.gold_analyst_url), "http://live.portal.example/index/livetrade/mobile/analyst_list.html");
                break;
            case R.id.btn_f_mxxxx_kgame://k战游戏
                // The three game entries need a signed-in user; otherwise the login screen opens
                // instead.
                if (UserSession.isLoggedIn(this)) {
                    Navigator.startTrackedActivity(this, "GAME_KLINE", M2001KGameTop10.class);
                } else {
                    Navigator.startActivity(this, MXXXXLoginA.class);
                }
                break;
            case R.id.btn_f_mxxxx_usdcny:
                if (UserSession.isLoggedIn(this)) {
                    Navigator.startTrackedActivity(this, "GAME_USD", M2002LogoView.class);
                } else {
                    Navigator.startActivity(this, MXXXXLoginA.class);
                }
                break;
            case R.id.btn_f_m2005://二元期权游戏
                if (UserSession.isLoggedIn(this)) {
                    Navigator.startTrackedActivity(this, "GAME_BINARY", M2005MainA.class);
                } else {
                    Navigator.startActivity(this, MXXXXLoginA.class);
                }
                break;
            case R.id.btn_f_weipan:
                Navigator.trackAndOpenUrl(this.getActivityContext(), "M_WEIPAN", "http://trade.partner.example:8092/index.html");
                break;

            case R.id.network_retry:
                // Retry only reloads when nothing is loaded; with data already present the click
                // does nothing.
                if (!hasData()) {
                    initViews();
                    initAdapters();
                    loadAdConfig();

                    loadData();
                    handler.removeMessages(273);
                    handler.sendEmptyMessageDelayed(273, 10000);
                }

                break;
        }
    }

    @Override
    public void loadImage(String title, String adurl, String img, ImageView imageView) {
        // Null arguments keep the current values, so a partial advert leaves the defaults in
        // place.
        if (adurl != null)
            homeUrl = adurl;
        if (title != null)
            homeTitle = title;
        if (img != null)
            Glide.with(this).load(img).into(imageView);
    }

    /**
     * 启用/禁用下拉刷新
     *
     * @param enable
     */
    protected void setRefreshEnabled(boolean enable) {
        // Does nothing until initViews has assigned the layout.
        if (refreshLayout != null)
            refreshLayout.setEnabled(enable);
    }


    /**
     * get home data from remote server
     */
    private void loadData() {
        // Cleared so the next first-page completion applies its items.
        dataLoaded = false;
        if (NetworkUtil.isNetworkAvailable(this)) {
            handler.removeMessages(961);
            // Removed and then re-sent, so at most one such message is pending.
            handler.sendEmptyMessageDelayed(961, 1000);
            //加载数据
            pageId = "0";
            // pageId is reset to "0" just before this, so this task's completion reaches
            // onDataLoaded.
            executeTask(new HomeLoadTask(this, new QuoteLoadTask(this, pageId)));

            //指数加载
            executeTask(new HomeLoadTask(this, new IndexLoadTask(this)));
        } else {
            // When offline, only the pull-to-refresh spinner is stopped; the list keeps its
            // current items.
            refreshLayout.setRefreshing(false);
        }
    }

    private <T extends AsyncTask> void executeTask(T task) {
        // From Honeycomb on, plain execute runs tasks one at a time, so the thread pool lets the
        // quote and index tasks overlap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null);
        } else {
            task.execute(null, null);
        }
    }

    /**
     * 数据加载完成，更新控件
     */
    final void onDataLoaded() {
        // Both parallel tasks call this; the flag lets only the first one with data update the
        // list.
        if (!dataLoaded) {//第一次加载
            if (homeData != null)
                newsItems = homeData.items;
            // The flag is set only when the list is non-empty, so an empty result lets the other
            // task's completion try again.
            if (this.newsAdapter != null && hasData()) {
                newsAdapter.notifyDataSetChanged();
                dataLoaded = true;
            }
            //停止刷新指示
            refreshLayout.setRefreshing(false);
        }

    }

    final boolean hasData() {
        // Null and empty lists both count as no data.
        return newsItems != null && newsItems.size() > 0;
    }

    /**
     * 刷新Banner控件布局
     */
    public synchronized void setupBanner() {
        // Does nothing until bannerPager has been assigned.
        if (bannerPager != null) {
            bannerPager.removeAllViews();
            bannerViews = new ArrayList<>();
            // Always builds three pages, matching the modulo-3 rotation in HomeHandler; page i
            // shows newsItems entry i.
            for (int i = 0; i < 3; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setBackgroundResource(R.drawable.ad_banner_default_1005);

                if (i == 0 && bannerTitleView != null) {
                    // Reads entry 0, so newsItems must be non-empty when a title view exists.
                    bannerTitleView.setText(newsItems.get(i).title);

                    if (bannerIndicator != null) {
                        ((RadioButton) bannerIndicator.getChildAt(0)).setChecked(true);
                    }
                }

                // Images load only when there are at least three entries; otherwise every page
                // keeps the default background.
                if (newsItems.size() > 2)
                    Glide.with(this).load(newsItems.get(i).image).placeholder(R.drawable.ad_banner_default_1005).into(imageView);


                bannerViews.add(imageView);
            }

            bannerAdapter = new BannerPagerAdapter(this, bannerViews);
            bannerPager.setAdapter(bannerAdapter);
        }
    }


    /**
     * Builds a single-page banner showing only the default image.
     */
    public synchronized void setupDefaultBanner() {
        if (bannerPager != null) {
            bannerPager.removeAllViews();
            bannerViews = new ArrayList<>();

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundResource(R.drawable.ad_banner_default_1001);
            bannerViews.add(imageView);

            bannerAdapter = new BannerPagerAdapter(this, bannerViews);
            bannerPager.setAdapter(bannerAdapter);
        }
    }

    /**
     * get ADVERT from sharedPreference
     */
    private void loadAdConfig() {
        prefs = getSharedPreferences("com.fx678.finance.ad", Context.MODE_MULTI_PROCESS);
        // Advert values are read only when the stored key matches "ADVERT_HOME_T1"; otherwise
        // adUrl and adTitle stay empty.
        if ("ADVERT_HOME_T1".equals(prefs.getString("keyADVERT_HOME_T1", ""))) {//首页广告Key
            adUrl = prefs.getString("urlADVERT_HOME_T1", "");
            adTitle = prefs.getString("titleADVERT_HOME_T1", "jsonkey");
        }
    }


    @Override
    public void onBackPressed() {
        // Back is forwarded to the parent activity this one is embedded in.
        getParent().onBackPressed();
    }
}
