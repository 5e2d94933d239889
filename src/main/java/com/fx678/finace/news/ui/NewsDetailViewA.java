/*
 * Shows one news article from the NewsModel passed in the intent extra "news_model", installing
 * NewsDetail_F with the article fields as arguments. It also manages the font-size radio group, an
 * optional advertising WebView driven by shared preferences, favorites kept in a NewsStore,
 * sharing through ShareDialog after a storage-permission check, and animated hiding and showing of
 * the top and bottom bars. Options-menu state is refreshed indirectly: onPrepareOptionsMenu posts
 * the menu to NewsDetailHandler 100 ms later. The share link comes in through the ShareUrlListener
 * callback setShareUrl and is stored for shareNews.
 */
package com.fx678.finace.news.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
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
import com.fx678.finace.common.launcher.ActivityStyler;
import com.fx678.finace.common.launcher.WebViewLauncher;
import com.fx678.finace.m1010.listener.ShareUrlListener;
import com.fx678.finace.m1010.data.NewsModel;
import com.fx678.finace.hqnews.fragment.NewsDetail_F;
import com.fx678.finace.m1010.storage.NewsStore;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.share.ShareDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class NewsDetailViewA extends BaseActivity implements ShareUrlListener {

    String newsId;// 查看的新闻id
    private String shareUrl;
    /**
     * Bar visibility flag read by the toggle menu item; the shown code flips it only on the
     * pre-Honeycomb path.
     */
    boolean hidden;// 标志上下bar是否被隐藏
    boolean cached;// 分享图片已在存储上
    RelativeLayout topBar, bottomBar;

    String oid;
    String pid;

    private NewsStore favorites;
    private RadioGroup tabGroup;
    int checkedIndex;
    private Button shareButton;
    private String advertId;
    private RelativeLayout adLayout;
    private WebView adWebView;
    String adUrl;
    String adTitle;
    private SharedPreferences adPrefs;
    private String adImageUrl;

    /**
     * Toggle and read nowhere in this class.
     */
    boolean flag = false;
    private String collectType = null;
    NewsModel newsModel;
    private MenuItem favoriteItem;

    /**
     * Receives delayed menu messages (code 935) from onPrepareOptionsMenu.
     */
    final Handler uiHandler = new NewsDetailHandler(this);

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int IMAGE_REQUEST = 1;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public  void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, which is why this
        // comes before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_report_detail);
        ActivityStyler.apply(this);
        Intent intent = getIntent();
        // The intent must carry a NewsModel under "news_model"; the three ids below are read from
        // it directly.
        newsModel =
                (NewsModel) intent.getSerializableExtra("news_model");
        oid = newsModel.getOid();
        newsId = newsModel.getNews_id();
        pid = newsModel.getPid();
        loadDetailFragment();
        this.favorites = new NewsStore(this, "news_column_magzine");

        initAd();
        topBar = (RelativeLayout) findViewById(R.id.top_bar);
        bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
        tabGroup = (RadioGroup) findViewById(R.id.font_sizeRG);
        checkedIndex = UserSession.getWebViewTextSize(this);
        // A stored index of -1 or less leaves no font-size button checked; otherwise the index
        // selects that child of the radio group, e.g. 2 checks the third button.
        if (checkedIndex > -1) {
            RadioButton radioButton =
                    (RadioButton) tabGroup.getChildAt(checkedIndex);
            radioButton.setChecked(true);
        }
        this.tabGroup.setOnCheckedChangeListener(new NewsDetailTabListener(
                this));
        this.bottomBar.setOnClickListener(new NewsDetailToggleListener(this));
    }



    /**
     * Replaces the container contents with a new NewsDetail_F, passing the article id, title,
     * time, image, column, oid and pid as string arguments.
     */
    final void loadDetailFragment() {
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        NewsDetail_F detail_f = new NewsDetail_F();
        //传入参数
        Bundle bundle = new Bundle();
        bundle.putString("news_id", newsModel.getNews_id());
        bundle.putString("news_title", newsModel.getNews_title());
        bundle.putString("news_time", newsModel.getNews_time());
        bundle.putString("news_image", newsModel.getNews_image());
        bundle.putString("news_column", newsModel.getNews_column());
        bundle.putString("oid", oid);
        bundle.putString("pid", pid);

        detail_f.setArguments(bundle);
        transaction.replace(R.id.view_slidingtabs, detail_f);
        transaction.commit();
    }

    private void initAd() {
        this.shareButton = (Button) findViewById(R.id.button_share);
        shareButton.setOnClickListener(new NewsDetailShareListener(this));
        this.adLayout = (RelativeLayout) findViewById(R.id.layout_letter_ad);
        this.adWebView = (WebView) findViewById(R.id.webview_letter_ad);
        this.adPrefs =
                this.getSharedPreferences("com.fx678.finance.ad",
                        MODE_MULTI_PROCESS);

        // 设置广告位，然后加载对应的信息
        adLayout.setVisibility(View.GONE);
        adTitle = "";
        // The ad is shown only when the stored key value equals its own composed name and
        // collectType is not "NEWS_SHOU_CANG"; url defaults to "", title to "广告位".
        if (("ADVERT_" + advertId + "_DETAIL").equals(this.adPrefs.getString(
                "keyADVERT_" + advertId + "_DETAIL", ""))
                && !"NEWS_SHOU_CANG".equals(collectType)) {
            adLayout.setVisibility(View.VISIBLE);
            adUrl =
                    this.adPrefs.getString("urlADVERT_" + advertId + "_DETAIL",
                            "");

            adImageUrl =
                    this.adPrefs.getString("image_urlADVERT_" + advertId
                            + "_DETAIL", "");
            adTitle =
                    this.adPrefs.getString("titleADVERT_" + advertId
                            + "_DETAIL", "广告位");

            // A failure while configuring or loading the ad WebView is printed and ignored, so the
            // screen still opens.
            try // 加载广告图片
            {
                adWebView.getSettings().setJavaScriptEnabled(true);
                adWebView.getSettings().setSupportZoom(true);
                adWebView.getSettings().setBuiltInZoomControls(true);
                adWebView.loadUrl(adImageUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(adWebView!=null){
            // JavaScript is turned off for the ad WebView whenever the activity stops; it is
            // enabled again only inside initAd.
            adWebView.getSettings().setJavaScriptEnabled(false);
        }
    }
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_share: {

                // An empty title is replaced by a single space before opening adUrl in the web
                // view screen.
                if ("".equals(adTitle)) {
                    adTitle= " ";
                }
                new WebViewLauncher().openWebViewA(this, adUrl, adTitle);
            }
            break;
            case R.id.titlebar_backbutton: {
                finish();
            }
            break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.news_detail_option_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.menu_share:
                // From API 23 sharing waits for the runtime storage check; earlier versions share
                // immediately.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkStoragePermission();
                } else {
                    shareNews(newsModel);
                }
                return true;

            case R.id.menu_favorite:
                this.toggleFavorite(item);
                return true;
            case R.id.menu_toggle:
                if (topBar != null) {
                    // Above API 10 the bars are animated using the current flag. Otherwise
                    // visibility is set directly and the flag inverted: true makes both bars
                    // INVISIBLE and then becomes false, false makes them VISIBLE and then becomes
                    // true.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        fadeView(bottomBar, hidden);
                        slideView(topBar, hidden);
                    } else {
                        bottomBar.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
                        topBar.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
                        hidden = hidden != true;
                    }
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 判断读取和存储写入权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkStoragePermission(){
        String[] strings = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only WRITE_EXTERNAL_STORAGE is checked, but both read and write permissions are
        // requested together.
        int select = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (select != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(strings, IMAGE_REQUEST);
        } else {
            shareNews(newsModel);
        }
    }

    /**
     * 权限申请回调
     * @param requestCode 请求码
     * @param permissions 请求哪些权限
     * @param grantResults PackageManager.PERMISSION_GRANTED : 授予权限  PackageManager.PERMISSION_DENIED : 拒绝权限申请
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case IMAGE_REQUEST:
                // Only the first result is examined, which belongs to READ_EXTERNAL_STORAGE, the
                // first entry of the requested array. When it is granted, NewsDetailLoadTask runs
                // on the shared thread pool from API 11 and with plain execute before that. Denial
                // shows a long toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    NewsDetailLoadTask task = new NewsDetailLoadTask(this);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ){
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }else{
                        task.execute(new String[0]);
                    }

                } else {
                    Toast.makeText(this, "需要保存图片，请授权", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is handed to uiHandler with code 935 after 100 ms instead of being processed
        // during this call.
        Message msg = uiHandler.obtainMessage();
        msg.obj = menu;
        msg.what = 935;// 稍后判断是否收藏了
        uiHandler.sendMessageDelayed(msg, 100);
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * The menu title doubles as the favorite state that toggleFavorite later compares against.
     */
    private void setFavoriteState(MenuItem item, boolean isFavorite) {
        item.setIcon(isFavorite ? getResources().getDrawable(
                R.drawable.act_favorite_active_selector) : getResources()
                .getDrawable(R.drawable.act_favorite_selector));
        item.setTitle(isFavorite ? "取消收藏" : "收藏");
    }

    void updateFavoriteMenu(Menu menu) {
        favoriteItem = menu.findItem(R.id.menu_favorite);
        // Membership is checked against the kept news ids; with a null newsId the item is left
        // unchanged.
        ArrayList<String> allSavedNid = this.favorites.getKeptNewsIds();
        MyApplication.logger.w("magzine nid->" + newsId);
        if (newsId != null) {
            boolean isFavorite = allSavedNid.contains(newsId);
            setFavoriteState(favoriteItem, isFavorite);
        }
    }

    public void toggleFavorite(MenuItem item) {
        if (item == null || newsModel == null) {
            return;
        }
        // The action is chosen from the item's current title: "收藏" inserts the whole model and
        // "取消收藏" deletes by newsId. Any other title does nothing.
        if ("收藏".equals(item.getTitle().toString())) {
            MyApplication.logger.w("newsModel->" + newsModel);
            this.favorites.insertNews(newsModel);
            setFavoriteState(item, true);
            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        } else if ("取消收藏".equals(item.getTitle().toString())) { // 如果收藏中按钮还在，说明就是收藏了的
            this.favorites.deleteNews(newsId);
            setFavoriteState(item, false);
            Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareNews(NewsModel newsModel) {
        // The target URL is whatever string last arrived through setShareUrl, so it stays null until
        // that callback runs; image and image URL are cleared.
        ShareDialog shareDialog = new ShareDialog(NewsDetailViewA.this,
                10003, newsModel.getNews_title());
        shareDialog.setTargetUrl(this.shareUrl);
        shareDialog.setImageUrl(null);

        shareDialog.setShareImage(null);
        shareDialog.showShareDialog();
    }


    // ///////////////////////////////////////////////// 隐藏显示topbar和bottombar
    public void slideView(View view, Boolean hidden) {

        // Hiding moves the view from 0 down to its own height over 200 ms; showing makes it
        // visible first and moves it from that height back to 0. The height is read when the call
        // is made.
        int moveDistance = view.getHeight();
        ObjectAnimator whereToMove =
                ObjectAnimator.ofFloat(view, "translationY",
                        hidden ? 0 : moveDistance, hidden ? moveDistance : 0)
                        .setDuration(200);

        if (!hidden) {
            view.setVisibility(View.VISIBLE);
        }
        whereToMove.start();
        whereToMove.addListener(new NewsDetailShowListener(this, view));
    }

    public void fadeView(View view, Boolean hidden) {
        // With a single value the animator starts from the view's current alpha: hiding ends at 0,
        // showing ends at 0.5 after the view is made visible.
        ObjectAnimator fadeOut =
                ObjectAnimator.ofFloat(view, "alpha", hidden ? 0 : 0.5f)
                        .setDuration(200);

        if (!hidden) {
            view.setVisibility(View.VISIBLE);
        }
        fadeOut.start();
        fadeOut.addListener(new NewsDetailHideListener(this, view));
    }

    @Override
    public void setShareUrl(String url) {
        // Stores the callback string as the link that shareNews sends.
        this.shareUrl = url;
    }
}
