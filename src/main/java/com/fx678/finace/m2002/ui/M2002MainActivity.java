/*
 * Voting screen where the user picks up or down for the USDX and sees the current tallies. Every
 * onResume starts LoadTodayStatisticTask, and applyVoteResult turns its reply into the date title,
 * vote counts and proportional button widths, using cached counts on "error". onClick dispatches
 * by view id. The two vote layouts open a comment dialog carrying a direction code, and the launch
 * view opens the price detail page with the quote held in usdQuote.
 */
package com.fx678.finace.m2002.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.alert.ui.PriceFA;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.m2002.data.M2002Constant;
import com.fx678.finace.m2002.data.USDToday;
import com.fx678.finace.m2002.net.ApiClient;
import com.fx678.finace.m2002.net.CalendarUtil;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class M2002MainActivity extends BaseActivity {

    ApiClient usdRepository;

    SimpleDateFormat dateFormat;

    String userKey = null;
    Date today = null; //今日实际日期
    private Date selectedDate = null; //显示日期

    private Button upVoteLeft;
    private Button downVoteLeft;
    private Button downVoteRight;
    private Button upVoteRight;

    private TextView upCountText;//看涨计数
    private TextView downCountText;//看跌计数
    private TextView titleText;//头部日期文字
    private ImageView commentIcon;
    SharedPreferences prefs;

    /**
     * While true, taps on either vote layout are ignored, so no second vote dialog opens.
     */
    boolean voting = false;
    /**
     * May be null; openPriceDetail then sends placeholder values instead of prices.
     */
    PriceData usdQuote; //美元指数行情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m2002_activity_main);
        setStatusBarColor(R.color.usdx_page_header);

        usdRepository = new ApiClient(this);
        // GMT+8 is used for both parsing and formatting, so the server date string keeps its day
        // regardless of device zone.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        today = new Date();
        titleText = (TextView) findViewById(R.id.date_title_textview);

        commentIcon = (ImageView) findViewById(R.id.favorites_imgbtn);
        upVoteLeft = (Button) findViewById(R.id.buy_icon_left);
        downVoteLeft = (Button) findViewById(R.id.sell_icon_left);
        downVoteRight = (Button) findViewById(R.id.sell_icon_right);
        upVoteRight = (Button) findViewById(R.id.buy_icon_right);

        upCountText = (TextView) findViewById(R.id.buy_text);
        downCountText = (TextView) findViewById(R.id.sell_text);
        // Read once at creation, not on each resume.
        userKey = UserSession.getUserKey(getAppContext());
        commentIcon.setOnClickListener(new MainFinishClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(M2002MainActivity.this);
        // Runs on every resume so the tallies are refetched after returning from another screen.
        new LoadTodayStatisticTask(this).execute();

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(M2002MainActivity.this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_vote_layout://投票看涨
                if (!voting) {
                    // Direction code passed to the dialog: "1" for an up vote, "2" for a down
                    // vote.
                    showVoteDialog("1");
                }
                break;
            case R.id.sell_vote_layout://投票看跌
                if (!voting) {
                    showVoteDialog("2");
                }
                break;
            case R.id.launch:
                openPriceDetail();
                break;
        }
    }

    /**
     * Same weekend roll-forward as the history screen: Saturday plus 2 and Sunday plus 1 land on
     * Monday. The weekday is read once, so the shifts never stack.
     */
    private void updateTitle() {
        String weekday = CalendarUtil.getWeekdayName(selectedDate);
        if (weekday.equals("周六")) {
            selectedDate = CalendarUtil.addDays(selectedDate, 2);
        }
        if (weekday.equals("周日")) {
            selectedDate = CalendarUtil.addDays(selectedDate, 1);
        }
        titleText.setText(dateFormat.format(selectedDate) + " 美元指数的走势预测");
    }

    private void showVoteDialog(String direction) {
        // Shown first so its content exists before the editor and buttons are looked up.
        CommentDialog dialog = new CommentDialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        dialog.show();
        dialog.setCancelable(false);
        EditText commontText = (EditText) dialog.findViewById(R.id.editview);
        Button submitBtn = (Button) dialog.findViewById(R.id.dialog_submit_button);
        // The submit listener receives the direction along with the editor and dialog, tying the
        // chosen side to this dialog's text.
        submitBtn.setOnClickListener(new SubmitCommentClickListener(this, commontText, direction, dialog));
        Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_cancel_button);
        cancelBtn.setOnClickListener(new VoteDialogDismissListener(this, dialog));
    }

    public void showMessage(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false).setMessage(message)
                .setPositiveButton("确认", new MainMessageClickListener(
                        this)).create();
        dialog.show();
    }

    public void openPriceDetail() {
        // When usdQuote is null, the quote extras fall back to "0" for prices, time and p_draw,
        // and to an empty string for the p_start, p_middle and p_end session bounds.
        Intent intentJump = new Intent(this, PriceFA.class);
        intentJump.putExtra("code", "USD");
        intentJump.putExtra("name", "美元指数");
        intentJump.putExtra("selected", "wh");
        intentJump.putExtra("ex", "WH");
        intentJump.putExtra("decimal", "2");
        // 行情页的报价、分时与明细要用该行情的价格和交易时段
        intentJump.putExtra("last", usdQuote == null ? "0" : usdQuote.getPriceLast());
        intentJump.putExtra("lastclose", usdQuote == null ? "0" : usdQuote.getPriceLastClose());
        intentJump.putExtra("open", usdQuote == null ? "0" : usdQuote.getPriceOpen());
        intentJump.putExtra("high", usdQuote == null ? "0" : usdQuote.getPriceHigh());
        intentJump.putExtra("low", usdQuote == null ? "0" : usdQuote.getPriceLow());
        intentJump.putExtra("time", usdQuote == null ? "0" : usdQuote.getPriceQuoteTime());
        intentJump.putExtra("p_start", usdQuote == null ? "" : usdQuote.getPStart());
        intentJump.putExtra("p_middle", usdQuote == null ? "" : usdQuote.getPMiddle());
        intentJump.putExtra("p_end", usdQuote == null ? "" : usdQuote.getPEnd());
        intentJump.putExtra("p_draw", usdQuote == null ? "0" : usdQuote.getPDraw());
        startActivity(intentJump);

    }
    final void applyVoteResult(String result) {//获取看多看空票数，按票数设置按钮比例
        int buyCount = 0, sellCount = 0;
        if (!result.equals("error")) {//服务端数据获取成功,使用服务端数据
            USDToday todayResult = usdRepository.parseToday(result);
            String dateStr = todayResult.getUsd_date();
            try {
                // If the date fails to parse, the title keeps its old value but the counts are
                // still applied.
                selectedDate = dateFormat.parse(dateStr);
                updateTitle();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            buyCount = todayResult.getUp();
            sellCount = todayResult.getDown();
            // Same bare preference file and keys as the history screen, so a failed fetch on
            // either screen falls back to the last counts either one saved.
            prefs = getSharedPreferences(M2002Constant.PREFS_USDX, Context.MODE_MULTI_PROCESS);
            prefs.edit().putInt(M2002Constant.VOTE_UP, buyCount).commit();
            prefs.edit().putInt(M2002Constant.VOTE_DOWN, sellCount).commit();
        } else {//服务端数据获取失败,使用缓存数据,如果缓存数据也没有，那么两项都应该是0
            prefs = getSharedPreferences(M2002Constant.PREFS_USDX, Context.MODE_MULTI_PROCESS);
            buyCount = prefs.getInt(M2002Constant.VOTE_UP, 0);
            sellCount = prefs.getInt(M2002Constant.VOTE_DOWN, 0);
        }
        //设置统计数到UI
        upCountText.setText(String.valueOf(buyCount) + "票");
        downCountText.setText(String.valueOf(sellCount) + "票");
        //通过weight 重新设置按钮的尺寸（以两两投票比例尺寸），实现看涨看跌的比例关系
        upVoteLeft.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, buyCount));
        downVoteRight.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, sellCount));
        downVoteLeft.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, sellCount));
        upVoteRight.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, buyCount));
    }


}
