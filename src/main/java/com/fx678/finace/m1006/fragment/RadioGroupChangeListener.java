/*
 * Maps a checked day button to its zero-based position in the 31-day strip. When that position
 * differs from the fragment's current selection, it records it and posts message 926 with the
 * index in arg1 and the button id in arg2, so the handler scrolls the strip and selects that day.
 */
package com.fx678.finace.m1006.fragment;

import android.os.Message;
import android.widget.RadioGroup;

import com.fx678.finace.R;

class RadioGroupChangeListener implements RadioGroup.OnCheckedChangeListener {
	final CalendarFragment fragment;
	RadioGroupChangeListener(CalendarFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Stays -1 for any id outside the day buttons, including the -1 that RadioGroup reports
		// after clearCheck, so clearing never posts a message.
		int dayIndex = -1;
		switch (checkedId) {
		case R.id.d_one : dayIndex = 0; break;
		case R.id.d_two : dayIndex = 1; break;
		case R.id.d_three : dayIndex = 2; break;
		case R.id.d_four : dayIndex = 3; break;
		case R.id.d_five : dayIndex = 4; break;
		case R.id.d_six : dayIndex = 5; break;
		case R.id.d_seven : dayIndex = 6; break;
		case R.id.d_eight : dayIndex = 7; break;
		case R.id.d_nine : dayIndex = 8; break;
		case R.id.d_ten : dayIndex = 9; break;
		case R.id.d_eleven : dayIndex = 10; break;
		case R.id.d_tweleve : dayIndex = 11; break;
		case R.id.d_thirteen : dayIndex = 12; break;
		case R.id.d_fourteen : dayIndex = 13; break;
		case R.id.d_fifteen : dayIndex = 14; break;
		case R.id.d_sixteen : dayIndex = 15; break;
			
		case R.id.d_seventeen : dayIndex = 16; break;
		case R.id.d_eighteen : dayIndex = 17; break;
		case R.id.d_nineteen : dayIndex = 18; break;
		case R.id.d_twenty : dayIndex = 19; break;
		case R.id.d_twentyone : dayIndex = 20; break;
		case R.id.d_twentytwo : dayIndex = 21; break;
		case R.id.d_twentythree : dayIndex = 22; break;
		case R.id.d_twentyfour : dayIndex = 23; break;
		case R.id.d_twentyfive : dayIndex = 24; break;
		case R.id.d_twentysix : dayIndex = 25; break;
		case R.id.d_twentyseven : dayIndex = 26; break;
		case R.id.d_twentyeight : dayIndex = 27; break;
		case R.id.d_twentynine : dayIndex = 28; break;
		case R.id.d_thirty : dayIndex = 29; break;
		case R.id.d_thirtyone : dayIndex = 30; break;
		}
		
		// An unchanged index posts nothing: checking d_three gives 2, and if selectedDayIndex is
		// already 2 no message is sent. DatePickerListener resets the index to -1 before checking,
		// so a repeated pick still goes through.
		if(dayIndex != -1 && fragment.selectedDayIndex != dayIndex) {
			fragment.selectedDayIndex = dayIndex;
			Message msgResult = fragment.uiHandler.obtainMessage();
			msgResult.what = 926;
			msgResult.arg1 = fragment.selectedDayIndex;
			msgResult.arg2 = checkedId;
			fragment.uiHandler.sendMessage(msgResult);
		}	
	}
}
