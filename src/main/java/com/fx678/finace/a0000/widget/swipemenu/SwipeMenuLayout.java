/*
 * One list row. The content view fills the row's width, and the menu buttons sit in a horizontal
 * LinearLayout just past its right edge. Scrolling the whole layout left by getScrollX() pixels
 * reveals that much of the menu. swipeTo sets the scroll directly while dragging; smoothOpen and
 * smoothClose animate it with a Scroller that computeScroll advances. Button clicks report the
 * button's index back to SwipeMenuListView.
 */
package com.fx678.finace.a0000.widget.swipemenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.List;

/**
 * SwipeMenuListView 的一行：行内容占满宽度，菜单按钮排在右侧屏幕外；
 * 整行向左滚动 getScrollX() 像素时露出菜单。
 */
class SwipeMenuLayout extends ViewGroup implements View.OnClickListener {

    private final SwipeMenuListView listView;
    private final SwipeMenu menu;
    private final LinearLayout menuView;
    private final Scroller scroller;
    /**
     * Sum of the item widths; 0 for an empty menu, which SwipeMenuListView treats as a row that
     * cannot swipe.
     */
    private final int menuWidth;
    private View contentView;
    private int position;

    SwipeMenuLayout(SwipeMenuListView listView, View contentView, SwipeMenu menu) {
        super(listView.getContext());
        this.listView = listView;
        this.menu = menu;
        scroller = new Scroller(getContext());
        menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        int width = 0;
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            ImageView button = new ImageView(getContext());
            button.setBackgroundDrawable(item.getBackground());
            if (item.getIcon() != 0) {
                button.setImageResource(item.getIcon());
            }
            button.setScaleType(ImageView.ScaleType.CENTER);
            // onClick reads this index back and passes it to the list as the button index.
            button.setTag(i);
            button.setOnClickListener(this);
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            width += item.getWidth();
        }
        menuWidth = width;
        addView(menuView);
        setContentView(contentView);
    }

    View getContentView() {
        return contentView;
    }

    /**
     * 换上适配器为本行返回的内容视图
     */
    void setContentView(View view) {
        if (view == contentView) {
            return;
        }
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        LayoutParams old = view.getLayoutParams();
        // Inserted at index 0, before the menu view; the content fills the width and keeps its own
        // layout height if it had one, else wraps.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, old != null ? old.height : LayoutParams.WRAP_CONTENT));
    }

    SwipeMenu getMenu() {
        return menu;
    }

    int getMenuWidth() {
        return menuWidth;
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    /**
     * x 为行内横坐标：是否落在露出的菜单上
     */
    boolean isOnMenu(float x) {
        // With the row 100 wide and scrolled 40, the menu shows from x 60 to 100, so x of 60 or
        // more hits it; a closed row never matches.
        return getScrollX() > 0 && x >= getWidth() - getScrollX();
    }

    void swipeTo(int x) {
        scroller.abortAnimation();
        // Clamped: with a 180 pixel menu, swipeTo(-20) gives 0 and swipeTo(250) gives 180.
        scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
    }

    void smoothOpen() {
        smoothTo(menuWidth);
    }

    void smoothClose() {
        smoothTo(0);
    }

    void closeNow() {
        swipeTo(0);
        if (listView.openRow == this) {
            listView.openRow = null;
        }
    }

    private void smoothTo(int x) {
        scroller.abortAnimation();
        // Animates from the current scroll to x over 250 ms; invalidate causes the draw that calls
        // computeScroll, which moves one step per frame.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public void onClick(View button) {
        listView.onMenuItemClick(this, (Integer) button.getTag());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? contentView.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        // Laid out beyond the row's own width, so only scrolling brings it into view.
        menuView.layout(width, 0, width + menuWidth, height);
    }
}
