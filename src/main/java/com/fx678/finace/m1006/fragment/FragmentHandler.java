/*
 * Main-thread dispatcher that links the calendar fragment's request chain. 903 requests the
 * selected date's events, 111 requests its notices and 902 refreshes the list. 926 scrolls the day
 * strip and selects the day given in arg1, 897 scrolls to the offset for index 16, 884 opens the
 * date picker, and 896 passes its string to the date listener. 900 and 899 report failures.
 */
package com.fx678.finace.m1006.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FragmentHandler extends Handler{
	final CalendarFragment fragment;
	FragmentHandler(CalendarFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	 public void handleMessage(Message msg) {
	    switch (msg.what) {
	    case 903: {
	    	fragment.requestCalendar(fragment.selectedDateText);
				break;
		}
	    case 111: {
	    	fragment.requestForecast(fragment.selectedDateText);
	    	break;
	    }
	    case 902: {
	    	fragment.refreshList();
				break;
			}
			case 926: {
				if(fragment.dayScroll != null) {
					// arg1 is the zero-based day index from RadioGroupChangeListener; one is added
					// to it before the scroll offset is computed.
					final int selectedX = fragment.computeScrollX(msg.arg1 + 1);
					fragment.dayScroll.smoothScrollTo(selectedX, 0);
					fragment.selectDay(msg.arg1);					
				}
				break;
			}
		case 897: {
				final int scrollX = fragment.computeScrollX(16);
	    	fragment.dayScroll.smoothScrollTo(scrollX, 0);
	    	break;
			}
		case 884: {
	    	fragment.showDatePicker();
	    	break;
	    }
		case 896: {
	    	final String date = (String)msg.obj;
	    	fragment.dateListener.onMessage(date);
	    	break;
	    }
		case 900: {
			Toast.makeText(fragment.getActivity(), "数据加载失败，请稍候重试", Toast.LENGTH_SHORT).show();
			break;
		}
		case 899: {
			fragment.refreshLayout.setRefreshing(false);
			Toast.makeText(fragment.getActivity(), "您的网络环境比较差...", Toast.LENGTH_SHORT).show();
			break;
		}
		default:
			break;
			}
	    }
}
