/*
 * Hosts the calendar screen: a ViewPager fed by CalendarPagerAdapter, a sliding tab strip, a title
 * bar whose text follows the page, and a date button shown only on the first tab. As the
 * ActionCallback of the calendar fragment, onMessage routes a date string through CalendarHandler
 * to the button. onMessageDetail stores the share title and text and starts ScreenShotTask, whose
 * ShareTask reports back to that same handler. The helper classes read and write this activity's
 * package-private fields directly, so screenshotPath, screenshotSaved, shareDate and shareContent
 * carry state between the steps.
 */
package com.fx678.finace.m1006.view;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.home.ui.MainA;
import com.fx678.finace.m1006.fragment.ActionCallback;
import com.fx678.finace.m1006.fragment.CalendarFragment;
import com.fx678.finace.m1010.view.SlidingTabLayout2;
import com.umeng.analytics.MobclickAgent;

public class M1006FA extends BaseActivity implements ActionCallback {

    TextView titleView;
    ViewPager viewPager;
    CalendarPagerAdapter pagerAdapter;
    SlidingTabLayout2 tabLayout;
    /**
     * Tab titles in page order; both the pager's page count and the title bar index into this
     * array.
     */
    String[] titles = {"财经日历", "央行动态", "美国数据", "各国数据"};
    String screenshotPath;
    boolean screenshotSaved;
    String shareDate;
    String shareContent;
    private String[] weekdayNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private String selectedDate = "";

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1006_calendar);

        titleView = (TextView) findViewById(R.id.txt_top_titlebar_title);
        // Kept in a static field so the other classes reach it through the class; onDestroy clears
        // it.
        dateButton = (Button) findViewById(R.id.btn_top_titlebar_btn);

        setupViews();

        Navigator.bindAdButtonInActivity(getActivityContext(), "CALENDAR");

    }

    private void sendMessage(int msg, String content) {
        // Reuses a pooled message carrying the code in what and the text in obj, handled on the
        // main thread by CalendarHandler.
        Message message = handler.obtainMessage();
        message.what = msg;
        message.obj = content;
        handler.sendMessage(message);
    }

    private void setupViews() {

        viewPager = (ViewPager) findViewById(R.id.calendar_viewpager);
        tabLayout = (SlidingTabLayout2) findViewById(R.id.calendar_tabs);
        pagerAdapter = new CalendarPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(false, new ZoomPageTransformer(this));

        // Title offset of half the display width, e.g. 540 px on a 1080 px screen.
        tabLayout.setTitleOffset(getScreenWidth() / 2);
        tabLayout.setViewPager(viewPager);
        tabLayout.setSelectedDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.bg_news_topic_tab_selected));
        // 滑动后更改标题
        tabLayout.setOnPageChangeListener(new PageChangeListener(this));
        viewPager.setCurrentItem(0);

        MobclickAgent.onEvent(getActivityContext(), "M_CALENDAR_CAL");

    }

    private int getScreenWidth() {
        return getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * A field initializer, so the handler exists once the activity is constructed, before onCreate
     * and before any fragment can call back.
     */
    final Handler handler = new CalendarHandler(this);

    /**
     * 在日期按钮上显示 CalendarFragment 选中的日期
     */
    @Override
    public void onMessage(String text) {
        sendMessage(896, text);
    }

    /**
     * 截屏并分享 CalendarFragment 的内容
     */
    @Override
    public void onMessageDetail(String title, String content) {
        shareDate = title;
        shareContent = content;
        // From Honeycomb on, plain execute runs tasks one at a time on a shared serial executor;
        // naming the thread pool keeps the screenshot from waiting behind other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new ScreenShotTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, title);
        } else {
            new ScreenShotTask(this).execute(title);
        }
    }

    @Override
    public void onBackPressed() {
        MainA.handleBackPressed();
    }

    /**
     * Static, so it can outlive this instance; only the activity whose layout holds this exact
     * button clears it.
     */
    static Button dateButton;

    @Override
    protected void onDestroy() {
        // Skips clearing if a newer instance has already put its own button here; when it does
        // clear, CalendarFragment's copy is released as well, so neither static field keeps the
        // view.
        if (dateButton == findViewById(R.id.btn_top_titlebar_btn)) {
            if (CalendarFragment.actionButton == dateButton) {
                CalendarFragment.actionButton = null;
            }
            dateButton = null;
        }
        super.onDestroy();
    }
}
