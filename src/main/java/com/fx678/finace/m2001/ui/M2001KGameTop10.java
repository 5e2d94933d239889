/*
 * Shows the K-game leaderboard and comment screen. Four tab buttons drive a ViewPager filled by
 * TabPagerAdapter, and a list shows comments through PublicCommentAdapter with a load-more footer.
 * onCreate builds the pager, views and adapter, then starts LoadCommentsTask, and onResume
 * rebuilds the pager and resets pageIndex. Swipe-to-refresh sends 903 to CommentHandler, and
 * onMessage opens M2001PersonalCenter for the user id it is given.
 */
package com.fx678.finace.m2001.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.m2001.callback.MessageCallback;
import com.fx678.finace.m2001.data.M2001Bean;
import com.fx678.finace.m2001.data.TempMap;
import com.fx678.finace.m2001.loader.JsonParser;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class M2001KGameTop10 extends FragmentActivity implements OnRefreshListener, MessageCallback {

    TabPagerAdapter pagerAdapter;
    ViewPager viewPager;
    ListView listView;
    SwipeRefreshLayout mSwipeLayout;
    EditText commentInput;
    Button commentSubmitButton;
    ProgressBar loadingBar;
    Button[] tabButtons;
    TextView footerText;
    ProgressBar footerProgress;
    PublicCommentAdapter adapter;
    JsonParser loader;
    //用户数据
    TempMap data;
    /**
     * The order here matches page indexes 0 to 3, which are used by onClick and setupPager, and
     * tabButtons is filled in the same order.
     */
    int[] tabIds = {R.id.m2001_topusers_tab1, R.id.m2001_topusers_tab2, R.id.m2001_topusers_tab3, R.id.m2001_topusers_tab4};
    List<M2001Bean.M2001PublicComment> publicComments = null;
    List<M2001Bean.M2001PublicComment> personalComments = null;
    int pageIndex = 0;

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        // onResume also runs right after onCreate, so on first start the pager is built twice.
        // Every call replaces the adapter and returns to the first tab.
        pageIndex = 0;
        setupPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m2001_kgame_top10_a);
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loader = new JsonParser(this);
        tabButtons = new Button[4];
        // The loop bound of 4 must match the length of tabIds.
        for (int i = 0; i < 4; i++) {
            tabButtons[i] = (Button) this.findViewById(tabIds[i]);
        }
        setupPager();
        initViews();
        initAdapter();
        // The comment load starts last, after the list, adapter and footer exist.
        executeTask(new LoadCommentsTask(this));
    }

    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.m2001_topusers_tabA_back:
                finish();
                break;
            case R.id.m2001_topusers_personal:
                i = new Intent(this, M2001PersonalCenter.class);
                /*等于传送个人的ID*/
                i.putExtra("user_id", UserSession.getUserId(this));
                startActivity(i);
                break;
            case R.id.m2001_topusers_tab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.m2001_topusers_tab2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.m2001_topusers_tab3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.m2001_topusers_tab4:
                viewPager.setCurrentItem(3);
                break;
            case R.id.m2001_topusers_game:
                i = new Intent(this, M2001KGameA.class);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    private synchronized void setupPager() {
        pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        viewPager = (ViewPager) this.findViewById(R.id.m2001_topusers_tabpager);
        viewPager.setAdapter(pagerAdapter);
        // Existing listeners are cleared before adding a new one, so repeated calls from onResume
        // do not stack page listeners.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new PageIndicatorListener(this));
        viewPager.setCurrentItem(0);
        // Resets the tab highlights to match setCurrentItem(0).
        tabButtons[0].setBackgroundResource(R.drawable.m2001_tab_yellow);
        tabButtons[1].setBackgroundResource(R.drawable.m2001_tab_white);
        tabButtons[2].setBackgroundResource(R.drawable.m2001_tab_white);
        tabButtons[3].setBackgroundResource(R.drawable.m2001_tab_white);
    }

    @Override
    public void onMessage(String user_id) {
        /*启用了 M2001 PERSONAL的CENTER*/
        Intent i = new Intent(M2001KGameTop10.this, M2001PersonalCenter.class);
        /*等于传送个人的ID*/
        i.putExtra("user_id", user_id);
        startActivity(i);
    }

    /**
     * 初始化VIEW
     */
    private void initViews() {
        listView = (ListView) this.findViewById(R.id.m2001_kgametop10_listview);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.m2001_kgametop10_refresh);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.primary,
                R.color.primary_dark,
                R.color.primary,
                R.color.primary_dark);
        loadingBar = (ProgressBar) this.findViewById(R.id.m2001_loading_progress_bar);
        commentInput = (EditText) this.findViewById(R.id.m2001_kgame_input);
        commentSubmitButton = (Button) this.findViewById(R.id.m2001_kgame_submit);
        commentSubmitButton.setOnClickListener(new CommentSubmitListener(this));
    }

    /**
     * 初始化ARRY ADAPTER
     */
    private void initAdapter() {
        adapter = new PublicCommentAdapter(this, this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.m2001_loadmore, null, false);
        footerText = (TextView) footerView.findViewById(R.id.m2001_load_more_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.m2001_load_more_progress);
        // The footer spinner starts hidden, and showFooterError hides it again.
        footerProgress.setVisibility(View.GONE);
        // The footer is added before setAdapter, because platforms before KitKat throw if a footer
        // is added after the adapter is set.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LoadMoreClickListener(this));
    }


    void executeTask(LoadCommentsTask task) {
        // API level 11 is HONEYCOMB; from there on the thread pool runs the task in parallel with
        // other AsyncTasks.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    void executeFetch(PostCommentTask task, String string) {
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, string);
        } else {
            task.execute(string);
        }
    }

    final Context activityContext() {
        return this;
    }

    public void showList() {
        loadingBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    public void showFooterError() {
        footerText.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void sendMessage(Handler handler, int message) {
        // A new Message is built instead of one taken from the pool; only what is set.
        Message msg = new Message();
        msg.what = message;
        handler.sendMessage(msg);
    }

    /**
     * 显示对话框
     *
     * @param content
     */
    protected void showErrorDialog(String content, int errorNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        // errorNo 1 shows the load-failure text, and any other value adds no message to the
        // dialog.
        switch (errorNo) {
            case 1:
                builder.setMessage("数据加载失败，请稍候重试");
                break;
        }

        builder.setNegativeButton("确认", new DismissDialogListener(this));
        builder.create().show();
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
        // Hides the loading bar when leaving, so it is not left visible on return.
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * 显示提示框
     *
     * @param content
     */
    public void showMessageDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(M2001KGameTop10.this);
        builder.setCancelable(false).setMessage(content).setPositiveButton("确认", new NoOpDialogListener(this)).create().show();
    }

    /**
     * Assigned during construction, so it exists before onCreate and before any refresh callback.
     */
    Handler handler = new CommentHandler(this);

    @Override
    public void onRefresh() {
        // No work happens here; the refresh is handed to handler as message 903.
        handler.sendEmptyMessage(903);
    }
}
