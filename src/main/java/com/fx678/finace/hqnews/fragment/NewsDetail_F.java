package com.fx678.finace.hqnews.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.fx678.finace.R;
import com.fx678.finace.m1010.data.NewsModel;
import com.fx678.finace.m1010.data.NewsResponse;
import com.fx678.finace.m1010.listener.ShareUrlListener;
import com.fx678.finace.m1010.image.ImageLoader;
import com.fx678.finace.news.ui.NewsDetailViewFA;
import com.fx678.finace.news.ui.ZoomImageActivity;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.share.ShareDialog;

import java.net.URLDecoder;
import java.util.ArrayList;

/*
 * 新闻详情的fragment
 */
public class NewsDetail_F extends Fragment{

    private String newsId, newsColumn,newsTitle,fromSource;
    WebView webView;
    /**
     * Filled only from the arguments in onCreateView; share() takes its title for the dialog.
     */
    private NewsModel newsModel;
    RelativeLayout loadingLayout;
    RelativeLayout errorLayout;
    /**
     * Built in onCreateView from column, oid and newsId; shareWithPlatform always shares this URL,
     * whatever link it is given.
     */
    String detailUrl;
    /**
     * Raw string last passed to getJson by page script; it stays null until the page calls the
     * bridge and is sent unchanged to ZoomImageActivity.
     */
    String imageUrls;
    View rootView;
    private  ShareUrlListener shareListener;
    /**
     * Used in this class to build the detail URL for each column.
     */
    private ImageLoader urlBuilder;
    private String oid;
    private String pid;
    boolean jsEnabled = true;
    boolean zoomEnabled = true;
    ProgressBar progressBar;
    public FlagChangeListener callback;

    String webOid,webNewsId,webTitle,webImage,webPublish;

    /**
     * Re-applies settings, chrome client and JS bridge each time the fragment returns, turning
     * JavaScript back on after onStop; onActivityCreated runs before the first onResume, so
     * webView is already set here.
     */
    @Override
    public void onResume(){
        super.onResume();
        setupWebView();
    }

    /**
     * Keeps page scripts from running while the fragment is not visible; the null check covers a
     * stop before onActivityCreated assigned webView.
     */
    @Override
    public void onStop(){
        super.onStop();

        if (webView !=null){
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    /**
     * A failing cast is rethrown with the activity name, so a host that does not implement
     * ShareUrlListener fails at attach time.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            shareListener = (ShareUrlListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ShareUrlListener");
        }
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        // getActivity() can be null once the fragment is detached, so the menu is inflated only
        // while attached.
        if (getActivity()!=null){
            getActivity().getMenuInflater().inflate(R.menu.news_detail_menu, menu);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        urlBuilder = new ImageLoader(getActivity());
        rootView = inflater.inflate(R.layout.fragment_news_detail, container, false);
        progressBar = (ProgressBar)rootView.findViewById(R.id.progress);
        // The fragment must be created with an arguments Bundle; a missing key gives a null
        // string, not an error.
        newsId = getArguments().getString("news_id");
        newsColumn = getArguments().getString("news_column");
        newsTitle = getArguments().getString("news_title");
        fromSource = getArguments().getString("come4");
        oid = getArguments().getString("oid");
        pid = getArguments().getString("pid");
        errorLayout = (RelativeLayout)rootView.findViewById(R.id.error_layout);
        loadingLayout = (RelativeLayout)rootView.findViewById(R.id.loading_layout);
        //通过相应的列名和新闻id拼接出目标url
        if ("column_hq_news_yb".equals(newsColumn)){
            detailUrl = urlBuilder.buildYbUrl(oid,newsId);
        } else if("column_hq_news".equals(newsColumn)){
            detailUrl = urlBuilder.buildHqUrl(oid, newsId);
        } else if ("news_column_magzine".equals(newsColumn)){
            // Magazine pages are the only ones that also need pid.
            detailUrl = urlBuilder.buildMagazineUrl(oid,pid,newsId);
        } else if ("NEWS_TOU_TIAO".equals(newsColumn)){
            detailUrl = urlBuilder.buildTouTiaoUrl(oid, newsId);
        }else {
            // Each test calls equals on the constant, so a null or unlisted column lands here
            // safely, e.g. "NEWS_TUI_JIAN" from handleNewsUrl.
            detailUrl = urlBuilder.buildNewsUrl(oid, newsId);
        }

        //传递该url给宿主Activity（用来实现分享功能）
        shareListener.setShareUrl(detailUrl + "&share=android");
        //设置分享内容所对应的newsModel
        newsModel = new NewsModel();
        // Only the arguments are used here; nothing is fetched to fill the model.
        newsModel.setNews_id(newsId);
        newsModel.setNews_title(newsTitle);
        newsModel.setNews_time(getArguments().getString("news_time"));
        newsModel.setNews_image(getArguments().getString("news_image"));


        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //根据url加载详情
        webView = (WebView)rootView.findViewById(R.id.web_view);

        //按用户设置的字号显示
        applyTextSize(UserSession.getWebViewTextSize(getActivity()));

        // Needs webView assigned above; together with the onResume that follows, the settings are
        // applied twice on first show.
        setupWebView();

        webView.setDownloadListener(new DetailDownloadListener(this));
        webView.setWebViewClient(new NewsDetailWebViewClient(this));
        // Posting defers ReloadTask to the WebView's message queue, so it runs after the download
        // and page clients above are in place.
        webView.post(new ReloadTask(this));
    }

    /**
     * Called from onActivityCreated and again from every onResume.
     */
    private void setupWebView(){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new NewsDetailChromeClient(NewsDetail_F.this));
        webView.getSettings().setSupportZoom(true);//支持页面放大
        webView.getSettings().setUseWideViewPort(true);//自适应
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUserAgentString("appcomfx678financeandroid_" + webView.getSettings().getUserAgentString());

        //获取新闻中的图片列表
        loadImageScripts();
        //添加js交互接口
        addJsInterface();

    }

    public void setCallback(FlagChangeListener callback) {
        this.callback = callback;
    }

    /**
     * progress indexes textSizes, so valid values are 0 to 4, e.g. 2 selects NORMAL and 4 LARGEST;
     * -1 leaves the size as it is.
     */
    private void applyTextSize(int progress) {
        if (progress > -1 && webView != null) {
            webView.getSettings().setTextSize(textSizes[progress]);
            webView.reload();
        }
    }

    /**
     * Ordered from smallest to largest so a stored setting maps directly to an index.
     */
    private WebSettings.TextSize[] textSizes = new WebSettings.TextSize[]{WebSettings.TextSize.SMALLEST, WebSettings.TextSize.SMALLER,
            WebSettings.TextSize.NORMAL, WebSettings.TextSize.LARGER, WebSettings.TextSize.LARGEST};

    //处理URL scheme
    public void handleNewsUrl(WebView view,String url){
        // Removing the scheme and host leaves the bare query, e.g. "oid=3&nid=7&title=A" splits
        // into three params giving webOid "3", webNewsId "7" and webTitle "A".
        String query = url.replace("news://htmdata.fx678.com?", "");
        String[] params = query.split("&");

        // Keys are matched with contains in this order, so a param goes to the first key text it
        // contains, and that text is removed wherever it appears in it.
        for (int i = 0;i<params.length ;i++){
            if (params[i].contains("oid=")){
                 webOid = params[i].replace("oid=","");
            }else if (params[i].contains("nid=")){
                webNewsId = params[i].replace("nid=","");
            }else if (params[i].contains("title=")){
                webTitle = params[i].replace("title=","");
            }else if (params[i].contains("picture=")){
                webImage = params[i].replace("picture=", "");
            }else if (params[i].contains("publish=")){
                webPublish = params[i].replace("publish=","");
            }
        }

        NewsResponse.News bean = new NewsResponse.News();
        bean.setOid(webOid);
        bean.setNewsID(webNewsId);
        // A fixed column that none of the tests in onCreateView match.
        bean.setNewsColumn("NEWS_TUI_JIAN");
        String title = webTitle;
        // The title arrives URL-encoded; if decoding throws, including for a null webTitle, the
        // raw value is kept.
        try {
            title = URLDecoder.decode(webTitle, "UTF-8");
        } catch (Exception e) {
        }

        bean.setNewsTitle(title);
        bean.setNewsTime(webPublish);
        bean.setFirstColImage(webImage);
        openDetailActivity(bean);
    }

    /**
     * Shares with no image, using the article title and the same "&share=android" suffix that
     * onCreateView adds.
     */
    public void share(String targetPlatform,String shareUrl){
        ShareDialog shareDialog = new ShareDialog(getActivity(), 10003,newsModel.getNews_title());
        shareDialog.setTargetUrl(shareUrl + "&share=android");
        shareDialog.setShareImage(null);
        shareDialog.setImageUrl(null);

        shareDialog.dispatchShare(targetPlatform);
    }

    /**
     * The platform is the last character of the link, e.g. a link ending in "type=2" gives "2";
     * the remainder must be non-empty for substring to succeed.
     */
    void shareWithPlatform(String targetUrl){
        String subUrl = targetUrl.replace("news://htmdata.fx678.com?","");
        String targetPlatform;
        targetPlatform = subUrl.substring(subUrl.length() - 1, subUrl.length());

        share(targetPlatform,detailUrl);
    }

    /**
     * Packs the single article as one-element lists with position "0", starts the detail activity,
     * then finishes the current one so the new article replaces this screen instead of stacking on
     * it.
     */
    public void openDetailActivity(NewsResponse.News newsBean) {
        //层层包装，传递消息给NewsDetailView
        ArrayList<String> newsData_ids_detail = new ArrayList<String>();
        ArrayList<String> newsData_titles_detail = new ArrayList<String>();
        ArrayList<String> newsData_times_detail = new ArrayList<String>();
        ArrayList<String> newsData_image_detail = new ArrayList<String>();
        ArrayList<String> newsData_columns_detail = new ArrayList<String>();

        newsData_ids_detail.add(newsBean.getNewsID());
        newsData_titles_detail.add(newsBean.getNewsTitle());
        newsData_times_detail.add(newsBean.getNewsTime());
        newsData_image_detail.add(newsBean.getFirstColImage());
        newsData_columns_detail.add(newsBean.getNewsColumn());


        Intent intent = new Intent(getActivity(), NewsDetailViewFA.class);
        Bundle b = new Bundle();

        b.putStringArrayList("newsData_ids",newsData_ids_detail);
        b.putStringArrayList("newsData_titles", newsData_titles_detail);
        b.putStringArrayList("newsData_times", newsData_times_detail);
        b.putStringArrayList("newsData_images", newsData_image_detail);
        b.putStringArrayList("newsData_columns", newsData_columns_detail);
        b.putString("news_column", newsBean.getNewsColumn());

        b.putString("oid", newsBean.getOid());
        b.putString("news_position","0");
        intent.putExtras(b);
        startActivity(intent);

        getActivity().finish();
    }


    /**
     * 加载图片js
     */
    final void loadImageScripts() {
        // These calls have an effect only if the loaded page defines functions with these names.
        webView.loadUrl("javascript:" + "native_android_get_images()");
        webView.loadUrl("javascript:" + "native_image_register_click()");
    }


    /**
     * 打开缩放图片
     *
     * @param url 点击的图片地址
     */
    final void openZoomImage(String url) {
        url = url.replace("image:", "http:");
        Intent intent = new Intent();
        Bundle b = new Bundle();
        // May still be null if the page has not yet called getJson.
        b.putString("ImgUrls", imageUrls);
        b.putString("CurrentUrl", url);
        intent.setClass(getActivity(), ZoomImageActivity.class);
        intent.putExtras(b);
        startActivity(intent);
    }


    @SuppressLint("JavascriptInterface")
    private void addJsInterface() {

        // From API 17 only methods annotated with @JavascriptInterface are exposed to page script,
        // so the annotated class is used there; both register under the same name.
        if (Build.VERSION.SDK_INT >= 17){
            webView.addJavascriptInterface(new JavascriptInterface18(getActivity()),"jsonlistener");
        }else {
            webView.addJavascriptInterface(new JavascriptInterface16(getActivity()),"jsonlistener");
        }
    }

    /**
     * Bridge for API levels below 17; getJson writes into the enclosing fragment's imageUrls.
     */
    public class JavascriptInterface16 {
        private Context context;

        public JavascriptInterface16(Context context){
            this.context = context;
        }

        public void getJson(String getHtml) {
            imageUrls = getHtml;
        }
    }

    /**
     * Bridge for API 17 and up; the annotation on getJson is what makes it callable from the page.
     */
    public class JavascriptInterface18 {
        private Context context;

        public JavascriptInterface18(Context context){
            this.context = context;
        }

        @JavascriptInterface
        public void getJson(String getHtml) {
            imageUrls = getHtml;
        }
    }

}
