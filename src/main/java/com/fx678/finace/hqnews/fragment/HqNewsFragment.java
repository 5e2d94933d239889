/*
 * Shows a paged news list fetched with getHQNews, inside a pull-to-refresh list with a status
 * footer. onViewCreated reads the fragment arguments, builds the views and asks for the first
 * page. loadNews signs the request and hands it to a callback, and handleResponse merges each
 * reply into newsList, re-applies read marks and updates the footer text. Read news IDs are kept
 * as one comma-separated string in shared preferences: markRead writes it and refreshReadState
 * reads it back. openNewsDetail starts the detail screen for a single item, and onRefresh empties
 * the list and reloads from the first page.
 */
package com.fx678.finace.hqnews.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.m1010.data.NewsResponse;
import com.fx678.finace.m1010.storage.NewsStore;
import com.fx678.finace.news.ui.NewsDetailViewFA;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HqNewsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

	private SwipeRefreshLayout refreshLayout;  //刷新控件

    private ListView listView;

    private View footerView;

    private NewsStore newsStore;

    private ActionCallback listener;

    private ProgressBar progressBar;

    private TextView statusText;

    /**
     * Colour read from resources in onViewCreated; it stays 0 until then.
     */
    int normalColor;

    /**
     * Column tag from the arguments. handleResponse stamps it onto every loaded item, and
     * initViews and openNewsDetail branch on it.
     */
    String newsColumn = null;

    private int upColor;

    private int downColor;

    /**
     * Comma-separated exchange|code pairs, three entries.
     */
    private String quoteCodes = "WH|USD,WGJS|XAU,NYMEX|CONC";

    /**
     * Column id from the arguments. It goes to NewsStore, and to the detail screen unless the
     * item's column is NEWS_SHIYOU.
     */
    public String oid = "";

    HqNewsAdapter adapter;

    /**
     * Request parameters kept from the arguments so onRefresh can repeat the same query. excode
     * may be null, and string concatenation in loadNews then signs the text null in its place.
     */
    String excode, code, nc;

    /**
     * Null until the first successful reply. Later successful replies are appended to it.
     */
    List<NewsResponse.News> newsList;

    private SharedPreferences readPrefs;//阅读新闻偏好设置

    /**
     * Adds newsid to the stored read list only once. The stored value is comma-prefixed, such as
     * ,5,12, and a comma is added to its end before the search so the match covers the whole ID:
     * for newsid 1 the test looks for ,1, in ,5,12, and fails, so ,5,12,1 is written. Nothing is
     * recorded while the adapter or list is still null, and commit writes synchronously.
     */
    public void markRead(String newsid){
        if(adapter != null && newsList != null){
            String read_news_id = readPrefs.getString("read_news_id", "");
            if(!(read_news_id + ",").contains("," + newsid + ",")){
                read_news_id+=("," + newsid);
                readPrefs.edit().putString("read_news_id", read_news_id).commit();
            }
        }
    }

    //刷新已读状态
    public synchronized void refreshReadState()
    {
        // Only ever sets state 1. Clearing stale marks is left to handleResponse, which resets
        // every item to 0 before calling here. The same comma-wrapped search as in markRead keeps
        // ID 1 from matching 12.
        if(adapter != null && newsList != null && newsList.size() > 0){

            String read_news_id = readPrefs.getString("read_news_id", "");
            for(int i = 0; i < newsList.size(); i++)
            {
                if((read_news_id + ",").contains("," + newsList.get(i).getNewsID() + ",")) newsList.get(i).setReadState(1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    final Handler handler = new NewsHandler(this);

    /**
     * Indexed by the number of decimal places, so index 2 gives the two-decimal format.
     */
    private DecimalFormat[] decimalFormats = new DecimalFormat[] {//用于保留小数点后几位
            NumberFormats.noDecimalFormat,		//0
            NumberFormats.oneDecimalFormat,		//1
            NumberFormats.twoDecimalFormat,		//2
            NumberFormats.threeDecimalFormat,	//3
            NumberFormats.fourDecimalFormat		//4
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host activity does not implement ActionCallback, the cast throws, the exception
        // is swallowed and listener stays null. showLoadResult then does nothing.
        try{
            listener = (ActionCallback) activity;
        }catch(Exception e){

        }
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
		super.onActivityCreated(savedState);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_hqnews, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
		super.onViewCreated(view, savedState);
		normalColor = getResources().getColor(R.color.text_obvious_color);
        readPrefs = getActivity().getSharedPreferences("prefs_read_news", Context.MODE_MULTI_PROCESS);//已读偏好设置
        // initViews below calls equals on this value, so the news_column argument must be present
        // before the views are built.
        newsColumn = getArguments().getString("news_column");//获取栏目名称
        oid = getArguments().getString("oid");//获取oid
        // NewsStore is keyed by the oid argument.
        newsStore = new NewsStore(getActivity(), oid);//新闻存储
        upColor = getResources().getColor(R.color.up_color);
        downColor = getResources().getColor(R.color.down_color);

		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);//设置刷新监听器
		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color)); //设置颜色
		
		// Builds the list, footer and adapter. statusText and progressBar come from the footer and
		// must exist before loadNews calls showLoading.
		initViews(view);

        // 没有 excode(RssNewsA 只传 oid)时取全部场内新闻
        excode = getArguments().getString("excode");
        code = getArguments().getString("code");
        nc = getArguments().getString("nc");
        // Position 0 asks for the first page.
        loadNews(excode, code, nc, "0");
	}

    final boolean canRefresh()
    {
        return true;
    }

    /**
     * Switches the footer to its spinner while a request is in flight; showLoadResult switches it
     * back.
     */
    private void showLoading(){
        listener.showProgress();
        statusText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Stops any pull-to-refresh animation and puts the given text in the footer. It does nothing
     * when listener is null or after onDestroy has cleared refreshLayout, so a late reply cannot
     * touch released views.
     */
    void showLoadResult(String text){
        if(listener != null && refreshLayout != null){
            listener.hideProgress();
            refreshLayout.setRefreshing(false);//刷新停止
            statusText.setText(text);//显示结果信息
            statusText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     *
     * @param excode  市场标识
     * @param code  合约代码
     * @param nc  品种代码
     * @param position 起始位置（"0"或上一页最后一条新闻的ID）
     */
    final void loadNews(String excode, String code, String nc, String position)
    {
        showLoading();

        String date = TimeKeyUtils.getServerTime(getActivity());
        // The signed text is excode, code, nc, position and date joined with no separator. The
        // same date value is sent along with the key.
        String skey = TimeKeyUtils.signKey(excode+code+nc+position+date);

        ApiClient.getService().getHQNews("YOUR_API_KEY", excode, code, nc, position, date, skey,
                new NewsListCallback(this, position));
    }

    void handleResponse(NewsResponse resp) {
        // Replies that arrive after the fragment is detached are dropped, because getResources
        // below needs an attached fragment.
        if(!isAdded()) return;
        // Any code other than 0 empties the footer text and leaves newsList as it was.
        if(!resp.code.equals("0"))  //加载不正常 则显示相应的提示
        {
            showLoadResult("");
            return;
        }
        else  //正常显示加载更多或者无新闻显示出来
        {
            // A page with fewer than 30 items counts as the end. For example, 12 items shows the
            // last-item text, while 30 or more shows the load-more text.
            if( resp.getList().size() < 30 ) showLoadResult(getResources().getString(R.string.list_last_item));
            else showLoadResult(getResources().getString(R.string.list_auto_more));


            // A null or empty list is replaced by the reply's own list object. A non-empty list
            // gets the new items appended, so the first reply after onRefresh clears the list
            // replaces it.
            if(newsList != null && newsList.size() > 0) newsList.addAll(resp.getList());
            else newsList = resp.getList();

            //设置栏目并重置已读状态
            for(NewsResponse.News news : newsList)
            {
                // Every item, old and new, is re-stamped and reset to unread. Read marks therefore
                // come only from preferences, through refreshReadState.
                news.setNewsColumn(newsColumn);
                news.setReadState(0);
            }
            //刷新已读状态
            refreshReadState();
            //通知刷新
            if(adapter != null) adapter.notifyDataSetChanged();

            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.sendEmptyMessage(932);
    }

    @Override
    public void onDestroy() {
		super.onDestroy();
		// Views are released here. The null check on refreshLayout in showLoadResult depends on
		// this to ignore late replies.
		statusText = null;
		progressBar = null;
        listView = null;
		refreshLayout = null;
	}

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initViews(View view) {
        // addFooterView is called before setAdapter, which older ListView releases require.
        adapter = new HqNewsAdapter(this);
        listView = (ListView) view.findViewById(R.id.listView);

        //初始化页脚（请稍后...）
        footerView = ((LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.footview_layout, null, false);

        // The status text and spinner are looked up inside the footer, not the fragment layout, so
        // they exist even in the NEWS_SHOU_CANG column, where the footer is never added to the
        // list.
        statusText = (TextView) footerView.findViewById(R.id.status_text);
        progressBar = (ProgressBar) footerView
                .findViewById(R.id.status_progressbar);

        statusText.setVisibility(View.GONE);

        //如果不是收藏夹界面，则加入
        if(!newsColumn.equals("NEWS_SHOU_CANG"))listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HqNewsItemClickListener(this));
    }

    public void openNewsDetail(List<NewsResponse.News> ipoList, int position){

        // Each tap is counted as a tracker event before navigation.
        MyApplication.tracker.onEvent("hqnews todetail");//统计
        // The detail screen receives parallel one-element lists, one per field, so news_position 0
        // always points at the tapped item.
        ArrayList<String> nid = new ArrayList<String>();
        ArrayList<String> ntitle = new ArrayList<String>();
        ArrayList<String> ntime = new ArrayList<String>();
        ArrayList<String> nimage = new ArrayList<String>();
        ArrayList<String> ncolumn = new ArrayList<String>();

        nid.add(ipoList.get(position).getNewsID());
        ntitle.add(ipoList.get(position).getNewsTitle());
        ntime.add(ipoList.get(position).getNewsTime());
        nimage.add(ipoList.get(position).getFirstColImage());
        // The column entry is fixed to column_hq_news whatever the item's own column is.
        ncolumn.add("column_hq_news");

        Intent intent = new Intent(getActivity(), NewsDetailViewFA.class);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("newsData_ids", nid);
        bundle.putStringArrayList("newsData_titles", ntitle);
        bundle.putStringArrayList("newsData_times", ntime);
        bundle.putStringArrayList("newsData_images", nimage);
        bundle.putStringArrayList("newsData_columns", ncolumn);
        // Every branch below overwrites this oid: NEWS_SHIYOU items get 201 and all others get the
        // fragment's oid. Only the three named columns also pass news_keeped_columns.
        bundle.putString("oid", ipoList.get(position).getOid());
        if("NEWS_SHIYOU".equals(ipoList.get(position).getNewsColumn()))
        {
            bundle.putString("news_keeped_columns",newsColumn);
            bundle.putString("oid", "201");
        }else if("column_hq_news".equals(ipoList.get(position).getNewsColumn())){
            bundle.putString("news_keeped_columns",newsColumn);
            bundle.putString("oid", oid);
        }else if("column_hq_news_yb".equals(ipoList.get(position).getNewsColumn())){
            bundle.putString("news_keeped_columns",newsColumn);
            bundle.putString("oid", oid);
        }else{

            bundle.putString("oid", oid);
        }
        // 传递停留的新闻位置
        bundle.putString("news_position", "0");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying first empties the screen during the reload. The emptied list also
        // makes handleResponse replace the list rather than append to it.
        if(newsList!=null)
        {
            newsList.clear();
            if(adapter != null)adapter.notifyDataSetChanged();
        }
        loadNews(excode,code,nc,"0");
    }

}
