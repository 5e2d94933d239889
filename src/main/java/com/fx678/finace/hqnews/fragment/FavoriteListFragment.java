/*
 * Lists saved articles from a NewsStore chosen by the "oid" argument and reloads them from the
 * store on every resume. Rows get a swipe menu from NewsSwipeMenuCreator and its click listener. A
 * tap builds a detail intent for the single tapped article, marked with the "NEWS_SHOU_CANG"
 * column. When the article has no oid, one is derived from its column and the fragment's columnId.
 */
package com.fx678.finace.hqnews.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fx678.finace.R;
import com.fx678.finace.common.callback.ActionCallback;
import com.fx678.finace.a0000.widget.swipemenu.SwipeMenuListView;
import com.fx678.finace.m1010.data.NewsResponse.News;
import com.fx678.finace.m1010.storage.NewsStore;
import com.fx678.finace.news.ui.NewsDetailViewFA;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的新闻文章列表
 */
public class FavoriteListFragment extends Fragment {

    private SwipeMenuListView listView;

    private FavoriteListAdapter adapter;

    /**
     * Replaced as a whole by refreshList; the click listener reads it directly.
     */
    List<News> newsList;

    private ActionCallback hostCallback;

    /**
     * Holds the "oid" argument; openNewsDetail may overwrite it with "1", and that change lasts
     * for later taps.
     */
    private String columnId = "";

    NewsStore favoriteStore;

    /**
     * Same file name as the read-state preferences in ChannelNewsFragment, opened in multi-process
     * mode.
     */
    private SharedPreferences readPrefs;

    private int titleColor;




    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the host does not implement ActionCallback, hostCallback stays null.
            this.hostCallback = (ActionCallback) activity;
        } catch (Exception ignore) {

        }
    }



    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

        return inflater.inflate(R.layout.frag_shoucang, container, false);
    }



    @Override
    public void onViewCreated( View view,  @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        titleColor = getResources().getColor(R.color.news_title);

        readPrefs = getActivity().getSharedPreferences("prefs_read_news",
                Context.MODE_MULTI_PROCESS);


        columnId = this.getArguments().getString("oid");
        // The store is keyed by the oid read on the previous line.
        favoriteStore = new NewsStore(getActivity(), columnId);


        initViews(view);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made to the store elsewhere are visible when the
        // fragment comes back.
        refreshList();
    }

    final void refreshList(){
        // The adapter is null only before initViews has run.
        newsList = favoriteStore.getKeptNews();
        if (adapter!=null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        listView = null;
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 视图控件初始化
     */
    private void initViews(View view) {
        // The click listener and swipe listeners all receive this fragment and work on its current
        // newsList.
        adapter = new FavoriteListAdapter(this);
        listView = (SwipeMenuListView) view.findViewById(R.id.my_favo_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FavoriteItemClickListener(this));


        NewsSwipeMenuCreator creator = new NewsSwipeMenuCreator(this);
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new NewsSwipeMenuItemClickListener(this));

    }


    /**
     * 打开新闻文章详情
     *
     * @param arrayList List of news items
     * @param i         列表位置
     */
    public void openNewsDetail(List<News> arrayList, int i) {
        ArrayList<String> ids = new ArrayList<String>();
        ArrayList<String> titiles = new ArrayList<String>();
        ArrayList<String> times = new ArrayList<String>();
        ArrayList<String> images = new ArrayList<String>();
        ArrayList<String> columns = new ArrayList<String>();
        ids.add(arrayList.get(i).getNewsID());
        titiles.add(arrayList.get(i).getNewsTitle());
        times.add(arrayList.get(i).getNewsTime());
        images.add(arrayList.get(i).getFirstColImage());
        columns.add(arrayList.get(i).getNewsColumn());
        Intent intent = new Intent(getActivity(),
                NewsDetailViewFA.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("newsData_ids", ids);
        bundle.putStringArrayList("newsData_titles", titiles);
        bundle.putStringArrayList("newsData_times", times);
        bundle.putStringArrayList("newsData_images", images);
        bundle.putStringArrayList("newsData_columns", columns);
        bundle.putString("news_keeped_columns", "NEWS_SHOU_CANG");
        // pid is forwarded only when the stored article has one.
        if(arrayList.get(i).getPid() !=null){
            bundle.putString("pid", arrayList.get(i).getPid());
        }
        if (arrayList.get(i).getOid() != null) {
            bundle.putString("oid", arrayList.get(i).getOid());
        } else {

            // Fallback for articles without an oid. A "news_column_magzine" columnId is rewritten
            // to "1", NEWS_SHIYOU maps to "201", and every other column uses columnId. Example:
            // columnId "news_column_magzine", column "column_hq_news" and a null oid give oid "1".
            if(columnId.equals("news_column_magzine"))
            columnId = "1";
            if ("NEWS_SHIYOU".equals(arrayList.get(i).getNewsColumn())) {
                bundle.putString("oid", "201");
            }
            else if ("column_hq_news".equals(arrayList.get(i).getNewsColumn())) {
                bundle.putString("oid",columnId);
            }
            else if ("column_hq_news_yb".equals(arrayList.get(i).getNewsColumn())) {
                bundle.putString("oid",columnId);
            } else {
                bundle.putString("oid",columnId);
            }
        }
        bundle.putString("news_column",arrayList.get(i).getNewsColumn());
        bundle.putString("news_position","0");

        intent.putExtras(bundle);
        startActivity(intent);
    }

}
