/*
 * Shows the day's USDX up/down vote tallies and the comment list once the user has voted. onCreate
 * binds the views and a GMT+8 date formatter, and every onResume starts a comment fetch and a
 * statistics task, so returning to the screen reloads both. applyVoteResult turns a server reply
 * into the date title, vote counts and button widths. It caches the counts in shared preferences
 * so that an "error" reply falls back to the last saved numbers. Pull-to-refresh, the two header
 * icons, list taps and the comment dialog are each handled by listener or handler objects that are
 * given this activity.
 */
package com.fx678.finace.m2002.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.m2002.data.M2002Constant;
import com.fx678.finace.m2002.data.USDComment;
import com.fx678.finace.m2002.data.USDToday;
import com.fx678.finace.m2002.net.ApiClient;
import com.fx678.finace.m2002.net.CalendarUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class M2002CommentHistory extends BaseActivity implements OnRefreshListener {
    ApiClient usdRepository;

    java.text.SimpleDateFormat dateFormat;
    /**
     * Starts as device time, is replaced by the server date in applyVoteResult, and is then moved
     * off weekends by updateDateTitle.
     */
    Date currentDate = null;

    TextView titleText;

    Button upVoteLeft;
    Button downVoteLeft;
    Button downVoteRight;
    Button upVoteRight;
    TextView upCountText;
    TextView downCountText;
    SharedPreferences prefs;

    ListView commentList;
    private ImageView commentIcon;
    private ImageView statisticIcon;

    CommentAdapter commentAdapter;
    List<USDComment> comments = null;
    List<USDComment> cachedComments = null;

    ProgressBar footerProgress;
    TextView footerText;

    Button backButton;
    /**
     * Built at field initialization with this activity, so it exists before onCreate wires
     * pull-to-refresh to it.
     */
    Handler refreshHandler = new RefreshHandler(this);
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m2002_activity_usdx_comment_history);
        setStatusBarColor(R.color.usdx_page_header);
        usdRepository = new ApiClient(this);
        backButton = (Button) findViewById(R.id.nav_left_imgbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commentList = (ListView) findViewById(R.id.request_query_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.red_hot, R.color.red_dark, R.color.red_hot,
                R.color.red_dark);
        // Parsing and formatting share this GMT+8 zone, so a server date string comes back out as
        // the same day whatever the device zone is.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        currentDate = new Date();
        titleText = (TextView) findViewById(R.id.date_title_textview);
        upVoteLeft = (Button) findViewById(R.id.buy_icon_left);
        downVoteLeft = (Button) findViewById(R.id.sell_icon_left);
        downVoteRight = (Button) findViewById(R.id.sell_icon_right);
        upVoteRight = (Button) findViewById(R.id.buy_icon_right);
        upCountText = (TextView) findViewById(R.id.buy_text);
        downCountText = (TextView) findViewById(R.id.sell_text);
        commentIcon = (ImageView) findViewById(R.id.favorites_imgbtn);
        commentIcon.setOnClickListener(new CommentIconClickListener(this));
        statisticIcon = (ImageView) findViewById(R.id.statistic_imgbtn);
        statisticIcon.setOnClickListener(new StatisticIconClickListener(this));
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(M2002CommentHistory.this);
        // Runs on every resume, not just the first, so the list and tallies refresh after
        // returning from another screen.
        loadComments(0);
        new LoadStatisticTask(this).execute();
    }

    private void loadComments(int action) {
        new FetchCommentsTask(this).execute(action);
    }

    private void initViews() {
        commentAdapter = new CommentAdapter(this, this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so the ListView can attach it as a footer.
        View footView = inflater.inflate(R.layout.listview_foot_view, null, false);
        footerText = (TextView) footView.findViewById(R.id.text);
        footerProgress = (ProgressBar) footView.findViewById(R.id.progress);
        // The footer spinner starts hidden, leaving only the footer text visible.
        footerProgress.setVisibility(View.GONE);
        // Added before setAdapter, which older ListView versions require for footers.
        commentList.addFooterView(footView);
        commentList.setAdapter(commentAdapter);
        commentList.setOnItemClickListener(new CommentItemClickListener(this));
    }

    /**
     * Call after the comment data changes: it makes the list visible and tells the adapter to
     * redraw.
     */
    public void refreshList() {
        commentList.setVisibility(View.VISIBLE);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Starts a LoadCommentsTask with the given action code.
     */
    public void loadStatistic(int action) {
        new LoadCommentsTask(this).execute(action);
    }

    private void postWhat(Handler handler, int what) {//发送刷新消息机制
        Message message = new Message();
        message.what = what;
        handler.sendMessage(message);
    }

    /**
     * The dialog is not cancelable, so the user must press the confirm button. Only code 1 sets
     * message text; any other code shows the button alone.
     */
    protected void showErrorDialog(String message, int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        switch (code) {
            case 1:
                builder.setMessage("数据加载失败，请稍候重试");
                break;
        }
        builder.setNegativeButton("确认", new NoOpClickListener(
                this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRefresh() {
        // The refresh work itself happens in RefreshHandler when it receives code 903.
        refreshHandler.sendEmptyMessage(903);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(M2002CommentHistory.this);
    }

    /**
     * Takes either a raw server reply or the literal "error". A reply is parsed for the date and
     * the up/down counts, which are then saved. "error" reads the last saved counts instead,
     * defaulting to 0 when nothing was saved.
     */
    final void applyVoteResult(String result) {
        int buyCount = 0, sellCount = 0;
        if (!result.equals("error")) {
            USDToday todayResult = usdRepository.parseToday(result);
            String dateStr = todayResult.getUsd_date();
            try {
                // On a parse failure the stack trace is printed and the title keeps its previous
                // date, while the counts below are still applied.
                currentDate = dateFormat.parse(dateStr);
                updateDateTitle();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            buyCount = todayResult.getUp();
            sellCount = todayResult.getDown();
            // The bare prefix is the file name here, not the per-user one, so the tallies are
            // shared across accounts and with the main voting screen.
            prefs = getSharedPreferences(
                    M2002Constant.PREFS_USDX, Context.MODE_MULTI_PROCESS);
            prefs.edit().putInt(M2002Constant.VOTE_UP, buyCount).commit();
            prefs.edit().putInt(M2002Constant.VOTE_DOWN, sellCount).commit();

        } else {
            prefs = getSharedPreferences(
                    M2002Constant.PREFS_USDX, Context.MODE_MULTI_PROCESS);
            buyCount = prefs.getInt(M2002Constant.VOTE_UP, 0);
            sellCount = prefs.getInt(M2002Constant.VOTE_DOWN, 0);
        }

        if (buyCount != 0 && sellCount != 0) {
            float buyWeight = (float) buyCount / (buyCount + sellCount);
            float sellWeight = (float) sellCount / (buyCount + sellCount);
            upCountText.setText(String.valueOf(buyCount) + "票");
            downCountText.setText(String.valueOf(sellCount) + "票");
        } else {
            upCountText.setText(String.valueOf(buyCount) + "票");
            downCountText.setText(String.valueOf(sellCount)
                    + "票");
        }

        // Width 0 with the count as weight makes each button's width proportional to its count
        // among the weights in its row. For example, 30 up and 10 down votes in one row give 3/4
        // and 1/4 of the width.
        upVoteLeft.setLayoutParams(new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, buyCount));
        downVoteRight.setLayoutParams(new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, sellCount));
        downVoteLeft.setLayoutParams(new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, sellCount));
        upVoteRight.setLayoutParams(new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, buyCount));
    }

    public void showMessage(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false).setMessage(message)
                .setPositiveButton("确认", new HistoryMessageClickListener(
                        this)).create();
        dialog.show();
    }

    /**
     * Weekend dates roll forward to Monday: Saturday plus 2, Sunday plus 1. The weekday is read
     * once before both checks, so after a Saturday shift the Sunday check still sees Saturday and
     * does not add another day.
     */
    private void updateDateTitle() {
        String weekday = CalendarUtil.getWeekdayName(currentDate);
        if (weekday.equals("周六")) {
            currentDate = CalendarUtil.addDays(currentDate, 2);
        }
        if (weekday.equals("周日")) {
            currentDate = CalendarUtil.addDays(currentDate, 1);
        }
        titleText.setText(dateFormat.format(currentDate)
                + " 美指的走势预测");
    }

    final void showCommentDialog() {
        // The dialog is shown before its views are looked up, since a Dialog creates its content
        // when first shown.
        CommentDialog dialog = new CommentDialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        dialog.show();
        dialog.setCancelable(false);
        EditText editor = (EditText) dialog.findViewById(R.id.editview);
        Button submitButton = (Button) dialog.findViewById(R.id.dialog_submit_button);
        // The submit listener gets the editor and the dialog, tying the typed text to the dialog
        // that holds it.
        submitButton.setOnClickListener(new CommentPostClickListener(this, editor, dialog));
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel_button);
        cancelButton.setOnClickListener(new DismissClickListener(this, dialog));
    }
}
