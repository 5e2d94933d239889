/*
 * Shows the favorites screen as three tabs, each backed by a FavoriteListFragment whose "oid"
 * argument is taken from CATEGORY_OIDS by tab index. onCreate sizes the tab cursor to one tab's
 * width, selects the first tab and shows its list. Later tab changes go through
 * CollectTabCheckListener.
 */
package com.fx678.finace.news.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.fx678.finace.R;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.hqnews.fragment.FavoriteListFragment;

/**
 * 我的收藏：新闻、现货、杂志三类, 各为一个收藏列表(左滑删除)
 */
public class ShouCangA extends BaseActivity {

    private static final String[] CATEGORY_OIDS = {"1", "101", "news_column_magzine"};

    int tabOffset;// 游标在第一个标签时的x
    int tabWidth;// 游标宽度
    int selectedIndex = 0;
    ImageView cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shou_cang_a);
        cursor = (ImageView) findViewById(R.id.collect_cursor);
        // Each tab gets an equal share of the display width, e.g. 1080 px / 3 = 360 px; integer
        // division drops any remainder.
        tabWidth = getWindowManager().getDefaultDisplay().getWidth() / CATEGORY_OIDS.length;
        tabOffset = 0;
        cursor.setLayoutParams(new LinearLayout.LayoutParams(tabWidth, cursor.getLayoutParams().height));

        RadioGroup tabs = (RadioGroup) findViewById(R.id.collect_tabs);
        // The first tab is checked before the listener is set, so this check does not reach
        // CollectTabCheckListener and its list is shown directly below.
        tabs.check(R.id.btn_ht);
        showCategory(this, 0);
        tabs.setOnCheckedChangeListener(new CollectTabCheckListener(this));
    }

    /**
     * Each switch builds a new fragment that replaces the previous one; index must be 0 to 2.
     */
    static void showCategory(ShouCangA activity, int index) {
        FavoriteListFragment fragment = new FavoriteListFragment();
        Bundle args = new Bundle();
        args.putString("oid", CATEGORY_OIDS[index]);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.collect_content, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
