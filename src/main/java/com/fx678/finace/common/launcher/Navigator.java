/*
 * Static helpers that start app screens, open URLs and send analytics events through
 * MobclickAgent. Ad helpers read a SharedPreferences file written elsewhere. They show a button or
 * image only when the stored key matches the expected one, and wire a click listener with the
 * stored title and URL. Web pages go through WebViewLauncher, and the cache helper deletes the app
 * cache's contents recursively. No state is kept between calls.
 */
package com.fx678.finace.common.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fx678.finace.R;
import com.fx678.finace.a1005.ui.RssNewsA;
import com.fx678.finace.news.ui.NewsDetailViewFA;
import com.fx678.finace.share.ShareDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

public class Navigator {
    /**
     * The detail screen takes parallel lists, so each single value is wrapped in a one-element
     * list, and position "0" selects it.
     */
    public static void startNewsDetail(Context context, String newsId, String newsTitle, String newsTime, String newsImage, String oid) {
        ArrayList<String> newsIds = new ArrayList<>(); newsIds.add(newsId);
        ArrayList<String> newsTitles = new ArrayList<>(); newsTitles.add(newsTitle);
        ArrayList<String> newsTimes = new ArrayList<>(); newsTimes.add(newsTime);
        ArrayList<String> newsImages = new ArrayList<>(); newsImages.add(newsImage);
        ArrayList<String> newsColumns = new ArrayList<>(); newsColumns.add("NEWS_TOU_TIAO");
        Intent intent = new Intent(context, NewsDetailViewFA.class);
        intent.putStringArrayListExtra("newsData_ids", newsIds);
        intent.putStringArrayListExtra("newsData_titles", newsTitles);
        intent.putStringArrayListExtra("newsData_times", newsTimes);
        intent.putStringArrayListExtra("newsData_images", newsImages);
        intent.putStringArrayListExtra("newsData_columns", newsColumns);
        intent.putExtra("news_position", "0");
        intent.putExtra("come4", "home2015");
        intent.putExtra("oid", oid);
        context.startActivity(intent);
    }


    /**
     * oid is fixed to "1" here, and market goes into the "excode" extra.
     */
    public static void startRssNewsWithCode(Context context, String market, String code, String nc, String name){
        Intent intent = new Intent(context, RssNewsA.class);
        intent.putExtra("oid", "1");
        intent.putExtra("excode", market);
        intent.putExtra("code", code);
        intent.putExtra("nc", nc);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * Unlike startRssNewsWithCode, this passes the caller's oid and a cid and sets no code extras.
     */
    public static void startRssNewsByOid(Context context, String oid, String cid, String title){
        Intent intent = new Intent(context, RssNewsA.class);
        intent.putExtra("oid", oid);
        intent.putExtra("cid", cid);
        intent.putExtra("name", title);
        context.startActivity(intent);
    }

    public static void trackEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, eventName);
    }

    /**
     * The event name gets an "M_" prefix, so "SETTINGS" is logged as "M_SETTINGS" before the
     * activity starts.
     */
    public static void startTrackedActivity(Context context, String eventName, Class clazz) {
        MobclickAgent.onEvent(context, "M_" + eventName);
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    /**
     * Logs an "M_"-prefixed event, then starts the caller's intent as given.
     */
    public static void startTrackedIntent(Context context, Intent intent, String eventName) {
        MobclickAgent.onEvent(context, "M_" + eventName);
        context.startActivity(intent);
    }

    /**
     * A null bundle is skipped, so the activity starts with no extras.
     */
    public static void startActivityWithExtras(Context context, Bundle extras, Class clazz) {
        Intent intent = new Intent(context, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    /**
     * Title and URL arrive in the opposite order to openWebViewA's parameters and are swapped back
     * here.
     */
    public static void trackAndOpenWebPage(Context context, String eventCategory, String pageTitle, String pageUrl){
        MobclickAgent.onEvent(context, eventCategory);
        WebViewLauncher webViewLauncher = new WebViewLauncher();
        webViewLauncher.openWebViewA(context, pageUrl, pageTitle);
    }

    public static void openWebPage(Context context, String pageTitle, String pageUrl) {
        WebViewLauncher webViewLauncher = new WebViewLauncher();
        webViewLauncher.openWebViewA(context, pageUrl, pageTitle);
    }

    public static void trackAndOpenWebPageB(Context context, String eventCategory, String pageTitle, String pageUrl){
        MobclickAgent.onEvent(context, eventCategory);
        WebViewLauncher webViewLauncher = new WebViewLauncher();
        webViewLauncher.openWebViewB(context, pageUrl, pageTitle);
    }

    /**
     * Unlike rateApp, nothing is caught here, so if no app can handle the URL the exception
     * reaches the caller.
     */
    public static void trackAndOpenUrl(Context context, String eventName, String url) {
        MobclickAgent.onEvent(context, eventName);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri01 = Uri.parse(url);
        intent.setData(uri01);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri01 = Uri.parse(url);
        intent.setData(uri01);
        context.startActivity(intent);
    }

    /**
     * If no store app handles the market URI, startActivity throws and a toast is shown instead.
     */
    public static void rateApp(Context context) {
        MobclickAgent.onEvent(context, "M_SCORE");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.fx678.finace"));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "抱歉，设备上没有找到可以打分的软件", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The target URL is set before showShareDialog, so the dialog has it when it opens.
     */
    public static void shareApp(Context context) {
        MobclickAgent.onEvent(context, "M_SHARE");
        ShareDialog dialog = new ShareDialog(context, 10003, "示例资讯 - 专业的外汇黄金媒体，为用户提供最快最全的行情资讯服务");
        dialog.setTargetUrl("http://data.example/static/share/index.html");
        dialog.showShareDialog();
    }

    /**
     * The button is hidden first and shown only when the stored key matches. For keyAd "HOME",
     * "keyADVERT_HOME" must equal "ADVERT_HOME", and then "urlADVERT_HOME" and "titleADVERT_HOME"
     * are read. A null button is ignored.
     */
    public static void bindAdButton(Context context, Button adButton, String keyAd) {
        if (adButton != null) {
            adButton.setVisibility(View.GONE);
            // MODE_MULTI_PROCESS makes the prefs reload from disk, so ad data written by another
            // process is seen.
            SharedPreferences prefs = context.getSharedPreferences("com.fx678.finance.ad", android.content.Context.MODE_MULTI_PROCESS);
            String key = "ADVERT_" + keyAd;
            if (key.equals(prefs.getString("keyADVERT_" + keyAd, ""))) {
                adButton.setVisibility(View.VISIBLE);
                String outurl = prefs.getString("urlADVERT_" + keyAd, "");
                // A missing title falls back to a fixed placeholder label.
                String title = prefs.getString("titleADVERT_" + keyAd, "广告位");
                adButton.setText(title);
                AdButtonListener adButtonListener = new AdButtonListener(context, keyAd, title, outurl);
                adButton.setOnClickListener(adButtonListener);
            }
        }
    }

    /**
     * Same matching as bindAdButton, but the button is looked up by id in the activity. The
     * context must be an Activity that has advertText, since there is no null check.
     */
    public static void bindAdButtonInActivity(Context context, String keyAd) {
        Button adButton = (Button) ((Activity) context).findViewById(R.id.advertText);
        adButton.setVisibility(View.GONE);
        SharedPreferences prefs = context.getSharedPreferences("com.fx678.finance.ad", android.content.Context.MODE_MULTI_PROCESS);
        String key = "ADVERT_" + keyAd;
        if (key.equals(prefs.getString("keyADVERT_" + keyAd, ""))) {
            adButton.setVisibility(View.VISIBLE);
            String outurl = prefs.getString("urlADVERT_" + keyAd, "");
            String title = prefs.getString("titleADVERT_" + keyAd, "广告位");
            adButton.setText(title);
            AdTextListener adTextListener = new AdTextListener(context, keyAd, title, outurl);
            adButton.setOnClickListener(adTextListener);
        }
    }

    /**
     * Same as bindAdButtonInActivity, but searches the given view and attaches AdUrlListener.
     */
    public static void bindAdButtonInView(Context context, View view, String keyAd) {
        Button adButton = (Button) view.findViewById(R.id.advertText);
        adButton.setVisibility(View.GONE);
        SharedPreferences prefs = context.getSharedPreferences("com.fx678.finance.ad", android.content.Context.MODE_MULTI_PROCESS);
        String key = "ADVERT_" + keyAd;
        if (key.equals(prefs.getString("keyADVERT_" + keyAd, ""))) {
            adButton.setVisibility(View.VISIBLE);
            String outurl = prefs.getString("urlADVERT_" + keyAd, "");
            String title = prefs.getString("titleADVERT_" + keyAd, "广告位");
            adButton.setText(title);
            AdUrlListener adUrlListener = new AdUrlListener(context, keyAd, title, outurl);
            adButton.setOnClickListener(adUrlListener);
        }
    }

    /**
     * Like the button variants, but it loads the stored "image_urlADVERT_" address into the image
     * with Glide. The clickable image is also made focusable.
     */
    public static void bindAdImage(Context context, View view, String keyAd) {
        ImageView adImageView = (ImageView) view.findViewById(R.id.advertImage);
        adImageView.setVisibility(View.GONE);
        SharedPreferences prefs = context.getSharedPreferences("com.fx678.finance.ad", android.content.Context.MODE_MULTI_PROCESS);
        String key = "ADVERT_" + keyAd;
        if (key.equals(prefs.getString("keyADVERT_" + keyAd, ""))) {
            adImageView.setVisibility(View.VISIBLE);
            adImageView.setFocusable(true);
            String outurl = prefs.getString("urlADVERT_" + keyAd, "");
            String navigateUrl = prefs.getString("image_urlADVERT_" + keyAd, "");
            String title = prefs.getString("titleADVERT_" + keyAd, "广告位");

            Glide.with(context).load(navigateUrl).into(adImageView);
            AdImageListener adImageListener = new AdImageListener(context, keyAd, title, outurl);
            adImageView.setOnClickListener(adImageListener);
        }
    }


    /**
     * The suffix is appended to every pref key, so keyAd "HOME" with suffix "_2" checks
     * "keyADVERT_HOME_2" against "ADVERT_HOME_2". The listener receives keyAd and suffix
     * separately.
     */
    public static void bindAdImageWithSuffix(Context context, View view, String keyAd, String suffix) {
        ImageView adImageView = (ImageView) view.findViewById(R.id.advertImage);
        adImageView.setVisibility(View.GONE);
        SharedPreferences prefs = context.getSharedPreferences("com.fx678.finance.ad", android.content.Context.MODE_MULTI_PROCESS);
        String key = "ADVERT_" + keyAd + suffix;
        if (key.equals(prefs.getString("keyADVERT_" + keyAd + suffix, ""))) {
            adImageView.setVisibility(View.VISIBLE);
            adImageView.setFocusable(true);

            String outurl = prefs.getString("urlADVERT_" + keyAd + suffix, "");
            String navigateUrl = prefs.getString("image_urlADVERT_" + keyAd + suffix, "");
            String title = prefs.getString("titleADVERT_" + keyAd + suffix, "广告位");

            Glide.with(context).load(navigateUrl).into(adImageView);
            AdImageSuffixListener adImageSuffixListener = new AdImageSuffixListener(context, keyAd, suffix, title, outurl);
            adImageView.setOnClickListener(adImageSuffixListener);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call. The toast
     * uses the application context.
     */
    public static void dial(Context context, String phoneNumber){
        Intent intent01 = new Intent(Intent.ACTION_DIAL);
        intent01.setData(Uri.parse("tel:" + phoneNumber));
        try{
            context.startActivity(intent01);
        } catch (Exception e) {
            Toast.makeText(context.getApplicationContext(), "(｡•ˇ‸ˇ•｡) 您的设备貌似不能打电话...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the contents of the internal cache directory are removed; the directory itself stays.
     */
    public static void clearCache(Context context) {
        clearDirectory(context.getCacheDir());
    }

    /**
     * Children are cleared before delete because File.delete fails on a non-empty directory. A
     * plain file returns at once since isDirectory is false.
     */
    private static void clearDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File file : directory.listFiles()) {
                clearDirectory(file);
                file.delete();
            }
        }
    }

}
