/*
 * Splash screen that decides which USDX screen to open. onCreate goes fullscreen and posts message
 * 273 to LogoHandler after one second. checkCachedDate takes the trading date from a cached unix
 * time when one exists and otherwise starts LoadTodayTask; onDataLoaded handles a server reply.
 * Both store today's date, then finish the splash after opening one of two screens. The comment
 * history opens if the user's saved vote date matches today and the vote flag is set; otherwise
 * the voting screen opens.
 */
package com.fx678.finace.m2002.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.m2002.data.M2002Constant;
import com.fx678.finace.m2002.data.USDToday;
import com.fx678.finace.m2002.net.ApiClient;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;

public class M2002LogoView extends Activity{
    ApiClient usdRepository;
    SharedPreferences prefs;

    QuoteParser quoteParser = new QuoteParser();

    Handler splashHandler = new LogoHandler(this);

    @Override
    public void onResume(){
        super.onResume();

        MobclickAgent.onResume(M2002LogoView.this);
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(M2002LogoView.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, hence before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m2002_intro_view);

        usdRepository = new ApiClient(this);

        // Holds the splash for 1000 ms; what code 273 triggers is up to LogoHandler.
        splashHandler.sendEmptyMessageDelayed(273, 1000L);
    }
    private void startDateLoading() {
        LoadTodayTask loadTask = new LoadTodayTask(this);
        // From API 11, execute() runs tasks one at a time on a shared serial executor, so the
        // thread pool keeps this load from waiting behind other tasks. Older versions already run
        // execute() in parallel.
        if(android.os.Build.VERSION.SDK_INT >=11){
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else {
            loadTask.execute();
        }
    }

    final Context context() {
        return this;
    }

    /**
     * A reply of "error" matches neither branch, so no screen is opened and the splash stays.
     */
    public void onDataLoaded(String result) {
        if(!result.equals("error")){//得到服务端当前日期
            USDToday todayResult = usdRepository.parseToday(result);
            String dateStr= todayResult.getUsd_date();

            // The user key is appended, so vote date and vote flag are kept per account.
            prefs = getSharedPreferences(M2002Constant.PREFS_USDX+ UserSession.getUserKey(this), Context.MODE_MULTI_PROCESS);
            String dateNative = prefs.getString(M2002Constant.VOTE_DATE, "");
            boolean ifvote = prefs.getBoolean(M2002Constant.IF_VOTE, false);
            prefs.edit().putString(M2002Constant.DATE_TODAY, dateStr).commit();
            // Both conditions are needed: a flag left over from an earlier day fails the date
            // match and sends the user to vote again.
            if (dateStr.equals(dateNative) && ifvote) {//已经投票
                startActivity(new Intent(this, M2002CommentHistory.class));
                finish();
            } else {//未投票，需要到首页去投票
                startActivity(new Intent(this, M2002MainActivity.class));
                finish();
            }
        }
    }
    public void checkCachedDate(){
        // A missing or empty cached unix time falls back to asking the server.
        prefs = getSharedPreferences("htsetting", Context.MODE_MULTI_PROCESS);
        String timeStr  =  prefs.getString("unixtime","");
        if(timeStr == null || "".equals(timeStr)){
            startDateLoading();
        }else {
            // Formatted as yyyy-MM-dd so it compares directly with the stored vote date.
            String dateStr = TimeKeyUtils.formatTimestampAlt(timeStr,"yyyy-MM-dd");
            prefs = getSharedPreferences(M2002Constant.PREFS_USDX+UserSession.getUserKey(this), Context.MODE_MULTI_PROCESS);
            String dateNative = prefs.getString(M2002Constant.VOTE_DATE, "");
            boolean ifvote = prefs.getBoolean(M2002Constant.IF_VOTE, false);
            prefs.edit().putString(M2002Constant.DATE_TODAY, dateStr).commit();

            MyApplication.logger.log("date_str->" + dateStr);
            MyApplication.logger.log("date_native->" + dateNative);
            MyApplication.logger.log("if_vote->" + ifvote);

            if (dateStr.equals(dateNative) && ifvote) {//已经投票
                startActivity(new Intent(this, M2002CommentHistory.class));
                finish();
            } else {//未投票，需要到首页去投票
                startActivity(new Intent(this, M2002MainActivity.class));
                finish();
            }
        }
    }

    public void showError(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(
                        "确认",
                        new LogoFinishClickListener(
                                this)).create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
