/*
 * Shows pushed news articles in a swipeable pager with favorite, share, advert and text-size
 * controls; on close it starts MainA first unless MainA is already the top activity. onCreate
 * reads the article lists and extras, picks the NewsStore and builds the pager. For a single
 * article it also builds the NewsModel used by favoriting, sharing and read-marking. Favoriting an
 * article whose title is still empty fetches it through loadPushNews, with FavoriteSaveCallback
 * receiving the response. Only the top bar can be toggled, and barsHidden holds its state.
 */
package com.fx678.finace.news.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.fx678.finace.R;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.home.ui.MainA;
import com.fx678.finace.common.launcher.ActivityStyler;
import com.fx678.finace.a0000.util.ActivityUtils;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.launcher.WebViewLauncher;
import com.fx678.finace.m1010.listener.ShareUrlListener;
import com.fx678.finace.m1010.data.NewsModel;
import com.fx678.finace.m1010.storage.NewsStore;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.share.ShareDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PushNewsDetailFA extends BaseActivity implements ShareUrlListener {

    ViewPager pager;
    /**
     * Parallel lists from the Intent extras: index i of each list describes the same article.
     */
    ArrayList<String> ids, titles, times, images, columns;
    /**
     * Comes from the news_column extra rather than from the columns list, and may be null.
     */
    private String column;
    String position, oid;
    PushNewsDetailPagerAdapter pagerAdapter;

    private RadioGroup radioGroup;
    MenuItem favoriteItem;
    private RelativeLayout topBar;
    boolean barsHidden;
    int checkedIndex;
    private SharedPreferences readPrefs;
    private SharedPreferences adPrefs;
    NewsStore store;
    String advertTitle, advertUrl;
    private String advertImageUrl;
    NewsModel newsModel;
    private WebView advertWebView;
    private Button advertButton;
    private RelativeLayout advertLayout;
    /**
     * The come4 extra; the value home2015 suppresses the advert.
     */
    String come4Source;

    private String keptColumns = null;
    /**
     * Link passed to the share dialog; it is assigned only in setShareUrl and stays null until then.
     */
    private String shareUrl;

    /**
     * Receives the delayed menu message posted from onPrepareOptionsMenu.
     */
    final Handler handler = new PushNewsDetailHandler(this);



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

        ids = getIntent().getStringArrayListExtra("newsData_ids");
        titles = getIntent().getStringArrayListExtra("newsData_titles");
        times = getIntent().getStringArrayListExtra("newsData_times");
        images = getIntent().getStringArrayListExtra("newsData_images");
        columns = getIntent().getStringArrayListExtra("newsData_columns");
        column = getIntent().getStringExtra("news_column");
        position = getIntent().getStringExtra("news_position");
        come4Source = getIntent().getStringExtra("come4");
        oid = getIntent().getStringExtra("oid");
        keptColumns = getIntent().getStringExtra("news_keeped_columns");

        // Magazine articles key the store by the column name; every other column, including a null
        // one, keys it by oid.
        if(column != null && column.equals("news_column_magzine")) {
            store = new NewsStore(PushNewsDetailFA.this, column  );/*选择数据库*/
        } else {
            store = new NewsStore(PushNewsDetailFA.this, oid);
        }

        // Must run before markNewsRead, because it opens readPrefs and builds newsModel.
        setupPager();    /*[步骤1]*/

        // Only a single-article launch is marked read here.
        if(ids != null) {
            if(ids.size() == 1) {
                markNewsRead(ids.get(0));/*标记已读*/
            }
        }

        setupAdvert();

        topBar = ((RelativeLayout) findViewById(R.id.topbar));
        radioGroup = ((RadioGroup) findViewById(R.id.radioGroup));
        // The saved text-size choice is used directly as the radio-button index; a negative value
        // leaves none checked.
        checkedIndex = UserSession.getWebViewTextSize(PushNewsDetailFA.this);//获取字体大小
        if (checkedIndex > -1) {
            ((RadioButton) radioGroup.getChildAt(checkedIndex)).setChecked(true);
        }

        radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
    }


    /*****
     * 初始化业务
     *****/

    private void setupAdvert() {
        // The share-button listener is attached whatever the column, and the advert strip starts
        // hidden.
        advertButton = (Button) findViewById(R.id.shareButton);
        advertButton.setOnClickListener(new ShareClickListener(this));
        advertLayout = (RelativeLayout) findViewById(R.id.advertLayout);
        advertWebView = (WebView) findViewById(R.id.advertWebView);
        adPrefs = getSharedPreferences("com.fx678.finance.ad", MODE_MULTI_PROCESS);
        advertLayout.setVisibility(View.GONE);
        advertTitle = "";
        // Adverts are skipped when no column was passed or when the launch came from home2015.
        if (column != null && !"home2015".equals(come4Source)) {
            // The slot is active when "key" + slot name holds the slot name: for column c1,
            // keyADVERT_c1_DETAIL must hold ADVERT_c1_DETAIL. Favorites (NEWS_SHOU_CANG) never
            // show it.
            if (("ADVERT_" + column + "_DETAIL").equals(adPrefs.getString("key" + "ADVERT_" + column + "_DETAIL", ""))&&!"NEWS_SHOU_CANG".equals(keptColumns)) {
                advertLayout.setVisibility(View.VISIBLE);
                advertUrl = adPrefs.getString("url" + "ADVERT_" + column + "_DETAIL", "");
                advertImageUrl = adPrefs.getString("image_url" + "ADVERT_" + column + "_DETAIL", "");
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
        switch (v.getId()) {
            case R.id.shareButton:
                // An empty advert title becomes a single space before advertUrl is opened in the
                // web view. advertUrl is still null if the slot was never active.
                if ("".equals(advertTitle)) {
                    advertTitle = " ";
                }
                WebViewLauncher launcher = new WebViewLauncher();
                launcher.openWebViewA(this, advertUrl, advertTitle);
                break;
            case R.id.header_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**[步骤1]设置分页Pager适配器 **/
    private void setupPager() {
        // Opened here so that markNewsRead can use it right after this method returns.
        readPrefs = getSharedPreferences("prefs_read_news", MODE_MULTI_PROCESS);
        pagerAdapter = new PushNewsDetailPagerAdapter(this, getSupportFragmentManager());/*[步骤2]*/
        pager = ((ViewPager) findViewById(R.id.pager));
        pager.setAdapter(pagerAdapter);/*[步骤3]*/
        // news_position must be a decimal page index; parseInt throws NumberFormatException on
        // null or non-numeric text.
        pager.setCurrentItem(Integer.parseInt(position));
        pager.setOnPageChangeListener(new PushPageChangeListener(this));

        // The model takes entry 0 of every list and the oid; no pid is set here.
        if(ids != null) {
            if(ids.size() == 1) {
                newsModel = new NewsModel();
                newsModel.setOid(oid);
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
                // When MainA is already on top, the activity just closes; otherwise MainA is
                // started first, whatever the come4 source.
                if (ActivityUtils.isTopActivity(getContext(), "MainA")) {
                    finish();
                    return handled;
                }

                Intent intent = new Intent(getContext(), MainA.class);
                startActivity(intent);
                finish();
                break;
            case R.id.action_favorite:
                toggleFavorite(item);
                break;
            case R.id.action_share_news:
                // From Android M on, sharing goes through the storage-permission check; older
                // versions share at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission();
                } else {
                    shareNews(newsModel);
                }
                 break;
            case R.id.action_bar_toggle:
                if (null != topBar) {
                        // Only the top bar toggles. Below API 11 its visibility follows barsHidden
                        // (true gives INVISIBLE) and the flag flips; the animated path does not
                        // change the flag here.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                            slideBar(topBar, barsHidden);
                        } else {
                            topBar.setVisibility(((barsHidden) ? View.INVISIBLE : View.VISIBLE));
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
        // 1.
        int hasStorage = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStorage != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        } else {
            shareNews(newsModel);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            shareNews(newsModel);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Unlike the non-push screen, the favorite item is never hidden here; the menu goes to
        // handler after 100 ms under code 935.
        Message message = handler.obtainMessage();
        message.obj = menu;
        message.what = 935;
        handler.sendMessageDelayed(message, 100);

        // super is called twice, and the value returned is the one from the second call.
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 更新 系统菜单里面 收藏按钮的 背景和按钮Title
     * 
     * @param item
     * @param isFavorited
     */
    void setFavoriteAppearance(MenuItem item, boolean isFavorited) {
        // The title set here is the state that toggleFavorite reads back, so both strings must
        // match the ones compared there.
        item.setIcon((isFavorited) ? getResources().getDrawable(R.drawable.favored) : getResources().getDrawable(R.drawable.topbar_favor_normal));
        item.setTitle((isFavorited) ? "取消收藏" : "收藏");
   }

    /**
     * 从数据库读取是否已经收藏
     */
    void syncFavorite(Menu menu) {
        // Captures favoriteItem for refreshFavorite and marks it from the store's current kept
        // ids.
        favoriteItem = menu.findItem(R.id.action_favorite);
        ArrayList<String> favoredIds = store.getKeptNewsIds();
        if (newsModel != null && newsModel.getNews_id() != null) {
            setFavoriteAppearance(favoriteItem, favoredIds.contains(newsModel.getNews_id()));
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

    public void toggleFavorite( MenuItem item) {
        // The action follows the item title. 收藏 with an empty article title only starts
        // loadPushNews, with no insert or toast here; with a title it inserts newsModel. 取消收藏
        // deletes by id, and any other title does nothing.
        if (item != null && newsModel != null) {
            if (
                    "收藏".equals(
                            item.getTitle().toString())
                    ) {
                //添加收藏
                if (newsModel.getNews_title().equals("")) {
                    //加载数据
                    loadPushNews();
                } else {
                    store.insertNews(newsModel);
                    setFavoriteAppearance(item, true);
                    Toast.makeText(PushNewsDetailFA.this, "收藏成功", Toast.LENGTH_SHORT).show();
                }
            } else if (
                    "取消收藏".equals(
                            item.getTitle().toString())) {
                store.deleteNews(newsModel.getNews_id());
                setFavoriteAppearance(item, false);

                Toast.makeText(PushNewsDetailFA.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void shareNews(NewsModel newsModel) {
        if (newsModel == null) {
            return;
        }

        // The title comes from the passed model, the link is shareUrl, and no image is attached.
        ShareDialog dialog = new ShareDialog(this, 10003, newsModel.getNews_title());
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
        // and adding 7 gives ",42,7". Nothing is stored when titles is empty.
        if (titles != null && titles.size() > 0) {
            String withIds = readPrefs.getString("read_news_id", "");
            if (!("," + withIds + ",").contains("," + id + ",")) {
                withIds += "," + id;
                readPrefs.edit().putString("read_news_id", withIds).commit();
            }
        }
    }


    public void slideBar(View bar, Boolean appear) {

        // appear true moves the bar down by its height; false brings it from one height down back
        // to 0 over 300 ms, after making it visible.
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(bar, "translationY", appear ? 0 : bar.getHeight(), appear ? bar.getHeight() : 0);
        transAnim.setDuration(300);
        if (!appear) bar.setVisibility(View.VISIBLE);
        transAnim.start();
        // The end listener is attached after start and still fires when the run ends.
        transAnim.addListener(new PushFadeToggleListener(this, bar));
    }


    public void loadPushNews() {
        //--网络请求--
        String webToken = "YOUR_WEB_TOKEN";
        // The request is signed with the server time and a key derived from the article id, and
        // FavoriteSaveCallback receives the response.
        String time = TimeKeyUtils.getServerTime(getContext());
        String key = TimeKeyUtils.signKey(newsModel.getNews_id());

        ApiClient
                .getService()
                .getPushNews(webToken, newsModel.getNews_id(), time, key, new FavoriteSaveCallback(this));
    }



    @Override
    public void onBackPressed() {
        // Same MainA rule as the home button; super.onBackPressed still runs after finish.
        if (ActivityUtils.isTopActivity(getContext(), "MainA")) {
            finish();
        } else {
        Intent intent = new Intent(getContext(), MainA.class);
        startActivity(intent);
            finish();
        }

        super.onBackPressed();
    }

}
