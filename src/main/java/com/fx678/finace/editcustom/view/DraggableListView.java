/*
 * ListView whose rows can be reordered, pinned to the top or deleted through buttons inside each
 * row. On ACTION_DOWN, onInterceptTouchEvent hit-tests the touched row's delete, pin and handle
 * views. A delete press is reported at once. A pin or handle press snapshots the row into a bitmap
 * shown in a floating window and sets dragging or reorderEnabled. From then on, onTouchEvent owns
 * the gesture: it moves the copy, opens a gap at the target row, auto-scrolls, and on release
 * reports onItemMoved.
 */
package com.fx678.finace.editcustom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;

/*
 * 支持拖拽排序、置顶和删除的ListView
 */
public class DraggableListView extends ListView {
    /**
     * Null turns off every custom path; both touch methods then fall back to plain ListView
     * behaviour.
     */
    private DragListener dropListener;
    private WindowManager.LayoutParams dragLayoutParams;
    private WindowManager windowManager;
    /**
     * Non-null while a pin or handle gesture is active; this is what routes onTouchEvent into the
     * drag branch.
     */
    private ImageView dragView;
    /**
     * Kept so that removeDragView can recycle the snapshot once the floating window is gone.
     */
    private Bitmap dragBitmap;
    private Rect hitRect = new Rect();

    private int startPosition; // 开始拖拽时的位置
    private int currentPosition; // 通过Y坐标计算的当前位置
    private int touchOffsetY; // 触摸ListView时摸的坐标点与View的坐标点距离，都是Y坐标的距离
    private int rawOffsetY; // 实际坐标与触摸坐标点的距离，都是Y坐标的距离
    private int listHeight; // ListView的高度
    /**
     * upperBound and lowerBound are y values in list coordinates; moving above the first or below
     * the second makes the list auto-scroll.
     */
    private int upperBound; // 上滚限定
    private int lowerBound; // 下滚限定

    private int bgColorDay = 0xffffffff; // DragView拖拽时的背景颜色ARGB格式 白色
    private int bgColorNight = 0xff1b1c21; // DragView拖拽时的背景颜色ARGB格式 黑色

    /**
     * Both values are replaced on every ACTION_DOWN over a row, with half of that row's height and
     * its full height.
     */
    private int grabOffset = 56; // 触摸点的上下偏移值，按下时取View高度的一半
    private int itemHeight = 112; // View项的高度值
    private int reserveSlotA = 224;
    private int reserveSlotB = 336;

    /**
     * Set by the pin button. While it is true, move events are ignored, and release moves the
     * start row to index 0.
     */
    public boolean dragging = false; // 是否是置顶
    /**
     * Set by the drag handle. While it is true, move events track the finger, and release moves
     * the start row to currentPosition.
     */
    public boolean reorderEnabled = false; // 是否是移动

    /**
     * System touch slop in pixels, used to widen the first scroll bounds around the touch point.
     */
    private final int touchSlop;

    public DraggableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DraggableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /*
     * 拖拽浮窗存在时处理拖动、自动滚动与放下
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a showing floating view means a gesture is in progress; all other touches go to
        // ListView.
        if (dropListener != null && dragView != null) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    Rect r = hitRect;
                    dragView.getDrawingRect(r);
                    // The floating window and its bitmap are removed before any callback changes
                    // the adapter.
                    removeDragView();

                    // positionForY can return INVALID_POSITION (-1), or one past the end when the
                    // start row is last; in either case no callback runs and the order is
                    // unchanged.
                    if (dropListener != null && currentPosition >= 0 && currentPosition < getCount()) {

                        if (reorderEnabled) {
                            reorderEnabled = false;
                            dropListener.onItemMoved(startPosition, currentPosition);
                        }

                        if (dragging) {
                            dragging = false;
                            dropListener.onItemMoved(startPosition, 0);
                        }
                    }

                    // Undoes the collapsed start row and the double-height gap row left by
                    // updateItemVisibility.
                    restoreItemLayout(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // 处于移动状态且不是置顶
                    if (reorderEnabled && !dragging) {

                        int x = (int) ev.getX();
                        int y = (int) ev.getY();

                        updateDragPosition(x, y);
                        // 通过Y坐标计算目标View的位置
                        int position = positionForY(y);
                        // 有效性判定,且避免不必要的循环刷新操作.
                        if (position >= 0) {
                            // 如果是重新开始 或者 目标位置发生变化
                            if ((action == MotionEvent.ACTION_DOWN) || (position != currentPosition)) {
                                currentPosition = position;
                                updateItemVisibility();
                            }
                            // Once the finger reaches the middle third, the slop-padded bounds
                            // from ACTION_DOWN give way to the thirds of the list.
                            clampScrollBounds(y);
                            // 此处实现了ListView自动滚动
                            int scrollOffset;
                            // Example with listHeight 900 and bounds 300 and 600: y 700 scrolls by
                            // 4, y 800 by 16 (past 750, the middle of the lower band), y 200 by -4
                            // and y 100 by -16.
                            if (y > lowerBound) {
                                scrollOffset = y > (listHeight + lowerBound) / 2 ? 16 : 4;
                            } else if (y < upperBound) {
                                scrollOffset = y < upperBound / 2 ? -16 : -4;
                            } else {
                                scrollOffset = 0;
                            }
                            if (scrollOffset != 0) {
                                // 获得中心点位置
                                int scrollBy = listHeight / 2;
                                // 获得该位置的View在Adapter中的索引位置
                                position = pointToPosition(0, scrollBy);
                                // If no row covers the middle point, a point dividerHeight + 64
                                // pixels lower is tried instead.
                                if (position == INVALID_POSITION) {
                                    scrollBy += getDividerHeight() + 64;
                                    position = pointToPosition(0, scrollBy);
                                }
                                // 获得该View对象
                                View child = getChildAt(position - getFirstVisiblePosition());
                                if (child != null) {
                                    // Re-anchoring that row offset pixels higher, or lower for a
                                    // negative offset, scrolls one step per touch event; scrolling
                                    // goes on only while events arrive.
                                    int top = child.getTop() - scrollOffset;
                                    setSelectionFromTop(position, top);
                                }
                            }
                        }
                    }
                    break;
            }
            // Every event is consumed while the floating view exists, so ListView's own scrolling
            // and clicks stay out of the gesture.
            return true;
        } else {
            // 交由ListView处理
            return super.onTouchEvent(ev);
        }
    }

    /*
     * 当手指点击某个Item时间发生的回调方法
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is inspected; every other action takes the default interception.
        if (dropListener != null) {

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // 手指的点击位置
                    int x = (int) ev.getX();
                    int y = (int) ev.getY();

                    /*
                     * 通过点击坐标获得选中的项的在Adapter中的索引
                     */
                    int itemPosition = pointToPosition(x, y);
                    if (itemPosition == INVALID_POSITION) {
                        return super.onInterceptTouchEvent(ev);
                    }

                    // item是一个ViewGroup,它里面包含了原来的内容以及拖拽图
                    ViewGroup item = (ViewGroup) getChildAt(itemPosition - getFirstVisiblePosition());

                    // The row is cast to ViewGroup and must contain delete_btn, pin_btn and
                    // button, since all three are looked up without a null check.
                    itemHeight = item.getHeight();
                    grabOffset = item.getHeight() / 2;
                    // 记录触摸的坐标点与项View坐标点的Y坐标的距离
                    touchOffsetY = y - item.getTop();
                    // 实际坐标与触摸坐标点的距离
                    rawOffsetY = ((int) ev.getRawY()) - y;

                    // 根据删除按钮的坐标判断是否点击了删除
                    View dragHandle = item.findViewById(R.id.delete_btn);
                    // Only each button's x range is compared, so a press anywhere in the row's
                    // height that lines up with a button counts; delete is tested first, then pin,
                    // then the handle.
                    Rect r = hitRect;
                    r.left = dragHandle.getLeft();
                    r.right = dragHandle.getRight();
                    r.top = dragHandle.getTop();
                    r.bottom = dragHandle.getBottom();

                    // 删除
                    if (r.left < x && x < r.right) {
                        dropListener.onDeleteRequested(itemPosition);
                        return false;
                    }

                    dragHandle = item.findViewById(R.id.pin_btn);
                    r = hitRect;
                    r.left = dragHandle.getLeft();
                    r.right = dragHandle.getRight();
                    r.top = dragHandle.getTop();
                    r.bottom = dragHandle.getBottom();
                    // 置顶
                    if (r.left < x && x < r.right) {
                        // The listener is told at press time; the move itself is only reported on
                        // release.
                        dropListener.onPinToTop(itemPosition);

                        // 准备item的view
                        item.setDrawingCacheEnabled(true);
                        item.buildDrawingCache(true);

                        dragging = true; // 置顶
                        // 生成该view的图像
                        Bitmap bitmap = Bitmap.createBitmap(item.getDrawingCache());
                        // 展示浮窗
                        showDragView(bitmap, y);

                        // 指示器标记
                        currentPosition = itemPosition;
                        startPosition = currentPosition;
                        // Pin gestures set no scroll bounds, because their move events are
                        // ignored.
                        listHeight = getHeight();

                        // 恢复drawing cache
                        item.setDrawingCacheEnabled(false);

                        // Returning false does not stop the drag, since onTouchEvent switches on
                        // dragView rather than on interception.
                        return false;
                    }

                    dragHandle = item.findViewById(R.id.button);
                    // 获取显示拖拽把手的位置
                    r = hitRect;
                    r.left = dragHandle.getLeft();
                    r.right = dragHandle.getRight();
                    r.top = dragHandle.getTop();
                    r.bottom = dragHandle.getBottom();

                    /*
                     * 检测触摸点的X坐标是否点击到了拖拽把手的图片位置
                     */
                    if (r.left < x && x < r.right) {

                        item.setDrawingCacheEnabled(true);
                        // 创建一个缓存位图
                        item.buildDrawingCache(true);

                        reorderEnabled = true; // 移动

                        // 生成该view的图像
                        Bitmap bitmap = Bitmap.createBitmap(item.getDrawingCache());
                        // 展示浮窗
                        showDragView(bitmap, y);

                        // 指示器标记
                        currentPosition = itemPosition;
                        startPosition = currentPosition;
                        listHeight = getHeight();

                        int touchSlop = this.touchSlop;
                        // 上下拖动的滚动边界
                        upperBound = Math.min(y - touchSlop, listHeight / 3);
                        lowerBound = Math.max(y + touchSlop, listHeight * 2 / 3);

                        // 关闭DrawingCache
                        item.setDrawingCacheEnabled(false);
                        return false;
                    }

                    // A press elsewhere in a row clears any floating view left over from an
                    // earlier gesture.
                    removeDragView();
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /*
     * 展示浮窗层的View视图 bitmap 为该View的视图信息
     */
    private void showDragView(Bitmap bitmap, int y) {
        // Only one floating window exists at a time; any earlier one is removed and its bitmap
        // recycled.
        removeDragView();
        dragLayoutParams = new WindowManager.LayoutParams();
        // 顶部
        dragLayoutParams.gravity = Gravity.TOP;
        // x stays 0 and updateDragPosition changes only y, so the copy moves vertically only.
        dragLayoutParams.x = 0;
        // 触摸点的坐标-触摸点与View坐标点的Y坐标的距离+实际坐标与触摸坐标点的距离
        dragLayoutParams.y = y - touchOffsetY + rawOffsetY;
        // 高度自适应
        dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 宽度自适应
        dragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // 不获取焦点、不接收触摸、保持亮屏、布局在整个屏幕内
        dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // 透明
        dragLayoutParams.format = PixelFormat.TRANSLUCENT;
        // 都不设置则没有默认效果
        dragLayoutParams.windowAnimations = 0;

        // 创建图像视图
        ImageView v = new ImageView(getContext());
        // The copy gets an opaque backing colour: dark in night mode and white otherwise.
        if (UserSession.isNightMode(getContext()))
            v.setBackgroundColor(bgColorNight);
        else v.setBackgroundColor(bgColorDay);
        // 设置图像视图
        v.setImageBitmap(bitmap);
        dragBitmap = bitmap;
        // 获得窗口服务
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // 添加一个显示View的Window
        windowManager.addView(v, dragLayoutParams);
        dragView = v;
    }

    /*
     * 移除这个在屏幕上依附的DragView并回收其图片
     */
    private void removeDragView() {
        if (dragView != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(dragView);
            // The bitmap is detached from the view before it is recycled below.
            dragView.setImageDrawable(null);
            dragView = null;
        }
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
    }

    /*
     * 当Y坐标发生改变时 拖拽的View移动并且更新视图
     */
    private void updateDragPosition(int x, int y) {
        dragLayoutParams.alpha = 1.0f;
        dragLayoutParams.y = y - touchOffsetY + rawOffsetY;
        windowManager.updateViewLayout(dragView, dragLayoutParams);
    }

    /*
     * 通过Y坐标计算目标View的位置
     */
    private int positionForY(int y) {
        // 修正点击位置与拖拽视图的偏差
        y -= touchOffsetY + grabOffset;
        // Example: touchOffsetY 30 and grabOffset 56 turn y 400 into 314. If the row there is
        // position 3 and startPosition is 5, then 3 <= 5 and 4 is returned; with startPosition 2
        // it stays 3.
        int dropPosition = pointToChildPosition(0, y);
        if (dropPosition >= 0) {
            if (dropPosition <= startPosition) {
                dropPosition++;
            }
        } else if (y < 0) {
            // A point above the list maps to position 0; any other miss, such as below the last
            // row, keeps INVALID_POSITION.
            dropPosition = 0;
        }
        return dropPosition;
    }

    /*
     * 越过三分之一区域后重置自动滚动的边界
     */
    private void clampScrollBounds(int y) {

        // Example with listHeight 900: an initial upperBound of 84 becomes 300 once y reaches 300,
        // and an initial lowerBound of 620 becomes 600 once y is at or below 600.
        if (y >= listHeight / 3) {
            upperBound = listHeight / 3;
        }
        if (y <= listHeight * 2 / 3) {
            lowerBound = listHeight * 2 / 3;
        }
    }

    /*
     * 恢复所有item的高度和可见性
     */
    private void restoreItemLayout(boolean shouldAdjust) {
        // Children are walked by index until none is found. layoutChildren then runs and the same
        // index is checked again, so rows attached by the relayout are reset too.
        int childIndex = 0;
        View first;

        while (true) {

            first = getChildAt(childIndex);
            if (first == null) {
                // When shouldAdjust is set, the adapter is set again and the first visible row is
                // put back at its old offset; getChildAt(0) must exist for this.
                if (shouldAdjust) {
                    // 保持视图的原有位置
                    int firstVisiblePosition = getFirstVisiblePosition();
                    int top = getChildAt(0).getTop();
                    setAdapter(getAdapter());
                    setSelectionFromTop(firstVisiblePosition, top);
                }
                layoutChildren();
                first = getChildAt(childIndex);
                if (first == null) {
                    return;
                }
            }

            ViewGroup.LayoutParams layoutParams = first.getLayoutParams();
            layoutParams.height = itemHeight;
            first.setLayoutParams(layoutParams);

            first.setVisibility(View.VISIBLE);
            childIndex++;
        }
    }

    /*
     * 更新Item的view
     */
    private void updateItemVisibility() {
        // i is the child index that gets the gap; when dragging downward the start row still takes
        // a slot above, so the gap moves one child further. Example: first visible 0, start 2 and
        // current 4 give i 5.
        int i = currentPosition - getFirstVisiblePosition();
        if (currentPosition > startPosition) {
            i++;
        }

        // Null once the start row has scrolled out of view; no child then matches it below.
        View pstartPosition = getChildAt(startPosition - getFirstVisiblePosition());

        int index = 0;
        while (true) {
            View item = getChildAt(index);
            if (item == null) {
                break;
            }
            boolean visible = true;
            int height = itemHeight;

            // The start row is hidden at full height until the target changes; after that it stays
            // visible but only 1 pixel high, which collapses its slot.
            if (item.equals(pstartPosition)) {
                if (startPosition == currentPosition) {
                    visible = false;
                    height = itemHeight;
                } else {
                    visible = true;
                    height = 1;
                }
            } else if (index == i) {
                // 在目标位置留出空隙
                height = itemHeight * 2;
            }
            // Every visible child gets its height set on each pass, so rows that lose the gap go
            // back to itemHeight.
            ViewGroup.LayoutParams params = item.getLayoutParams();
            params.height = height;
            item.setLayoutParams(params);
            item.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            index++;
        }

    }

    /*
     * 通过坐标获得对应的View的索引位置
     */
    private int pointToChildPosition(int x, int y) {

        // Scans from the last child to the first, using each child's hit rectangle in list
        // coordinates, and returns the first match as first visible position plus child index.
        Rect frame = hitRect;
        int count = getChildCount();

        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // 注意坐标系为ListView自身的坐标系，原点为ListView的左上角
            child.getHitRect(frame);

            if (frame.contains(x, y)) {
                return getFirstVisiblePosition() + i;
            }
        }
        return INVALID_POSITION;
    }

    public void setDropListener(DragListener l) {
        // Setting a listener turns on the custom touch handling; passing null turns it off again.
        dropListener = l;
    }
}
