/*
 * Dismisses an ActionPopup when a touch on its content view is released above the top edge of the
 * inner linear_layout. Both values are in the content view's coordinates. For example, with vTop
 * 400, a release at y 120 dismisses the popup, while one at y 500 leaves it open.
 */
package com.fx678.finace.mxxxx.popup;

import android.view.MotionEvent;
import android.view.View;

import com.fx678.finace.R;

class OutsideTouchListener implements View.OnTouchListener {
    final ActionPopup popup;

    OutsideTouchListener(ActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int vTop = popup.contentView.findViewById(R.id.linear_layout).getTop();
        int y = (int) event.getY();
        //点击对话框显示区之外的，关闭对话框
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < vTop) {
                popup.dismiss();
            }
        }
        // Every touch is reported as handled, including the down and move events that never
        // dismiss anything.
        return true;
    }
}
