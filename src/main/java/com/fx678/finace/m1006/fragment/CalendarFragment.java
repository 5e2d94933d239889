/*
 * Shows a list of calendar events for one day, picked from a strip of 31 day buttons or from a
 * date picker, and lets the user add or remove device calendar reminders for the listed events.
 * Each day choice is formatted into selectedDateText and posted to uiHandler as message 896
 * carrying the date, often followed by 903. requestCalendar and requestForecast pass the fragment
 * to EventDataCallback and NoticeDataCallback. refreshList pushes eventItems and extraItems into
 * the adapter, then applies the importance filter and the time-order checkbox. dayCalendars and
 * dayGroup must both hold 31 entries, index for index, and the two checkbox states persist in
 * SharedPreferences across view lifecycles.
 */
package com.fx678.finace.m1006.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.m1006.data.CalendarEvent;
import com.fx678.finace.m1006.data.CountryDictionary;
import com.fx678.finace.m1006.data.EventNotice;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

	/**
	 * Static, so it is shared by every instance and set from outside this class; onCreateView
	 * attaches the date-picker click only if it is already non-null when the view is first
	 * inflated.
	 */
	public static Button actionButton;
	/**
	 * The host activity, cast in onAttach; dispatchDateSelected forwards to it.
	 */
	ActionCallback dateListener;

	private float screenWidth;
	private Calendar today;

	private  SharedPreferences prefs;

	private String[] weekdayNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

	/**
	 * Server time from the last requestCalendar call; requestForecast signs with it, so it must
	 * run after requestCalendar has set it.
	 */
	String sessionToken;

	int selectedDayIndex = -1;
	ArrayList<CalendarEvent> eventItems;
	ArrayList<EventNotice> extraItems;

	CheckBox allCheck;
	CheckBox importantCheck;
	CheckBox timeOrderCheck;

	private QuoteParser quoteParser = new QuoteParser();
	private LayoutInflater inflater;
	private PriceListAdapter eventAdapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			dateListener = (ActionCallback) activity;
		} catch (Exception e) {
			throw new ClassCastException(activity.getClass().getName() + " must implements SetDateListener");
		}
	}



	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached in rootView and returned again on later calls, so the button
		// listener is attached only once.
		if (rootView == null) {
			rootView = View.inflate(getActivity(), R.layout.m1006_calendar_fragment, null);
			if (actionButton != null) {
				actionButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showDatePicker();
					}
				});
			}
		}
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Navigator.bindAdButtonInView(getContext(), view, "CALENDAR_A");

		// initDayBar must run before initCalendar, because initCalendar calls refreshDayButtons,
		// which writes into dayGroup's children.
		initScreenWidth();
		initDayBar(view);
		inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		countryDictionary = new CountryDictionary();
		// Messages sent here are only queued on the handler, so they are handled after the views
		// below have been looked up.
		initCalendar();
		emptyView  = (TextView) view.findViewById(R.id.empty);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.button_red));
		initListView(view);

		// A restored date re-posts 896 with that date, after the 896 for today that initCalendar
		// queued.
		if (savedInstanceState != null) {
			selectedDateText = savedInstanceState.getString("date");
			sendDateMessage(896, selectedDateText);
		}
		postMessage(903);

		allCheck  = (CheckBox) view.findViewById(R.id.all);
		// Listeners are attached before the saved states are restored below, so a restored state
		// that changes a box goes through its listener.
		allCheck.setOnCheckedChangeListener(new FirstOptionCheckListener(this));
		importantCheck = (CheckBox)  view.findViewById(R.id.important);
		importantCheck.setOnCheckedChangeListener(new SecondOptionCheckListener(this));

		timeOrderCheck = (CheckBox) view.findViewById(R.id.time_order);
		timeOrderCheck.setOnCheckedChangeListener(new ShowPriceCheckListener(this));
		prefs = getActivity().getSharedPreferences("m1006_calendar", Context.MODE_PRIVATE);
		boolean isImportant = prefs.getBoolean("only_important", false);
		boolean isTimeDown = prefs.getBoolean("time_down", false);
		importantCheck.setChecked(isImportant);
		// The two boxes are kept opposite: all is checked exactly when only-important is not.
		allCheck.setChecked(!isImportant);
		timeOrderCheck.setChecked(isTimeDown);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("date", selectedDateText);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The preferences are fetched again here; each flag is written with its own synchronous
		// commit.
		prefs = getActivity().getSharedPreferences("m1006_calendar", Context.MODE_PRIVATE);
		prefs.edit().putBoolean("only_important", importantCheck.isChecked()).commit();
		prefs.edit().putBoolean("time_down", timeOrderCheck.isChecked()).commit();

	}

	final void showDatePicker() {
		Context context = getActivity();
		if (context != null) {
			// Uses the year, month and day fields set by initCalendar, so the picker opens on
			// today.
			new DatePickerDialog(context, dateSetListener, year, month, day).show();
		}
	}

	ListView listView;
	private void initListView(View view) {
		listView = (ListView) view.findViewById(R.id.list);
		eventAdapter = new PriceListAdapter(this);
		listView.setAdapter(eventAdapter);
	}

	int year;
	int month;
	int day;

	String selectedDateText = "";
	DatePickerListener dateSetListener;
	final Handler uiHandler = new FragmentHandler(this);
	ArrayList<Calendar> dayCalendars = new ArrayList<>();

	/**
	 * Builds the window from 15 days before today to 15 days after, so index 15 is today, then
	 * labels the buttons, queues 896 with today's date and queues 897 after 200 ms.
	 */
	public void initCalendar() {
		dateSetListener = new DatePickerListener(this);
		today = Calendar.getInstance();
		year = today.get(Calendar.YEAR);
		month = today.get(Calendar.MONTH);
		day = today.get(Calendar.DAY_OF_MONTH);
		selectedDateText = formatDate(year, month, day);
		// 31 days with today in the middle
		for (int i = 0; i < 31; i++) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DATE, i - 15);
			dayCalendars.add(c);
		}
		refreshDayButtons();
		sendDateMessage(896, selectedDateText);
		uiHandler.sendEmptyMessageDelayed(897, 200);
	}

	/**
	 * Row index and date used by ensurePermissionAndAddEvent; the caller must set both before
	 * calling it.
	 */
	int pendingIndex = 0;
	String pendingDate = null;

	/**
	 * Without write-storage permission, requests read and write with code 1 and stops;
	 * onRequestPermissionsResult calls back in once it is granted. With permission, it sends
	 * pendingDate and the pending row's publish time to the activity.
	 */
	final void ensurePermissionAndAddEvent() {
		int hasWriteStoragePermission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		} else {
			dispatchDateSelected(pendingDate, eventAdapter.getItemData(pendingIndex).getPublishTime());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the last grant result is checked, which is the write permission in the request
		// above.
		if (requestCode == 1 && grantResults.length > 0 && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
			ensurePermissionAndAddEvent();
		}
	}

	CountryDictionary countryDictionary;



	public void dispatchDateSelected(String event, String time) {
		dateListener.onMessageDetail(event, time);
	}

	/**
	 * Rebuilds the 31-day window centred on the picked date (monthOfYear is 0-based, as the picker
	 * gives it) and relabels the buttons, but it does not touch the year, month and day fields.
	 */
	public void setDate(int year, int monthOfYear, int dayOfMonth) {
		selectedDateText = formatDate(year, monthOfYear, dayOfMonth);
		dayCalendars.clear();
		for (int i = 0; i < 31; i++) {
			Calendar c = Calendar.getInstance();
			c.set(year, monthOfYear, dayOfMonth);
			c.add(Calendar.DATE, i - 15);
			dayCalendars.add(c);
		}
		refreshDayButtons();
		sendDateMessage(896, selectedDateText);
	}

	int[] itemLayoutIds = new int[]{R.layout.m1006_calendar_list_item, R.layout.m1006_calendar_list_head, R.layout.m1006_calendar_list_extra};

	/**
	 * The order matters: setData first loads the raw lists, then filterEvents and sortEvents each
	 * read the adapter's current items and replace them. The empty view is only made visible here;
	 * requestCalendar is what hides it.
	 */
	public void refreshList() {
		if (eventAdapter != null) {
			eventAdapter.setData(eventItems, extraItems);
			filterEvents(importantCheck.isChecked());
			sortEvents(timeOrderCheck.isChecked());
			eventAdapter.notifyDataSetChanged();
		}
		if (!hasItems()) {
			emptyView.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * With important set, the list is rebuilt only when the adapter's base count equals
	 * eventItems.size(), keeping items whose relevance is not "1"; otherwise the list stays empty.
	 * Without it, a time-ordered view gets a reversed copy of eventItems, and any other view gets
	 * the eventItems list itself.
	 */
	synchronized void filterEvents(boolean important) {
		ArrayList<CalendarEvent> newEvents = new ArrayList<>();
		ArrayList items = eventAdapter.getItems();
		if (important) {
			if (eventItems != null && eventAdapter.getBaseCount() == eventItems.size()) {
				for (int i = 0; i < items.size(); i++) {
					if (!((CalendarEvent) items.get(i)).getRelevance().equals("1")) {
						newEvents.add((CalendarEvent) items.get(i));
					}
				}
			}
		} else {
			if (timeOrderCheck.isChecked()) {
				if (eventItems != null) {
					for (int i = eventItems.size() - 1; i >= 0; i--) {
						newEvents.add(eventItems.get(i));
					}
				}
			}else {
				newEvents = eventItems;
			}
		}
		eventAdapter.setData(newEvents, extraItems);
		eventAdapter.notifyDataSetChanged();
	}

	/**
	 * Only the first and last publish times are compared, as strings, so the list is reversed as a
	 * whole and not re-sorted. With timeAsc true, a list whose first time is earlier than its last
	 * is reversed; with it false, a list whose first time is later is reversed.
	 */
	synchronized void sortEvents(boolean timeAsc) {
		ArrayList<CalendarEvent> newEvents = new ArrayList<>();
		ArrayList items = eventAdapter.getItems();
		if (timeAsc) {
			if (eventAdapter.getBaseCount() > 0 && ((CalendarEvent) items.get(0)).getPublishTime().compareTo(((CalendarEvent) items.get(items.size() - 1)).getPublishTime())<0) {
				for (int i = items.size() - 1; i >= 0; i--) {
					newEvents.add((CalendarEvent) items.get(i));
				}
			}else {
				newEvents = (ArrayList<CalendarEvent>)items;
			}
		}else {
		if (eventAdapter.getBaseCount() > 0 && ((CalendarEvent) items.get(0)).getPublishTime().compareTo(((CalendarEvent) items.get(items.size() - 1)).getPublishTime())>0) {
				for (int i = items.size() - 1; i >= 0; i--) {
					newEvents.add((CalendarEvent) items.get(i));
				}
			}else {
				newEvents = (ArrayList<CalendarEvent>)items;
			}
		}
		eventAdapter.setData(newEvents, extraItems);
		eventAdapter.notifyDataSetChanged();
	}

	/**
	 * True when either eventItems or extraItems is non-null and non-empty.
	 */
	boolean hasItems() {
		boolean hasItems = false;
		boolean hasItems1 = false;
		boolean hasItems2 = false;
		if (eventItems != null && eventItems.size() > 0) hasItems1 = true;else hasItems1=false;
		if (extraItems != null && extraItems.size() > 0) hasItems2 = true;else hasItems=false;
		hasItems=hasItems1||hasItems2;
		return hasItems;
	}



	/**
	 * utcTime is in seconds and is scaled to milliseconds, so 1000 becomes 1000000 ms. The insert
	 * goes through a chooser with request code 952, and any exception shows a toast instead.
	 */
	void addCalendarEvent(long utcTime, String title) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(utcTime * 1000);
		try {
			startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_INSERT).setData(Events.CONTENT_URI)
					.putExtra(CalendarContract.Events.HAS_ALARM, 1)
					.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, c.getTimeInMillis())
					.putExtra(Events.TITLE, title)//设置标题
					.putExtra(Events.DESCRIPTION, "汇通财经-财经日历")//设置描述
					.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY), "设置日历事件提醒"), 952);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), "无日历工具可以设置事件提醒", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Reminder flags are recomputed whatever the resultCode is, because the user may have
			// saved or cancelled in the calendar app.
			case 952:
				markEventsWithReminder();
				eventAdapter.notifyDataSetChanged();
				break;
		}
	}

	/**
	 * Queries device events that have the fixed description and an alarm, and joins their titles
	 * between "|%%%|" markers. An event is flagged only when its whole title sits between two
	 * markers: for titles A and B the joined string is "|%%%|A|%%%|B|%%%|", so A matches and AB
	 * does not. Any exception is logged and leaves the flags as they were.
	 */
	final synchronized void markEventsWithReminder() {
		if (eventItems != null && eventItems.size() > 0) {

			String[] calEvent = new String[]{"汇通财经-财经日历", "1"};
			String where = "((" + Events.DESCRIPTION + " = ?) and ("
					+ Events.HAS_ALARM + " = ?))";
			try {
				Cursor cursor = getActivity().getContentResolver().query(Events.CONTENT_URI,
						null, where, calEvent, null);
				String titles = "|%%%|";

				if (cursor != null) {
					while (cursor.moveToNext()) {
						String title = cursor.getString(cursor.getColumnIndex(Events.TITLE));
						titles += title + "|%%%|";
					}
				}
				MyApplication.logger.log("titles->" + titles);
				for (int i = 0; i < eventItems.size(); i++) {
					String calItem = eventItems.get(i).getTitle();
					if (titles.indexOf("|%%%|" + calItem + "|%%%|") > -1) {
						MyApplication.logger.log("calItem->" + calItem);
						eventItems.get(i).setReminderSet(true);
					}else {
						eventItems.get(i).setReminderSet(false);
					}
				}

				if (cursor != null) {
					cursor.close();
				}
			} catch (Exception e) {
				MyApplication.logger.log("Exception->" + e.getMessage());
			}

		}
	}


	/**
	 * Deletes device events that have the fixed description and this exact title. Only when at
	 * least one row was removed does it clear the reminder flag on matching adapter items and show
	 * a success toast.
	 */
	synchronized void deleteCalendarEvent(String title) {
		try {
			String[] calEvent = new String[]{"汇通财经-财经日历", title};
			String where =  "((" + Events.DESCRIPTION + " = ?) and ("
					+ Events.TITLE + "= ?))";
				int count = getActivity().getContentResolver().delete(Events.CONTENT_URI, where, calEvent);
				if (count > 0) {
					for (int i = 0; i < eventAdapter.getItems().size(); i++) {
						if (title.equals(((CalendarEvent) eventAdapter.getItems().get(i)).getTitle())) {
							((CalendarEvent) eventAdapter.getItems().get(i)).setReminderSet(false);
						}
					}
					if (eventAdapter != null) {
					eventAdapter.notifyDataSetChanged();
						Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			MyApplication.logger.log("Exception->" + e.getMessage());
		}
	}



	HorizontalScrollView dayScroll;
	RadioGroup dayGroup;

	View rootView ;

	TextView emptyView;
	SwipeRefreshLayout refreshLayout;

	private void initDayBar(View view) {
		dayScroll = (HorizontalScrollView) view.findViewById(R.id.day_scroll);
		dayGroup = (RadioGroup) view.findViewById(R.id.day_group);
		dayGroup.setOnCheckedChangeListener(new RadioGroupChangeListener(this));
	}

	private void initScreenWidth() {
		// Width in pixels, used by computeScrollX.
		screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
	}

	/**
	 * A negative index is ignored; otherwise the chosen day is formatted and posted as 896,
	 * followed by 903.
	 */
	void selectDay(int index) {
		if (index >= 0) {
			Calendar c = dayCalendars.get(index);
			selectedDateText = formatDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			sendDateMessage(896, selectedDateText);
			postMessage(903);
		}
	}

	// Scroll offset that centres the button at the given 1-based position on screen
	int computeScrollX(int index) {
		// Buttons are 60 dp wide. For example, with 180 px buttons on a 1080 px screen, index 10
		// gives 1800 - 90 - 540 = 1170; index 3 gives -90, which is clamped to 0.
		float width = ScreenUtil.dip2px(getActivity(), 60);
		float x = index * width - width / 2 - screenWidth / 2;
		return (int) (x > 0 ? x : 0);
	}



	private void refreshDayButtons() {
		// Sets each button's text to "MM-DD" and the weekday on a second line, with the MM-DD part
		// drawn 1.4 times larger; this reads all 31 entries of dayCalendars.
		for (int i = 0; i < 31; i++) {
			int month = dayCalendars.get(i).get(Calendar.MONTH) + 1;
			int day = dayCalendars.get(i).get(Calendar.DATE);
			String date = (month > 9 ? month + "" : "0" + month) + "-" + (day > 9 ? +day + "" : "0" + day) + "\n" + getWeekdayName(dayCalendars.get(i).get(Calendar.DAY_OF_WEEK));
			Spannable span = new SpannableString(date);
			int dot = date.indexOf("-");
			int ls = date.indexOf("\n");
			span.setSpan(new RelativeSizeSpan(1.4f), 0, ls, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			((RadioButton) dayGroup.getChildAt(i)).setText(span);
		}
	}

	private String getWeekdayName(int day) {
		// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so it maps onto the Sunday-first array
		// at index day - 1.
		return weekdayNames[day - 1];
	}



	@SuppressLint("NewApi")
	void requestCalendar(String date) {
		// Before the request it clears the lists and the adapter, hides both the empty view and
		// the list, and starts the refresh spinner. The signature is computed over date +
		// sessionToken. With no network, it posts 899 instead.
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);

			if (eventItems != null) eventItems.clear();
			if (extraItems != null) extraItems.clear();
			eventAdapter.setData(null, null);
			eventAdapter.notifyDataSetChanged();
			refreshLayout.setRefreshing(true);
			sessionToken = TimeKeyUtils.getServerTime(getActivity());
			String sign = TimeKeyUtils.signKey(date + sessionToken);
			ApiClient.getService().calendar("YOUR_API_KEY", date, sessionToken, sign, new EventDataCallback(this));

		} else {
			postMessage(899);
		}
	}

	void requestForecast(String date) {
		String type = "3";
		// The type "3" is part of both the query and the signature input, which is type + date +
		// sessionToken.
		String sign = TimeKeyUtils.signKey(type + date + sessionToken);
		ApiClient.getService().calendarForecast("YOUR_API_KEY", type, date, sessionToken, sign, new NoticeDataCallback(this));
	}




	final void postMessage(int msg) {
		uiHandler.sendEmptyMessage(msg);
	}

	private void sendDateMessage(int msg, String date) {
		Message message = uiHandler.obtainMessage();
		message.what = msg;
		message.obj = date;
		uiHandler.sendMessage(message);
	}

	/**
	 * month is 0-based, so month < 9 covers the first nine months, which need zero padding: month
	 * 8 gives "-09" and month 9 gives "-10". Day 5 gives "-05".
	 */
	private String formatDate(int year, int month, int day) {
		String date;
		if (month < 9) {
			date = year + "-0" + (month + 1);
		} else {
			date = year + "-" + (month + 1);
		}
		if (day < 10) {
			date += "-0" + day;
		} else {
			date += "-" + day;
		}
		return date;
	}



	/**
	 * Events with a non-empty result are split on "|" with limit -1, which keeps trailing empty
	 * fields, so "a|" gives remark "a" and note "". Comment and extra are then reset to empty.
	 */
	public synchronized void parseEventDetails() {
		if (eventItems != null && eventItems.size() > 0) {
			for (int i = 0; i < eventItems.size(); i++) {
				CalendarEvent event = eventItems.get(i);
				if (event.getResult() != null && !"".equals(event.getResult())) {
					String[] res = event.getResult().split("\\|", -1);
					event.setRemark(res[0]);
					event.setNote(res[1]);
					event.setComment("");
					event.setExtra("");
				}
			}
		}
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Drops every queued message, including the delayed 897, so nothing is handled while the
		// fragment is paused.
		uiHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onRefresh() {
		postMessage(903);
	}


}
