/*
 * Builds the tabbed quote screen: the static mode picks one of two tab lists and layouts, a
 * ViewPager with PricelistPagerAdapter shows the pages, and a SlidingTabLayout strip drives it.
 * Outside "flag_yb" mode a side drawer of 33 buttons jumps to pages, and both the buttons and a
 * broadcast flip the drawer open or shut. The drawer, its scroll view and the open flag are static
 * so the static receiver can reach them, which ties them to the latest created view. Tabs are
 * built in onCreateView, wired in onViewCreated, and the receiver lives from onResume to onPause.
 */
package com.fx678.finace.pricelist.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.cache.image.ImageCacheManager;
import com.fx678.finace.R;
import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.m1010.callback.ConfigNewsListener;
import com.fx678.finace.m1010.view.SlidingTabLayout;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PricelistSlidingF extends Fragment implements OnClickListener {
    /**
     * Read by onCreateView, onViewCreated, initViews, onClick and the receiver; "flag_yb" selects
     * the exchange-board tabs and any other value the market tabs. It must not be null, since each
     * check calls mode.equals, and onDestroyView sets it back to "hq".
     */
    public static String mode = "";
    public static boolean visible = false;
    /**
     * Static so PriceListDrawReceiver, a static class, can toggle the drawer; set in initViews and
     * not touched in "flag_yb" mode.
     */
    static DrawerLayout drawerLayout;
    static ScrollView scrollView;
    public static Toolbar toolbar;
    /**
     * Tracks the drawer only through the toggles in onClick and the receiver, which flip it after
     * each open or close; it starts true, so the first toggle closes the drawer.
     */
    static boolean drawerOpen = true;
    /**
     * Each entry maps "_key" to a market key and "_name" to its label, in page order with CUSTOM
     * first; rebuilt on every onCreateView.
     */
    ArrayList<Map<String, String>> tabs;

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    ConfigNewsListener listener;
    String currentKey;
    String code; // 自选页的"EX|CODE,..."

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement ConfigNewsListener; any failure of the cast is
            // rethrown as a ClassCastException naming the activity.
            listener = (ConfigNewsListener) activity;
        } catch (final Exception e) {
            throw new ClassCastException(activity.toString() + " must implement ConfigNewsListener");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroyView.
        ImageCacheManager.getInstance().register(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        View rootView;
        // Tabs are built before inflating so that tabs is ready when onViewCreated creates the
        // pager adapter.
        if (mode.equals("flag_yb")) {
            // 加载文交所
            loadYbTabs();
            rootView = inflater.inflate(R.layout.f_m_1010_wenjiaosuo_tab_default, container, false); // 现货板主界面
        } else {
            // 加载文交所之外的
            loadMarketTabs();
            rootView = inflater.inflate(R.layout.f_m_1010_hq_tab_default, container, false); // 现货板主界面
        }

        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        // 初始化排列tab文字
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.tabLayout);
        return rootView;
    }

    /**
     * 初始化行情TAB
     */
    public synchronized void loadMarketTabs() {
        // Builds 34 entries, index 0 to 33, synchronized on the fragment and into a new list;
        // onClick sends drawer button quote_item_k to page k, so the 33 buttons line up with every
        // entry after CUSTOM only while this order and count stay as they are.
        tabs = new ArrayList<Map<String, String>>();
        Map<String, String> tab = new HashMap<String, String>();
        tab.put("_key", "CUSTOM");
        tab.put("_name", "自选");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "WGJS");
        tab.put("_name", "黄金");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "WH");
        tab.put("_name", "外汇");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "GJZS");
        tab.put("_name", "股指");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "LME");
        tab.put("_name", "LME");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "NYMEX");
        tab.put("_name", "NYMEX");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "COMEX");
        tab.put("_name", "COMEX");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "IPE");
        tab.put("_name", "IPE");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "NYBOT");
        tab.put("_name", "纽约期货");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "SGE");
        tab.put("_name", "上海黄金");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "SHFE");
        tab.put("_name", "上海期货");
        tabs.add(tab);

        tab = new HashMap<String, String>();
        tab.put("_key", "TJPME");
        tab.put("_name", "津贵所");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "CJMEX");
        tab.put("_name", "长江联合");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "SHXME");
        tab.put("_name", "陕金所");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "PMEC");
        tab.put("_name", "广贵所");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "HBOT");
        tab.put("_name", "新华大宗");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "PGOLD");
        tab.put("_name", "纸黄金");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "TMRE");
        tab.put("_name", "天矿所");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "JZCEC");
        tab.put("_name", "九州商品");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "CCDPT");
        tab.put("_name", "甬交所");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "HJ");
        tab.put("_name", "汇金所");
        tabs.add(tab);

        tab = new HashMap<String, String>();
        tab.put("_key", "DLPMEC");
        tab.put("_name", "大交所");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "BECCT");
        tab.put("_name", "北文青铜");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "DZCE");
        tab.put("_name", "电交所");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "HNCEC");
        tab.put("_name", "海南大宗");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "NCCE");
        tab.put("_name", "东盟所");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "DYYCE");
        tab.put("_name", "大圆银泰");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "QILUCE");
        tab.put("_name", "齐鲁所");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "JZMEX");
        tab.put("_name", "江阴周庄");
        tabs.add(tab);

        tab = new HashMap<String, String>();
        tab.put("_key", "QDGJ");
        tab.put("_name", "青岛国金");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "EHUOO");
        tab.put("_name", "叁点零");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "NBDZCE");
        tab.put("_name", "甬商所");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "ZZBCE");
        tab.put("_name", "浙商所");
        tabs.add(tab);

        tab = new HashMap<String, String>();
        tab.put("_key", "SJCTM");
        tab.put("_name", "上海金山");
        tabs.add(tab);
    }

    /**
     * 初始化文交所TAB
     */
    private void loadYbTabs() {
        // Ten entries with CUSTOM first; this mode wires no drawer, so only the tab strip moves
        // between them.
        tabs = new ArrayList<Map<String, String>>();
        Map<String, String> tab = new HashMap<String, String>();
        tab.put("_key", "CUSTOM");
        tab.put("_name", "自选");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "NJSCAE");
        tab.put("_name", "南京");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "ZNYPJY");
        tab.put("_name", "中南");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "JINMAJIA");
        tab.put("_name", "金马甲");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "CNSCEE");
        tab.put("_name", "南方");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "JSCAEE");
        tab.put("_name", "江苏");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "WJYBK");
        tab.put("_name", "福丽特");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "HUAXIACAE");
        tab.put("_name", "华夏");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "HBCPRE");
        tab.put("_name", "华中");
        tabs.add(tab);
        tab = new HashMap<String, String>();
        tab.put("_key", "LNDDWJS");
        tab.put("_name", "辽宁当代");
        tabs.add(tab);
    }

    private int getScreenWidth() {
        // Width in pixels of the default display; onViewCreated halves it for the tab title
        // offset.
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * Replaced in each onResume and unregistered in the following onPause.
     */
    private PriceListDrawReceiver drawReceiver;

    public void onResume() {
        super.onResume();
        // Tab_PriceListA在抽屉打开时按返回键发送此广播
        drawReceiver = new PriceListDrawReceiver();
        // Registered right after creation so onPause can unregister this same instance.
        getActivity().registerReceiver(drawReceiver, new IntentFilter("com.fx678.finace.a1006.receiver.close"));
        // Reapplied on each resume so the strip and pager follow the current UserSession night
        // mode, overriding the fixed setNightMode(true) from onViewCreated.
        if (tabLayout != null && viewPager != null) {
            if (UserSession.isNightMode(getActivity())) {
                tabLayout.setNightMode(true);
                tabLayout.setBackgroundColor(getResources().getColor(
                        R.color.f_m_1003_1_normal_3_default));
                viewPager.setBackgroundColor(getResources().getColor(
                        R.color.f_m_1003_1_normal_3_default));
            } else {
                tabLayout.setNightMode(false);
                tabLayout.setBackgroundColor(getResources().getColor(
                        R.color.f_m_1003_1_normal_2_blue));
                viewPager.setBackgroundColor(getResources().getColor(
                        R.color.f_m_1003_1_normal_2_blue));
            }

            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so viewPager, tabLayout and tabs are already set.
        viewPager.setAdapter(new PricelistPagerAdapter(this, this));
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept.
        viewPager.setOffscreenPageLimit(0);

        tabLayout.setNightMode(true);
        // Example: a 1080 px wide screen gives an offset of 540.
        tabLayout.setTitleOffset(getScreenWidth() / 2);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new PricelistPageListener(this));

        // Page 0 is CUSTOM in both lists, so the analytics event below names the custom tab for
        // the current mode.
        tabLayout.setCurrentItem(0);
        if (mode.equals("flag_yb")) {
            MobclickAgent.onEvent(getContext(), "M_WEN_CUSTOM");
        } else {
            MobclickAgent.onEvent(getContext(), "M_MARKET_CUSTOM");
        }

        // Drawer setup comes last, after the pager exists, because drawer clicks call
        // viewPager.setCurrentItem.
        initViews(view);
    }

    final String loadPrice() {
        // Joins the exchange codes stored for the current mode and closes the DAO before returning
        // the text.
        final CustomPriceDao dao = new CustomPriceDao(getActivity(), mode);
        final String list = dao.joinExCodes();
        dao.close();
        return list;
    }

    /**
     * 初始化Views，主要处理抽屉
     */
    private void initViews(View view) {
        // In "flag_yb" mode nothing is wired, so the static drawerLayout and scrollView keep
        // whatever an earlier view set.
        if (mode.equals("flag_yb")) {
            return;
        }
        // Each of the 33 ids must exist in the inflated layout; a missing one makes findViewById
        // return null and this call throw.
        for (int i = 0; i < buttonIds.length; i++) {
            view.findViewById(buttonIds[i]).setOnClickListener(this);
        }
        scrollView = (ScrollView) view.findViewById(R.id.drawer_scroll);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerShadow(R.drawable.shadow2, Gravity.START);
        drawerToggle = new PricelistDrawerToggle(this, getActivity(),
                drawerLayout, toolbar, R.string.quote_drawer_show,
                R.string.quote_drawer_hide);
        // syncState matches the toolbar indicator to the drawer's current state; registering the
        // toggle as drawer listener keeps it in step afterward.
        drawerToggle.syncState();
        drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * 监听广播以开关行情抽屉
     */
    public static class PriceListDrawReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each matching broadcast flips the drawer and drawerOpen together, using the static
            // fields from the latest initViews; in "flag_yb" mode it does nothing.
            if ("com.fx678.finace.a1006.receiver.close".equals(intent
                    .getAction())) {
                if (mode.equals("flag_yb")) {
                    return;
                } else {
                    if (drawerOpen) {
                        drawerLayout.closeDrawer(scrollView);
                    } else {
                        drawerLayout.openDrawer(scrollView);
                    }
                    drawerOpen = !drawerOpen;
                }
            }
        }
    }

    /**
     * Array position i belongs to page i + 1 in onClick, e.g. quote_item_1 at position 0 opens
     * page 1; this order must match the tab order.
     */
    private int[] buttonIds = {R.id.quote_item_1, R.id.quote_item_2,
            R.id.quote_item_3, R.id.quote_item_4, R.id.quote_item_5,
            R.id.quote_item_6, R.id.quote_item_7, R.id.quote_item_8,
            R.id.quote_item_9, R.id.quote_item_10, R.id.quote_item_11,
            R.id.quote_item_12, R.id.quote_item_13, R.id.quote_item_14,
            R.id.quote_item_15, R.id.quote_item_16, R.id.quote_item_17,
            R.id.quote_item_18, R.id.quote_item_19, R.id.quote_item_20,
            R.id.quote_item_21, R.id.quote_item_22, R.id.quote_item_23,
            R.id.quote_item_24, R.id.quote_item_25, R.id.quote_item_26,
            R.id.quote_item_27, R.id.quote_item_28, R.id.quote_item_29,
            R.id.quote_item_30, R.id.quote_item_31, R.id.quote_item_32,
            R.id.quote_item_33};

    int selectedIndex = -1;

    private ActionBarDrawerToggle drawerToggle;

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        int index = -1;
        // No break, so the last match wins; with distinct ids there is only one. No match leaves
        // -1, which the increment turns into page 0.
        for (int i = 0; i < buttonIds.length; i++) {
            if (id == buttonIds[i]) {
                index = i;
            }
        }
        // Shifts past CUSTOM at page 0, e.g. quote_item_5 at position 4 selects page 5.
        index++;
        if (!mode.equals("flag_yb")) {
            // The drawer is flipped before the page changes, using the tracked drawerOpen flag
            // rather than asking the layout.
            if (drawerOpen) {
                drawerLayout.closeDrawer(scrollView);
            } else {
                drawerLayout.openDrawer(scrollView);
            }
            drawerOpen = !drawerOpen;
        }
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must follow the onResume registration; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getActivity().unregisterReceiver(drawReceiver);
    }

    @Override
    public void onDestroyView() {
        // Resets the static mode, so the next view is built with market tabs unless mode is set to
        // "flag_yb" again first.
        mode = "hq";
        ImageCacheManager.getInstance().unregister(getActivity());
        super.onDestroyView();
    }

}
