/*
 * Shows one or more news articles in a swipeable pager, with a favorite toggle, sharing, an
 * optional advert strip, a text-size picker and top and bottom bars that can be hidden. onCreate
 * reads parallel id, title, time, image and column lists plus routing extras from the launching
 * Intent, picks the NewsStore database and builds the pager. Only when exactly one article is
 * passed does it build the NewsModel that favoriting, sharing and read-marking all rely on. The
 * favorite menu item is refreshed through a delayed Handler message that carries the Menu, and the
 * item's title doubles as its on/off state.
 */
package com.fx678.finace.news.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.home.ui.MainA;
import com.fx678.finace.common.launcher.ActivityStyler;
import com.fx678.finace.a0000.util.ActivityUtils;
import com.fx678.finace.m1010.listener.ShareUrlListener;
import com.fx678.finace.m1010.data.NewsModel;
import com.fx678.finace.m1010.storage.NewsStore;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.share.ShareDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class NewsDetailViewFA extends BaseActivity implements ShareUrlListener {

    ViewPager pager;
    /**
     * Parallel lists from the Intent extras: index i of each list describes the same article, and
     * only index 0 is ever read here.
     */
    ArrayList<String> ids, titles, times, images, columns;
    /**
     * column is copied from the first entry of columns; source holds the come4 extra, which
     * decides whether closing starts MainA first.
     */
    String column, position,  source, oid, pid;
    NewsDetailPagerAdapter pagerAdapter;
    private RadioGroup radioGroup;
    private MenuItem favoriteItem;
    RelativeLayout topBar, bottomBar;
    /**
     * Its value before a toggle decides which way the bars move or which visibility they get.
     */
    boolean barsHidden;
    boolean favoriteChecked;// 分享图片已在存储上
    int checkedIndex;
    /**
     * Opened in setupPager, so markNewsRead must not run before setupPager has.
     */
    private SharedPreferences readPrefs;
    private SharedPreferences adPrefs;
    private NewsStore store;
    String advertTitle, advertUrl, advertImageUrl;
    /**
     * Built only when exactly one article id is passed; otherwise it stays null and toggleFavorite
     * ignores taps.
     */
    NewsModel newsModel;
    boolean isLoaded = false ;

    private Button shareButton;

    private RelativeLayout advertLayout;
    WebView advertWebView;

    private String keptColumns = null;
    /**
     * Link passed to the share dialog; it is assigned only in setShareUrl, so it is null until that
     * callback has run.
     */
    private String shareUrl;

    /**
     * Receives the delayed menu message posted from onPrepareOptionsMenu.
     */
    final Handler handler = new NewsDetailFaHandler(this);



    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /*****
     * 生命周期
     *****/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pager);
        ActivityStyler.apply(this);

        // columns is dereferenced just below, so the launching Intent must supply it with at least
        // one entry.
        ids = getIntent().getStringArrayListExtra("newsData_ids");
        titles = getIntent().getStringArrayListExtra("newsData_titles");
        times = getIntent().getStringArrayListExtra("newsData_times");
        images = getIntent().getStringArrayListExtra("newsData_images");
        columns = getIntent().getStringArrayListExtra("newsData_columns");
        column = columns.get(0);
        position = getIntent().getStringExtra("news_position");
        source = getIntent().getStringExtra("come4");
        oid = getIntent().getStringExtra("oid");
        pid = getIntent().getStringExtra("pid");
        keptColumns = getIntent().getStringExtra("news_keeped_columns");

        // Magazine articles key the store by the column name; every other column, including a null
        // one, keys it by the oid extra.
        if(column != null && column.equals("news_column_magzine")) {
            store = new NewsStore(NewsDetailViewFA.this, column  );/*选择数据库*/
        } else {
            store = new NewsStore(NewsDetailViewFA.this, oid);
        }

        // Must run before markNewsRead, because it opens readPrefs and builds newsModel.
        setupPager();    /*[步骤1]*/

        // Only a single-article launch is marked read here; with several ids nothing is marked.
        if(ids != null) {
            if(ids.size() == 1) {
                markNewsRead(ids.get(0));/*标记已读*/
            }
        }

        setupAdvert();

        topBar = ((RelativeLayout) findViewById(R.id.topbar));
        bottomBar = (RelativeLayout) findViewById(R.id.bottombar);
        radioGroup = ((RadioGroup) findViewById(R.id.radioGroup));
        // The saved text-size choice is used directly as the radio-button child index; a negative
        // value leaves none checked.
        checkedIndex = UserSession.getWebViewTextSize(NewsDetailViewFA.this);//获取字体大小
        if (checkedIndex > -1) {
            ((RadioButton) radioGroup.getChildAt(checkedIndex)).setChecked(true);
        }

        radioGroup.setOnCheckedChangeListener(new NewsDetailFaTabListener(this));
        bottomBar.setOnClickListener(new NewsDetailFaToggleListener(this));/* 切换顶部和底部菜单 */
    }


    /*****
     * 初始化业务
     *****/

    private void setupAdvert() {
        // The strip starts hidden. When column is null, neither the share-button listener nor the
        // advert WebView is set up.
        advertLayout = (RelativeLayout) findViewById(R.id.advertLayout);
        advertLayout.setVisibility(View.GONE);
        if (column != null) {
            shareButton = (Button) findViewById(R.id.shareButton);
            shareButton.setOnClickListener(new NewsDetailFaShareListener(this));

            advertWebView = (WebView) findViewById(R.id.advertWebView);
            adPrefs =getSharedPreferences("com.fx678.finance.ad", MODE_MULTI_PROCESS);
            advertTitle = "";
            // The slot is active when the entry "key" + slot name holds the slot name itself: for
            // column c1 the slot is ADVERT_c1_DETAIL, and keyADVERT_c1_DETAIL must hold
            // ADVERT_c1_DETAIL. Articles opened from the NEWS_SHOU_CANG list never show the
            // advert.
            if (("ADVERT_" + column + "_DETAIL").equals(adPrefs.getString("key" + "ADVERT_" + column + "_DETAIL", ""))&&!"NEWS_SHOU_CANG".equals(keptColumns)) {
                advertLayout.setVisibility(View.VISIBLE);
                advertUrl = adPrefs.getString("url" + "ADVERT_" + column + "_DETAIL", "");
                advertImageUrl = adPrefs.getString("image_url" + "ADVERT_" + column + "_DETAIL", "");
                // The title falls back to a default label when it is absent; advertTitle stays
                // empty when the slot is inactive.
                advertTitle = adPrefs.getString("title" + "ADVERT_" + column + "_DETAIL", "广告位");

                // Any WebView setup failure is printed and ignored, and the strip stays visible.
                try {
                    advertWebView.getSettings().setJavaScriptEnabled(true);
                    advertWebView.getSettings().setSupportZoom(true);
                    advertWebView.getSettings().setBuiltInZoomControls(true);
                    advertWebView.loadUrl(advertImageUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // JavaScript is turned off on every stop; only setupAdvert, which runs from onCreate,
        // turns it on again.
        if (advertWebView != null) {
            advertWebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    // 单击事件
    public void onClick(View v) {
        // Only the header back button is handled; other views fall through with no effect.
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**[步骤1]设置分页Pager适配器 **/
    private void setupPager() {
        // Opened here so that markNewsRead can use it as soon as this method returns.
        readPrefs = getSharedPreferences("prefs_read_news", MODE_MULTI_PROCESS);
        pagerAdapter = new NewsDetailPagerAdapter(this, getSupportFragmentManager());/*[步骤2]*/
        pager = ((ViewPager) findViewById(R.id.pager));
        pager.setAdapter(pagerAdapter);/*[步骤3]*/
        // news_position must be a decimal page index such as "0"; parseInt throws
        // NumberFormatException on null or non-numeric text.
        pager.setCurrentItem(Integer.parseInt(position));
        pager.setOnPageChangeListener(new NewsDetailFaPageListener(this));

        // The model takes oid and pid plus entry 0 of each of the five lists, so every list needs
        // an element at index 0.
        if(ids != null) {
            if(ids.size() == 1) {
                newsModel = new NewsModel();
                newsModel.setOid(oid);
                newsModel.setPid(pid);
                newsModel.setNews_id(ids.get(0));
                newsModel.setNews_title(titles.get(0));
                newsModel.setNews_time(times.get(0));
                newsModel.setNews_image(images.get(0));
                newsModel.setNews_column(columns.get(0));
            }
        }
    }

    /*********
     * 按照业务拆单的方法
     ************/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.newsview_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // A launch from a push (source xg_push) starts MainA before finishing, unless
                // MainA is already the top activity.
                if(source != null && source.equals("xg_push") && !ActivityUtils.isTopActivity(getContext(), "MainA")) {
                    Intent i = new Intent(getContext(), MainA.class);
                    startActivity(i);
                }

                finish();
                break;
            case R.id.action_favorite:
                toggleFavorite(item);
                break;
            case R.id.action_share_news:
                // From Android M on, sharing goes through the runtime storage-permission check;
                // older versions share at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission();
                } else {
                    shareNews(newsModel);
                }
                break;
            case R.id.action_bar_toggle:
                if (null != topBar) {
                    // Above API 10 both bars animate. Below it, visibility is set directly and
                    // barsHidden is flipped here.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        fadeBar(bottomBar,barsHidden);
                        slideBar(topBar, barsHidden);
                    } else {
                        // Both bars get the same value. With barsHidden true, both become
                        // INVISIBLE and the flag turns false; with false, both become VISIBLE and
                        // it turns true.
                        bottomBar.setVisibility(((barsHidden) ? View.INVISIBLE : View.VISIBLE));
                        topBar.setVisibility(((!barsHidden) ? View.VISIBLE : View.INVISIBLE));
                        barsHidden = !barsHidden;
                    }
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void requestStoragePermission() {
        // Only write access is checked, but both read and write are requested under request code
        // 1, which onRequestPermissionsResult handles.
        int hasStorage = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStorage != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        } else {
            shareNews(newsModel);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // On a grant, a FavoriteCheckTask runs rather than shareNews, on the thread-pool
                // executor for API 11 and up. On a denial, a toast asks the user to allow saving
                // images.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        new FavoriteCheckTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{});
                    } else {
                        new FavoriteCheckTask(this).execute(new String[]{});
                    }
                } else {
                    // 未获得授权
                    Toast.makeText(this, "需要保存图片，请授权", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;

        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Keeps the favorite item for refreshFavorite; it is hidden for the two hq news columns.
        favoriteItem = menu.findItem(R.id.action_favorite);
        if ("column_hq_news".equals(column) || "column_hq_news_yb".equals(column)) {
            favoriteItem.setVisible(false);
        }

        // The menu is handed to handler after 100 ms under message code 935 instead of being
        // synced here.
        Message message = handler.obtainMessage();
        message.obj = menu;
        message.what = 935;
        handler.sendMessageDelayed(message, 100);

        // super is called twice, and the value returned is the one from the second call.
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 从数据库读取是否已经收藏
     */
    void syncFavorite(Menu menu) {
        // Reads the kept ids from the store on every call. Without a model or an id, it only logs
        // which of the two was missing.
        favoriteItem = menu.findItem(R.id.action_favorite);
        ArrayList<String> favoredIds = store.getKeptNewsIds();
        if (newsModel != null && newsModel.getNews_id() != null) {
            MyApplication.logger.log( newsModel.getNews_id());
            setFavoriteAppearance(favoriteItem, favoredIds.contains(newsModel.getNews_id()));

        } else {
            MyApplication.logger.log( newsModel == null);
            if (newsModel != null) {
                MyApplication.logger.log( newsModel.getNews_id() == null);
            }
        }
    }

    /**
     * 更新 在MENU里面 的收藏按钮状态 刷新收藏状态
     */
    final void refreshFavorite() {
        // Does nothing until a menu has supplied favoriteItem and the store exists.
        if (favoriteItem != null && store != null) {
            ArrayList<String> favoredIds = store.getKeptNewsIds();
            if (newsModel != null && newsModel.getNews_id() != null) {
                setFavoriteAppearance(favoriteItem, favoredIds.contains(newsModel.getNews_id()));
            }
        }
    }



    /**
     * 更新 系统菜单里面 收藏按钮的 背景和按钮Title
     *
     * @param item
     * @param isFavorited
     */
    private void setFavoriteAppearance(MenuItem item, boolean isFavorited) {
        // The title set here is the state that toggleFavorite reads back, so both strings must
        // match the ones compared there.
        item.setIcon((isFavorited) ? getResources().getDrawable(R.drawable.favored) : getResources().getDrawable(R.drawable.topbar_favor_normal));
        item.setTitle((isFavorited) ? "取消收藏" : "收藏");
    }


    public void toggleFavorite( MenuItem item) {
        // The action follows the item title: 收藏 inserts newsModel, 取消收藏 deletes by its id, and any
        // other title does nothing. With no newsModel the tap is ignored.
        if (item != null && newsModel != null) {
            if (
                    "收藏".equals(
                            item.getTitle().toString())
                    ) {
                //添加收藏

                store.insertNews(newsModel);
                setFavoriteAppearance(item, true);

                Toast.makeText(NewsDetailViewFA.this, "收藏成功", Toast.LENGTH_SHORT).show();

            } else if (
                    "取消收藏".equals(
                            item.getTitle().toString())) {
                store.deleteNews(newsModel.getNews_id());
                setFavoriteAppearance(item, false);


                Toast.makeText(NewsDetailViewFA.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void shareNews(NewsModel newsModel) {
        // The title comes from the passed model, the link is shareUrl, and no image is attached.
        if (newsModel == null) {
            return;
        }
        ShareDialog dialog = new ShareDialog(this, 10003,newsModel.getNews_title());
        dialog.setTargetUrl(shareUrl);
        dialog.setImageUrl(null);
        dialog.setShareImage(null);
        dialog.showShareDialog();

    }

    @Override
    public void setShareUrl(String url) {
        // Stores the URL delivered through ShareUrlListener for the next share dialog.
        shareUrl   =url;
    }

    public void markNewsRead(String id) {
        // Read ids are kept as one comma-joined string: empty storage plus id 42 becomes ",42",
        // and adding 7 then gives ",42,7". commit writes synchronously. Nothing is stored when
        // titles is empty.
        if (titles != null && titles.size() > 0) {
            String withIds = readPrefs.getString("read_news_id", "");
            if (!(withIds + ",").contains("," + id + ",")) {
                withIds += "," + id;
                readPrefs.edit().putString("read_news_id", withIds).commit();
            }
        }
    }

    public void slideBar(View bar, Boolean appear) {

        // appear true moves the bar from 0 down by its own height. appear false starts it one
        // height down and brings it back to 0, after making it visible.
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(bar, "translationY", appear ? 0 : bar.getHeight(), appear ? bar.getHeight() : 0);
        transAnim.setDuration(200);
        if (!appear) bar.setVisibility(View.VISIBLE);
        transAnim.start();
        // The end listener is attached after start and still fires when the 200 ms run ends.
        transAnim.addListener(new FadeToggleListener(this, bar));
    }

    public void fadeBar(View bar, Boolean appear) {
        // Alpha animates from its current value to 0 when appear is true, or to 0.5 when it is
        // false, with the bar made visible first in that case.
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(bar, "alpha", appear ? 0.0f : 0.5f);

        transAnim.setDuration(200);
        if (!appear) bar.setVisibility(View.VISIBLE);
        transAnim.start();
        transAnim.addListener(new HideOnAnimationEnd(this, bar));
    }


    @Override
    public void onBackPressed() {

        // Same push-return rule as the home button.
        if(source != null && source.equals("xg_push") && !ActivityUtils.isTopActivity(getContext(), "MainA")) {
            Intent i = new Intent(getContext(), MainA.class);
            startActivity(i);
        }

        finish();

        // finish has already been called, and super.onBackPressed still runs after it.
        super.onBackPressed();
    }
}
