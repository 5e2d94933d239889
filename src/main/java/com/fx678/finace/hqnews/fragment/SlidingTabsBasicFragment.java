/*
 * Hosts a tabbed ViewPager of news channels together with a channel editor: a drag grid of chosen
 * channels and a grid of the remaining ones, both loaded from NewsStore for the current
 * channelType. onViewCreated loads the lists, binds views, builds the pager and wires the grids
 * and buttons, and onResume binds the views again. Buttons, grids, adapters, the edit flags and
 * the host listener are static so static helpers and NewsDrawReceiver can reach them, and
 * onDestroyView clears them only while they still belong to this instance. Tapping a channel in
 * edit mode hands a snapshot of its cell to a delayed runnable that moves it to the other grid;
 * tapping a chosen channel outside edit mode selects its page and may toggle the editor panel.
 */
package com.fx678.finace.hqnews.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.m1010.adapter.DragChannelAdapter;
import com.fx678.finace.m1010.adapter.OtherChannelAdapter;
import com.fx678.finace.m1010.listener.NewsChannelListener;
import com.fx678.finace.m1010.data.NewsConfig;
import com.fx678.finace.m1010.storage.NewsStore;
import com.fx678.finace.m1010.view.DragGrid;
import com.fx678.finace.m1010.view.EditModeListener;
import com.fx678.finace.m1010.view.OtherGridView;
import com.fx678.finace.m1010.view.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SlidingTabsBasicFragment extends Fragment implements AdapterView.OnItemClickListener, EditModeListener{

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private Activity hostActivity;
    //频道
    private NewsPagerAdapter pagerAdapter;
    /**
     * Unchecked channels, shown in the other grid; both lists are replaced by fresh ones on each
     * load, so adapters built earlier keep the old lists until setupGrids runs.
     */
    private ArrayList<NewsConfig> otherChannels = new ArrayList<NewsConfig>();
    /**
     * Checked channels, shown in the drag grid.
     */
    private ArrayList<NewsConfig> dragChannels = new ArrayList<NewsConfig>();
    /**
     * Static so toggleChannelScroll can report the panel state; set in onAttach and again in
     * onResume, since onDestroyView may null it.
     */
    static NewsChannelListener configListener;
    /**
     * When true the next toggle hides the panel, when false it shows it; only the oldest API path
     * flips it inside toggleChannelScroll.
     */
    static boolean scrollHidden = false;
    /**
     * Set by applyEditMode; while true NewsDrawReceiver refuses to toggle the panel.
     */
    static boolean editMode = false;

    static Button doneButton;
    private static ImageButton editButton;
    private static ImageView closeImage;
    static DragGrid dragGrid;
    static OtherGridView otherGrid;
    static DragChannelAdapter dragAdapter;
    static OtherChannelAdapter otherAdapter;
    private static ScrollView channelScroll;
    /**
     * Uptime in ms of the last accepted panel toggle; 0 means none yet.
     */
    long lastClickTime;
    /**
     * Chooses which channel set NewsStore loads; onDestroyView resets it to "1".
     */
    public static String channelType;
    /**
     * Checked channels as read from the store; setupPager reads element 0 for the analytics event,
     * so it must not be empty.
     */
    ArrayList<NewsConfig> channelList;
    int currentPosition = -1;

    View rootView;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            configListener = (NewsChannelListener) activity;
            hostActivity = activity;
        } catch (Exception e) {
            throw new ClassCastException(activity.toString() + " must implement ConfigNewsListener");
        }

    }

    /**
     * The listener and static views may have been cleared or taken over by another instance, so
     * both are set again from this fragment's own host and rootView.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            configListener = (NewsChannelListener) hostActivity;
        } catch (Exception e) {
            throw new ClassCastException(hostActivity.toString() + " must implement ConfigNewsListener");
        }

        bindViews(rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_slidingtabs_basic, container, false);
        return rootView;
    }

    /**
     * Reads the checked configs twice, into channelList and dragChannels, and the unchecked ones
     * into otherChannels, then closes the database; must run before setupPager reads channelList.
     */
    private synchronized void loadChannels() {
        NewsStore store = new NewsStore(getActivity(), channelType);
        channelList = store.getCheckedConfigs();

        dragChannels = store.getCheckedConfigs();
        otherChannels = store.getUncheckedConfigs();
        store.closeDatabase();
    }

    // 将其余频道并入已选列表后保存，再重新读取并刷新各列表与标签
    final void refreshChannels() {
        NewsStore store = new NewsStore(getActivity(), channelType);
        // Marking the other channels unchecked before merging lets one updateConfigs call store
        // every channel with its flag, e.g. 5 chosen plus 3 others write 8 configs.
        for (NewsConfig config : otherChannels) {
            config.setChecked(false);
        }
        dragChannels.addAll(otherChannels);
        store.updateConfigs(dragChannels);
        // Re-reading rebuilds all three lists from the stored flags; setupGrids then makes
        // adapters over the new lists, the notify calls and reloadTabs redraw grids, pager and
        // tabs, and the pager returns to the first page.
        channelList = store.getCheckedConfigs();
        dragChannels = store.getCheckedConfigs();
        otherChannels = store.getUncheckedConfigs();
        store.closeDatabase();
        setupGrids();
        dragAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
        tabLayout.reloadTabs();
        viewPager.setCurrentItem(0);
    }

    /**
     * 绑定控件
     *
     * @param rootView 根布局
     */
    private void bindViews(View rootView) {
        // Assigns the static fields from whatever root is given, so the most recently bound
        // fragment owns them.
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.tabs);
        channelScroll = (ScrollView) rootView.findViewById(R.id.news_column_scroll);
        dragGrid = (DragGrid) rootView.findViewById(R.id.userGridView);
        otherGrid = (OtherGridView) rootView.findViewById(R.id.otherGridView);
        closeImage = (ImageView) rootView.findViewById(R.id.news_column_close_image);
        editButton = (ImageButton) rootView.findViewById(R.id.news_column_edit_image);
        doneButton = (Button) rootView.findViewById(R.id.news_column_edit_button);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Channels must be loaded before setupPager reads channelList, and views bound before the
        // grids and buttons are wired.
        loadChannels();
        bindViews(view);
        setupPager(0);
        setupClickListeners();
    }

    /**
     * Makes new adapters over the current lists on each call, which is why refreshChannels calls
     * it after replacing the lists.
     */
    private void setupGrids() {
        dragAdapter = new DragChannelAdapter(getActivity(), dragChannels);
        dragGrid.setAdapter(dragAdapter);
        dragGrid.setItemLongClicked(SlidingTabsBasicFragment.this);
        dragGrid.setOnItemClickListener(SlidingTabsBasicFragment.this);
        otherAdapter = new OtherChannelAdapter(getActivity(), otherChannels);
        otherGrid.setAdapter(otherAdapter);
        otherGrid.setOnItemClickListener(SlidingTabsBasicFragment.this);
    }

    // 在onViewCreated中调用
    private void setupClickListeners() {
        setupGrids();
        closeImage.setOnClickListener(new TabsRefreshClickListener(this));

        editButton.setOnClickListener(new TabsToggleClickListener(this));

        doneButton.setOnClickListener(new TabsMenuClickListener(this));
    }


    @Override
    public void setEditMode(boolean mode) {
        applyEditMode(mode);
    }

    /**
     * Static so other classes can switch edit mode; requires bindViews and setupGrids to have run,
     * since it touches the static buttons, drag grid and adapter.
     */
    static void applyEditMode(boolean mode) {
        // The done button shows only in edit mode and the edit button only outside it; long-click
        // dragging and the adapter's edit display follow the same flag.
        doneButton.setVisibility(mode ? View.VISIBLE : View.INVISIBLE);
        editButton.setVisibility(mode ? View.INVISIBLE : View.VISIBLE);
        editMode = mode;
        dragGrid.setItemLongClick(mode);
        dragAdapter.setEditMode(mode);
        dragAdapter.notifyDataSetChanged();
    }


    /**
     * 设置ViewPager
     *
     * @param position 初始页
     */
    private void setupPager(int position) {
        pagerAdapter = new NewsPagerAdapter(SlidingTabsBasicFragment.this, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(false, new TabsPageTransformer(SlidingTabsBasicFragment.this));

        // Half the screen width in pixels, e.g. 540 on a 1080-pixel-wide display.
        tabLayout.setTitleOffset(getScreenWidth() / 2);
        tabLayout.setViewPager(viewPager);
        Bitmap tabSelected = BitmapFactory.decodeResource(getResources(), R.drawable.news_tab_selected);
        tabLayout.setSelectedDrawable(tabSelected);
        tabLayout.setOnPageChangeListener(new TabsPageChangeListener(SlidingTabsBasicFragment.this));
        // Selects the requested start page; onViewCreated passes 0.
        viewPager.setCurrentItem(position);

        //友盟（统计）
        MobclickAgent.onEvent(getContext(), "M_" + channelList.get(0).getNews_type());
    }

    /**
     * 显示或隐藏频道编辑区
     */
    static void toggleChannelScroll() {
        // Above API 20 the panel uses a circular reveal, from 11 to 20 a vertical slide, and below
        // that a plain visibility switch; each path takes scrollHidden as its direction.
        if (channelScroll != null) {
            if (Build.VERSION.SDK_INT > 20) {
                circularReveal(channelScroll, scrollHidden);
            } else if (Build.VERSION.SDK_INT > 10) {
                translateVertically(channelScroll, scrollHidden);
            } else {
                channelScroll.setVisibility(scrollHidden ? View.INVISIBLE : View.VISIBLE);
                scrollHidden = !scrollHidden;
            }
            // Reports true, meaning the panel is opening, whenever scrollHidden is false at this
            // point.
            configListener.onEditToggled(scrollHidden ? false : true);
        }
    }

    /**
     * Checked by handleEditClick; while true, taps in either grid are ignored.
     */
    boolean itemClickBlocked = false;

    private void handleEditClick(AdapterView<?> parent, View view, int position, long id) {
        if (!itemClickBlocked) {
            switch (parent.getId()) {
                case R.id.userGridView:
                    // Position 0 of the chosen grid is never moved out.
                    if (position != 0) {
                        // The target adapter gets the channel with its tail hidden before the move
                        // starts 50 ms later, e.g. tapping position 3 passes channel 3 and index 3
                        // to the runnable.
                        ImageView animView = captureViewImage(view);
                        if (animView != null) {
                            TextView textView = (TextView) view.findViewById(R.id.text_item);
                            // Window coordinates of the tapped cell's text label.
                            int[] endLoc = new int[2];
                            textView.getLocationInWindow(endLoc);
                            NewsConfig channel = ((DragChannelAdapter) parent.getAdapter()).getConfig(position);
                            otherAdapter.setTailVisible(false);
                            otherAdapter.addConfig(channel);
                            new Handler().postDelayed(new LeftImageFlyRunnable(this,
                                    animView, endLoc, channel, position), 50L);
                        }
                    }
                    break;
                // Any position in the other grid may be moved into the chosen grid.
                case R.id.otherGridView:
                    ImageView animView = captureViewImage(view);
                    if (animView != null) {
                        TextView textView = (TextView) view.findViewById(R.id.text_item);
                        int[] endLoc = new int[2];
                        textView.getLocationInWindow(endLoc);
                        NewsConfig channel = ((OtherChannelAdapter) parent.getAdapter()).getConfig(position);
                        dragAdapter.setTailVisible(false);
                        dragAdapter.addConfig(channel);
                        new Handler().postDelayed(new RightImageFlyRunnable(this, animView,
                                endLoc, channel, position), 50L);
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Outside edit mode a tap on the other grid first enters edit mode and then moves the
        // channel, while a tap on the chosen grid selects that page and toggles the panel at most
        // once per second; in edit mode every tap is a move.
        if (!dragGrid.isEditing()) {
            if (parent == otherGrid) {// 其他频道的“item单击”会进入“编辑状态”
                applyEditMode(true);
                handleEditClick(parent, view, position, id);
            } else {
                if (isClickAllowed()) {
                    toggleChannelScroll();
                }
                viewPager.setCurrentItem(position);
            }
        } else {
            handleEditClick(parent, view, position, id);
        }
    }

    private boolean isClickAllowed() {
        // Accepts if nothing was accepted yet or at least 1000 ms have passed, e.g. last at 5000,
        // a tap at 5600 is rejected and 5000 kept, a tap at 6000 is accepted and stored.
        if (lastClickTime != 0 && (SystemClock.uptimeMillis() - lastClickTime) < 1000) {
            return false;
        } else {
            lastClickTime = SystemClock.uptimeMillis();
            return true;
        }
    }

    final void animateChannelMove(View view, int[] startLocation,
                                   int[] endLocation, NewsConfig channel, GridView gridView) {
        // The view is placed in a full-screen layer at its current window position and then
        // translated; both y values are lowered by the status bar height, e.g. 600 and 200 with a
        // 75 px bar become 525 and 125.
        int[] initLocation = new int[2];
        view.getLocationInWindow(initLocation);
        // 获取移动的VIEW，放入对应ViewGroup布局容器
        ViewGroup moveView = createOverlayLayer();
        View moveImg = attachToGroup(moveView, view, initLocation);
        int statusBar = getStatusBarHeight();
        TranslateAnimation moveAnim = new TranslateAnimation(
                startLocation[0], endLocation[0], startLocation[1] - statusBar,
                endLocation[1] - statusBar
        );
        moveAnim.setDuration(300L);
        moveAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimationSet moveAnims = new AnimationSet(true);
        moveAnims.setFillAfter(false);
        moveAnims.addAnimation(moveAnim);
        moveImg.startAnimation(moveAnims);
        // The listener gets the layer, the moving view and the target grid for when the 300 ms
        // move ends.
        moveAnims.setAnimationListener(new DragAnimationListener(
                this, moveView, moveImg, gridView
        ));
    }

    /**
     * Left and top margins equal to the given window coordinates place the view at that spot in
     * the layer; the view must not already have a parent, as addView requires.
     */
    private View attachToGroup(ViewGroup overlayLayer, View view, int[] rawLoc) {
        int left = rawLoc[0];
        int top = rawLoc[1];
        overlayLayer.addView(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        view.setLayoutParams(layoutParams);
        return view;
    }

    //创建一个新的子ViewGroup
    private ViewGroup createOverlayLayer() {
        ViewGroup appView = (ViewGroup) getActivity().getWindow().getDecorView();
        // 代码动态创建一个LinearLayout
        LinearLayout overlayLayer = new LinearLayout(getActivity());
        LinearLayout.LayoutParams overlayLayerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        );
        overlayLayer.setLayoutParams(overlayLayerParams);

        // Each call adds a new layer to the decor view so the moving image draws above the
        // fragment's content.
        appView.addView(overlayLayer);

        return overlayLayer;
    }

    private ImageView captureViewImage(View view) {
        // The cache is rebuilt for the current look and copied into a new bitmap before caching is
        // turned off, because turning it off releases the cached bitmap; the result is always a
        // new ImageView.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap captureBmp = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageBitmap(captureBmp);
        return imageView;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void circularReveal(View cover, Boolean isShown) {
        // The diagonal as radius lets a circle centred at the top-right corner cover the whole
        // view, e.g. a 300 by 400 view gives 500.
        double distance = Math.sqrt(Math.pow(cover.getHeight(), 2.0) + Math.pow(cover.getWidth(), 2.0));
        Animator animator;
        // True shrinks the circle to hide the view; false makes the view visible and grows the
        // circle from 0.
        if (isShown) {
            animator = ViewAnimationUtils
                    .createCircularReveal(cover, cover.getWidth(), 0, (int) distance, 0);
        } else {
            cover.setVisibility(View.VISIBLE);
            animator = ViewAnimationUtils
                    .createCircularReveal(cover, cover.getWidth(), 0, 0, (int) distance);
        }
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(300L);
        animator.start();
        animator.addListener(new TabsAnimationEndListener(cover));
    }

    // view事件处理，并在结束动画的回调处设置hidden的值
    public static void translateVertically(View cover, Boolean startAni) {
        // True slides the view up from 0 to minus its height, e.g. 0 to -400 for a 400 px panel;
        // false makes it visible and slides it from -400 down to 0.
        float endValue = 0;
        float startValue = -cover.getHeight();
        if (startAni) {
            endValue = -cover.getHeight();
            startValue = 0;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(cover, "translationY", startValue, endValue).setDuration(300L);
        if (!startAni) {
            cover.setVisibility(View.VISIBLE);
        }
        animator.start();
        animator.addListener(new TabsAnimationEndListener(cover));
    }

    //测量状态栏高度
    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when it is not
        // found.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //获取屏幕宽度像素值
    private int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onDestroyView() {
        // Every view teardown restores channelType to "1" for the next load unless something sets
        // it again.
        channelType="1";
        // Clears the static references only if doneButton is still this view's button; if another
        // instance has rebound them, its references are left alone.
        if (rootView != null && doneButton == rootView.findViewById(R.id.news_column_edit_button)) {
            doneButton = null;
            editButton = null;
            closeImage = null;
            dragGrid = null;
            otherGrid = null;
            dragAdapter = null;
            otherAdapter = null;
            channelScroll = null;
            configListener = null;
        }
        super.onDestroyView();
    }

    public static class NewsDrawReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the close action is handled: in edit mode it shows a toast asking the user to
            // finish the current edit first, otherwise it toggles the panel through the static
            // state.
            if ("com.fx678.finace.m1010.receiver.close".equals(intent.getAction())) {
                if (SlidingTabsBasicFragment.editMode) {
                    Toast.makeText(context, "请先完成本次修改！", Toast.LENGTH_SHORT).show();
                } else {
                    SlidingTabsBasicFragment.toggleChannelScroll();
                }
            }
        }
    }
}
