/*
 * Reports every touch as handled, so the view it is attached to never runs its own touch
 * processing.
 */
package com.fx678.finace.pricelist.fragment;

import android.view.MotionEvent;
import android.view.View;

class LineTickTouchListener implements View.OnTouchListener{
	final Line_tick_Fragment fragment;
	
	LineTickTouchListener(Line_tick_Fragment fragment){
		this.fragment=fragment;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 消费所有触摸事件
		return true;
	}

}
