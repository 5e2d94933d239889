/*
 * Runs a chart trading game. A background task loads an instrument and its bar list through
 * JsonParser, and the bars are shown in a KlineView. The buy and sell buttons go fully long, fully
 * short, or close the open position. Each bar passed to onKlineReceived sets busy and goes to
 * uiHandler, and a trade button acts only while busy is set, then clears it, so each received bar
 * allows at most one trade action. Closed trades compound the game equity from 100000, and the
 * period dialog turns the result into a level from -10 to 10.
 */
package com.fx678.finace.m2001.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.ProgressHelper;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.m2001.callback.ErrorCallback;
import com.fx678.finace.m2001.callback.KlineDataCallback;
import com.fx678.finace.m2001.callback.SimpleCallback;
import com.fx678.finace.m2001.data.KGameData;
import com.fx678.finace.m2001.data.M2001Data;
import com.fx678.finace.m2001.loader.JsonParser;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 这个ACTIVITY 其实是一个K图.
 *
 */
public class M2001KGameA extends Activity implements KlineDataCallback, SimpleCallback, ErrorCallback {

    /**
     * A new dialog is created on every call to showPeriodDialog.
     */
    PeriodOptionsDialog optionsDialog;
    ProgressDialog loadingDialog;
    KlineView chartView;
    private LinearLayout chartContainer;
    /**
     * Position state: 0 means flat, 1 means long (set by openLong) and 2 means short (set by
     * openShort). closePosition puts it back to 0, and the buy and sell cases in onClick branch on
     * it.
     */
    int positionType;
    private Button buyButton;
    private Button sellButton;
    private LinearLayout toolbarLayout;
    ImageButton backButton;
    TextView percentText;
    private TextView positionText;
    /**
     * Filled by applyKlineData. While it is null or empty, the back button finishes at once, and
     * onComplete and onFailure post nothing.
     */
    List<KGameData> dataList;
    String excode;
    String codeName;
    String excodeName;
    String code;
    String klineType;
    String decimal;
    /* 训练才开始设置用户的资金为 10万 */
    private int initialFunds = 100000;
    /**
     * Game funds after the last closed trade. 0 means no trade has closed yet, and updateProfit
     * then starts from initialFunds; a zero result is likewise treated as a fresh start.
     */
    private int equity;
    /**
     * Holds refreshProfitText's estimate for the open position, so equity itself is not changed by
     * that estimate.
     */
    private int equityInt;
    /**
     * Close price of the bar returned when the position was opened. While it is 0, both profit
     * methods do nothing.
     */
    private float entryPrice;
    private float profitRatio;
    float currentPrice;
    String defaultType = "1";
    int mode = 0;
    boolean unusedFlag;
    String unusedM;
    String unusedC;
    String unusedO;
    ProgressHelper progressHelper;
    NetworkUtil networkUtil = new NetworkUtil();
    DecimalFormat percentFormat = NumberFormats.FOUR_DECIMAL_PLACE_FORMAT;
    JsonParser loader = new JsonParser(this);
    /**
     * 水平
     */
    int level = 0;
    /**
     * Set by onKlineReceived and cleared by each trade action, which gates the buttons to one
     * action per received bar.
     */
    private boolean busy;
    /**
     * Percentage result passed to levelFromPercent. It keeps its last value while equity is 0.
     */
    float profitPercent = 0.0F;
    boolean dirty = false;
    private View decorView;
    /**
     * Created in the field initializer, so it already exists before any callback can post to it.
     */
    Handler uiHandler = new GameHandler(this);
    String periodLabel = null;
    /**
     * While false, both the back key and the back button pause the chart instead of leaving the
     * screen.
     */
    boolean allowExit = false;

    @Override
    public void onResume() {
        super.onResume();

        // 页面开始
        MobclickAgent.onResume(this);
        // The back button is visible only while the activity is resumed; onPause hides it again.
        backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();

        // 页面结束
        MobclickAgent.onPause(this);
        backButton.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, or Android throws, so it
        // comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m2001_kgame_activity);
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbarLayout = (LinearLayout) findViewById(R.id.m2001_kgame_toolbar);
        buyButton = (Button) findViewById(R.id.m2001kgb_buy);
        sellButton = (Button) findViewById(R.id.m2001kgb_sell);
        decorView = getWindow().getDecorView();

        chartContainer = (LinearLayout) findViewById(R.id.m2001_kgb_b);
        // The chart view is built in code and placed inside the m2001_kgb_b container, not
        // inflated from the layout.
        chartView = new KlineView(this);
        chartContainer.addView(chartView);
        backButton = (ImageButton) findViewById(R.id.m2001_kgb_back);

        progressHelper = new ProgressHelper();
        loadingDialog = new ProgressDialog(this);
        percentText = (TextView) findViewById(R.id.m2001kgb_iszz);

        positionText = (TextView) findViewById(R.id.m2001_kgb_kong);


        mode = 0;

        // If the "m2001_startdialog" flag is true, loading starts at once with all-null arguments.
        // Otherwise the start dialog is shown and its buttons decide what happens next.
        // MODE_MULTI_PROCESS makes the read see values written by other processes.
        SharedPreferences sharedPreferences = getSharedPreferences("tlogin_config", MODE_MULTI_PROCESS);
        boolean dialogFlag = sharedPreferences.getBoolean("m2001_startdialog", false);
        /**
         * 只点一次
         */
        if (dialogFlag) {
            loadKline(null, null, null);
        } else {
            showStartDialog();
        }

    }

    /**
     * 弹出对话框
     */
    private void showStartDialog() {
        // The dialog cannot be cancelled, so the user has to press confirm or cancel. Both
        // listeners receive this activity and the dialog.
        final TipDialog dialog = new TipDialog(this, R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Button confirmButton = (Button) dialog.findViewById(R.id.m2001_kgb_confirm);
        Button cancelButton = (Button) dialog.findViewById(R.id.m2001_kgb_cancel);
        confirmButton.setOnClickListener(new ConfirmClickListener(this, dialog));
        cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // With bars loaded, back pauses the chart while allowExit is false and does nothing
            // here once it is true. With no bars, the screen finishes.
            case R.id.m2001_kgb_back:
                if (dataList != null && dataList.size() > 0) {
                    if (!allowExit) {
                        setChartPaused(true);
                    }
                } else {
                    finish();
                }
                break;
            /**
             * 当前为0 选择buybutton 改变buybutton样式
             */
            case R.id.m2001kgb_buy:
                // When flat, buy opens a long position. Otherwise it closes the position, which
                // covers the short case, where openShort has relabelled the buy button as close.
                if (positionType == 0) {
                    openLong();
                } else {
                    closePosition();
                }
                break;
            case R.id.m2001kgb_sell:
                // This mirrors the buy case: when flat it opens a short position, otherwise it
                // closes the current one.
                if (positionType == 0) {
                    openShort();
                } else {
                    closePosition();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 做多
     */
    private void openLong() {
        // Acts only once per received bar. The sell button becomes the close button and the buy
        // button is hidden. The entry price is the close of the item returned by selectItem(1),
        // and that close must parse as a float or parseFloat throws.
        if (busy) {
            buyButton.setVisibility(View.INVISIBLE);
            sellButton.setVisibility(View.VISIBLE);
            sellButton.setText("平仓");
            positionType = 1;
            KGameData kData = chartView.selectItem(1);
            if (null != kData) {
                entryPrice = Float.parseFloat(kData.getClose());
            }
            positionText.setTextColor(getResources().getColor(R.color.red));
            positionText.setText("全仓做多");
            busy = false;
        }
    }

    /**
     * 沽空
     */
    private void openShort() {
        // Mirror of openLong: the buy button becomes the close button, the position is marked 2,
        // and the entry price comes from selectItem(2).
        if (busy) {
            buyButton.setVisibility(View.VISIBLE);
            sellButton.setVisibility(View.INVISIBLE);
            buyButton.setText("平仓");
            positionType = 2;
            KGameData kData = chartView.selectItem(2);
            if (null != kData) {
                entryPrice = Float.parseFloat(kData.getClose());
            }
            positionText.setTextColor(getResources().getColor(R.color.green));
            positionText.setText("全仓做空");
            busy = false;
        }
    }

    final void closePosition() {
        // Restores both buttons to their long and short labels. It passes 4 to selectItem after a
        // long position and 3 after a short one.
        if (busy) {
            buyButton.setVisibility(View.VISIBLE);
            buyButton.setText(getResources().getString(R.string.m2001_kgb_long));
            sellButton.setVisibility(View.VISIBLE);
            sellButton.setText(getResources().getString(R.string.m2001_kgb_short));
            positionText.setTextColor(getResources().getColor(R.color.persontotal_total));
            positionText.setText("没有仓位");
            if (positionType == 1) {
                chartView.selectItem(4);
            } else if (positionType == 2) {
                chartView.selectItem(3);
            }
            // updateProfit must run before positionType is reset, because it branches on 1 or 2;
            // with 0 it would leave equity unchanged.
            updateProfit();
            positionType = 0;
            busy = false;
        }
    }

    /* 做完一笔交易就更新利润水平获取的 */
    private void updateProfit() {
        // Example for a first long trade with entry 100 and current 110: rate is 0.1, so equity
        // becomes 110000. If a short trade then has entry 110 and current 99, rate is -0.1, and (1
        // - rate) * 110000 gives 121000. The int cast truncates any fraction.
        if (entryPrice != 0.0F) {
            float rate = (currentPrice - entryPrice) / entryPrice;
            if (equity == 0) {
                if (positionType == 1) {
                    equity = (int) ((rate + 1) * initialFunds);
                } else if (positionType == 2) {
                    equity = (int) ((1 - rate) * initialFunds);
                }
            } else {
                if (positionType == 1) {
                    equity = (int) ((rate + 1) * equity);
                } else if (positionType == 2) {
                    equity = (int) ((1 - rate) * equity);
                }
            }
            // The ratio is measured against initialFunds, not against the equity before this
            // trade, so it is the cumulative game result; 121000 gives 0.21.
            profitRatio = (float) (equity - initialFunds) / initialFunds;
            // Zero or a gain is shown in red, and a loss in green.
            if (profitRatio > 0 || profitRatio == 0) {
                percentText.setTextColor(getResources().getColor(R.color.red));
            } else {
                percentText.setTextColor(getResources().getColor(R.color.green));
            }
            // 更新上方右侧的水平比例
            percentText.setText(percentFormat.format(profitRatio * 100) + "%");
        }
    }

    final void refreshProfitText() {
        if (entryPrice != 0.0F) {
            // equity is copied first, so that a state with no closed trade is handled the same way
            // updateProfit handles it.
            equityInt = Integer.parseInt("" + equity);
            // Same formula as updateProfit, but the result goes into equityInt, giving the result
            // as if the open position closed at currentPrice. For example, equity 110000 with a
            // long entry of 110 and a current price of 121 gives equityInt 121000 and a ratio of
            // 0.21.
            float rate = (currentPrice - entryPrice) / entryPrice;
            if (equityInt == 0) {
                if (positionType == 1) {
                    equityInt = (int) ((rate + 1) * initialFunds);
                } else if (positionType == 2) {
                    equityInt = (int) ((1 - rate) * initialFunds);
                }
            } else {
                if (positionType == 1) {
                    equityInt = (int) ((rate + 1) * equity);
                } else if (positionType == 2) {
                    equityInt = (int) ((1 - rate) * equity);
                }
            }
            profitRatio = (float) (equityInt - initialFunds) / initialFunds;
            if (profitRatio > 0 || profitRatio == 0) {
                percentText.setTextColor(getResources().getColor(R.color.red));
            } else {
                percentText.setTextColor(getResources().getColor(R.color.green));
            }
            // 更新上方右侧的水平比例
            percentText.setText(percentFormat.format(profitRatio * 100) + "%");
        }
    }

    /* 加载KLINE的数据 */
    final void loadKline(String excode, String code, String type) {
        // 判断网络是否可用
        if (NetworkUtil.isNetworkAvailable(this)) {
            //根据API不同选择不同的执行方法
            LoadDataTask task = new LoadDataTask(this);
            // From HONEYCOMB on, the thread pool executor lets this task run alongside other
            // AsyncTasks instead of queuing on the default serial executor. Without a network,
            // only a toast is shown and nothing is retried.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, excode, code, type);
            } else {
                task.execute(excode, code, type);
            }

        } else {
            //没网络的情况
            Toast.makeText(getApplicationContext(), "网络差，无法加载数据...", Toast.LENGTH_LONG).show();
        }
    }

    final void loadList() {
        // 判断网络是否可用
        if (NetworkUtil.isNetworkAvailable(this)) {
            //根据API不同选择不同的执行方法
            SubmitTask task = new SubmitTask(this);
            // Same dispatch as loadKline, but SubmitTask takes no arguments.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }

        } else {
            //没网络的情况
            Toast.makeText(getApplicationContext(), "网络差，无法加载数据...", Toast.LENGTH_LONG).show();
        }
    }


    /* 调用 LOADER接口 */
    final synchronized void applyKlineData(String excode, String code, String klineType) {
        // Fetches on the calling thread and is synchronized, so two calls cannot interleave their
        // field writes. An exception stops the copying where it occurs and is swallowed, so fields
        // later in the sequence keep their earlier values.
        try {
            M2001Data data = loader.fetchRandomKline();
            dataList = data.getKlineList();
            excodeName = data.getKline().getExcodeName();
            this.excode = data.getKline().getExcode();
            codeName = data.getKline().getCodeName();
            this.code = data.getKline().getCode();
            this.klineType = data.getKline().getKlineType();
            decimal = data.getKline().getDecimal();
        } catch (Exception e) {
        }
    }


    private void postMessage(int msg) {
        uiHandler.sendEmptyMessage(msg);
    }

    /**
     * 弹出dialog
     */

    public synchronized void showPeriodDialog() {
        // For example, equity 125000 gives (25000 * 100) / 100000 = 25, and levelFromPercent then
        // returns 3. While equity is 0, the previous percentage is kept.
        if (equity != 0) {
            profitPercent = (equity - initialFunds) * 100.0F / initialFunds;
        }
        if ("min1".equals(klineType)) {
            periodLabel = "1分钟";
        } else if ("min5".equals(klineType)) {
            periodLabel = "5分钟";
        } else if ("min15".equals(klineType)) {
            periodLabel = "15分钟";
        } else if ("min30".equals(klineType)) {
            periodLabel = "30分钟";
        } else if ("min60".equals(klineType)) {
            periodLabel = "1小时";
        } else if ("hr2".equals(klineType)) {
            periodLabel = "2小时";
        } else if ("hr4".equals(klineType)) {
            periodLabel = "4小时";
        } else if ("day".equals(klineType)) {
            periodLabel = "日线";
        } else if ("week".equals(klineType)) {
            periodLabel = "周线";
        } else if ("month".equals(klineType)) {
            periodLabel = "月线";
        }
        // Computed before the dialog is built, so the dialog's listeners can read the current
        // level and period label from this activity.
        level = levelFromPercent(profitPercent);
        // Each call builds a new dialog that cannot be cancelled. Each of its five buttons gets a
        // listener holding this activity.
        optionsDialog = new PeriodOptionsDialog(this, R.style.dialog);
        optionsDialog.setCancelable(false);
        optionsDialog.show();
        ImageButton imageButtonRestart = (ImageButton) optionsDialog.findViewById(R.id.m2001_kgb_period_restart);
        ImageButton imageButtonExit = (ImageButton) optionsDialog.findViewById(R.id.m2001_kgb_period_exit);
        ImageButton imageButtonShare = (ImageButton) optionsDialog.findViewById(R.id.m2001_kgb_period_share);
        Button upButton = (Button) optionsDialog.findViewById(R.id.m2001_kgb_period_upload);
        Button contButton = (Button) optionsDialog.findViewById(R.id.m2001_kgb_period_continue);
        imageButtonRestart.setOnClickListener(new RestartClickListener(this));
        imageButtonExit.setOnClickListener(new ExitClickListener(this));
        imageButtonShare.setOnClickListener(new ShareClickListener(this));
        upButton.setOnClickListener(new QuitClickListener(this));
        contButton.setOnClickListener(new ContinueClickListener(this));
    }


    //划分成21个档次,-10~+10
    public int levelFromPercent(float percent) {
        // Bounds are strict, so a boundary value falls into the lower band: exactly 10 gives 1, 35
        // gives 4, and -15 gives -2. Anything above 90 gives 10. -100 or lower, and NaN, match no
        // branch and return 0.
        int level = 0;
        if (percent > 90) {
            level = 10;
        } else if (percent > 80) {
            level = 9;
        } else if (percent > 70) {
            level = 8;
        } else if (percent > 60) {
            level = 7;
        } else if (percent > 50) {
            level = 6;
        } else if (percent > 40) {
            level = 5;
        } else if (percent > 30) {
            level = 4;
        } else if (percent > 20) {
            level = 3;
        } else if (percent > 10) {
            level = 2;
        } else if (percent > 0) {
            level = 1;
        } else if (percent == 0) {
            level = 0;
        } else if (percent > -10) {
            level = -1;
        } else if (percent > -20) {
            level = -2;
        } else if (percent > -30) {
            level = -3;
        } else if (percent > -40) {
            level = -4;
        } else if (percent > -50) {
            level = -5;
        } else if (percent > -60) {
            level = -6;
        } else if (percent > -70) {
            level = -7;
        } else if (percent > -80) {
            level = -8;
        } else if (percent > -90) {
            level = -9;
        } else if (percent > -100) {
            level = -10;
        }
        return level;
    }

    /**
     * 由下面的回调来处理
     */


    /*
     * 通过OBJ返回的数据会被处理
     */
    @Override
    public void onKlineReceived(KGameData obj) {
        // busy is set before posting, so the trade buttons unlock for this bar. The bar travels to
        // uiHandler as obj with what 292, using a pooled Message.
        busy = true;
        Message msg = this.uiHandler.obtainMessage();
        msg.obj = obj;
        msg.what = 292;
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onComplete() {
        // Posts 293 only when bars have loaded.
        if (dataList != null && dataList.size() > 0)
            postMessage(293);
    }

    public void setChartPaused(boolean paused) {
        chartView.setPause(paused);
    }

    @Override
    public void onFailure() {
        // Posts 294 only when bars have loaded.
        if (dataList != null && dataList.size() > 0)
            postMessage(294);
    }


    @Override
    public void onBackPressed() {
        // Pauses the chart instead of leaving until allowExit becomes true.
        if (!allowExit) {
            setChartPaused(true);
        } else {
            super.onBackPressed();
        }
    }
}
