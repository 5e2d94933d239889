/*
 * Turns gesture callbacks into chart state. A press hides the choice line and a long press shows
 * it. A second single tap within 500 ms of the previous one is reported through
 * chart.listener.onDoubleTap(). The tap timing is kept in the chart's lastEventTime field, where
 * zero means no first tap is pending.
 */
package com.fx678.finace.a1006.chart;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

class ChartGestureListener implements GestureDetector.OnGestureListener {

    final KLineView chart;

    ChartGestureListener(KLineView chart) {
        this.chart = chart;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        chart.setChoiceline(false);
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // 500毫秒内的第二次点击视为双击
        if (chart.lastEventTime != 0L
                && (SystemClock.uptimeMillis() - chart.lastEventTime) < 500L) {
            chart.listener.onDoubleTap();
            // Clearing the time makes a third quick tap start a new pair instead of firing again.
            chart.lastEventTime = 0L;
        } else {
            chart.lastEventTime = SystemClock.uptimeMillis();
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        chart.setChoiceline(true);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }
}
