/*
 * A ListView with swipe menus. setAdapter wraps the adapter so each row is a SwipeMenuLayout, and
 * touch handling decides for each gesture whether to drag a row sideways or let the list scroll.
 * startTouch records the down point and the row under it. A sideways move past the touch slop
 * starts a swipe: moves then set the row's scroll, and up or cancel opens or closes the row by the
 * half-width rule. openRow, also updated by SwipeMenuLayout, names the row left open.
 */
package com.fx678.finace.a0000.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可侧滑的列表：行向左滑动露出 SwipeMenuCreator 建立的菜单按钮，松手时滑过一半则展开，否则收起。
 * 同时只展开一行；在展开的菜单之外按下只收起菜单。
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private int touchSlop;

    /** 当前展开的行 */
    SwipeMenuLayout openRow;
    private SwipeMenuLayout touchedRow;
    private float downX;
    private float downY;
    /**
     * Scroll of the row at the down event, so dragging an open row continues from its revealed
     * width.
     */
    private int downScroll;
    /**
     * decided means the direction is settled; swiping means the row follows the finger; swallowing
     * means the gesture only closed a menu and is consumed until up or cancel.
     */
    private boolean decided;
    private boolean swiping;
    private boolean swallowing;

    public SwipeMenuListView(Context context) {
        super(context);
        init(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    SwipeMenuCreator getMenuCreator() {
        return menuCreator;
    }

    public void setOnMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(this, adapter));
    }

    void onMenuItemClick(SwipeMenuLayout row, int index) {
        // A listener returning true keeps the menu open; no listener, or false, closes it with an
        // animation.
        boolean keepOpen = menuItemClickListener != null
                && menuItemClickListener.onMenuItemClick(row.getPosition(), row.getMenu(), index);
        if (!keepOpen) {
            row.smoothClose();
            if (openRow == row) {
                openRow = null;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // Intercepting the down sends the whole gesture to onTouchEvent, so the child
                // under the finger never sees the touch that closed the menu.
                if (swallowing) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkSwipe(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (swallowing) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swallowing = false;
            }
            return true;
        }
        if (!swiping && action == MotionEvent.ACTION_MOVE && checkSwipe(ev)) {
            // 列表自己的点按/长按状态作废
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (swiping) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Dragging left raises the scroll: starting closed at x 300 and moving to 240 asks
                // for 60, which swipeTo clamps to the menu width.
                touchedRow.swipeTo(downScroll + (int) (downX - ev.getX()));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swiping = false;
                // With a 200 pixel menu, a release at scroll 101 opens it and at 100 closes it.
                if (touchedRow.getScrollX() > touchedRow.getMenuWidth() / 2) {
                    touchedRow.smoothOpen();
                    openRow = touchedRow;
                } else {
                    touchedRow.smoothClose();
                    if (openRow == touchedRow) {
                        openRow = null;
                    }
                }
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        decided = false;
        swiping = false;
        swallowing = false;
        touchedRow = rowAt((int) downX, (int) downY);
        downScroll = touchedRow == null ? 0 : touchedRow.getScrollX();
        // A down on the open row's visible menu keeps it open so its buttons can be tapped; any
        // other down, including elsewhere on that row, closes it and swallows the gesture.
        if (openRow != null && !(touchedRow == openRow && openRow.isOnMenu(downX - openRow.getLeft()))) {
            openRow.smoothClose();
            openRow = null;
            swallowing = true;
        }
    }

    /**
     * 横向移动先超过 touchSlop 时开始侧滑，纵向先超过则交给列表滚动
     */
    private boolean checkSwipe(MotionEvent ev) {
        if (swiping) {
            return true;
        }
        // A row with no menu never swipes, and a settled gesture is not checked again until the
        // next down.
        if (decided || touchedRow == null || touchedRow.getMenuWidth() == 0) {
            return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // Ties go to vertical: with slop 8, a move of 10 across and 10 down lets the list scroll,
        // while 12 across and 10 down starts a swipe.
        if (dy > touchSlop && dy >= dx) {
            decided = true;
        } else if (dx > touchSlop) {
            decided = true;
            swiping = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return swiping;
    }

    private SwipeMenuLayout rowAt(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }
}
