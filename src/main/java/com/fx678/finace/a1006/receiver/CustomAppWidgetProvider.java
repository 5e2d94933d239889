/*
 * Drives the watch-list home-screen widget. loadCache turns the saved quote JSON into a static
 * list, which the list service can read through getCachedItems. buildViews assembles each widget's
 * RemoteViews: the list is bound to WidgetService, the refresh, open-app and row-click broadcasts
 * point back to this provider, and the repeating refresh alarm is scheduled or cancelled.
 * onReceive handles those custom broadcasts by reloading the data and rebuilding the views, by
 * opening PriceFA for a clicked row, or by bringing the app forward.
 */
package com.fx678.finace.a1006.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.net.CustomQuoteLoader;
import com.fx678.finace.a1006.net.QuoteClient;
import com.fx678.finace.alert.services.WidgetService;
import com.fx678.finace.account.store.UserSession;

import java.util.ArrayList;
import java.util.Calendar;

// 自选小部件
public class CustomAppWidgetProvider extends AppWidgetProvider {
	/**
	 * Static because Android creates a new provider instance for each broadcast. It stays null
	 * until the first loadCache and is then shared with getCachedItems callers.
	 */
	private static ArrayList<PriceData> cachedItems;

	// 加载自选缓存
	private synchronized void loadCache(Context context) {
		// 加载自选
		String saved = UserSession.getAppWidgetStr(context);
		// A non-empty saved string is reparsed. An empty one leaves an empty list, creating it if
		// needed, so the widget never shows stale rows.
		if (!saved.equals("")) {
			QuoteClient qp = new QuoteClient();
			cachedItems = (ArrayList<PriceData>) qp.parseQuoteJson(saved);
			CustomPriceDao pld = new CustomPriceDao(context, "hq");
			String joins = pld.joinExCodes();
			// Each comma-separated entry must contain "|": the text before the first "|" becomes
			// the exchange code, so "A|B" yields "A". An entry without "|" makes substring throw.
			String[] excodes = joins.split(",");
			// Codes are assigned by position, and only when the entry count equals the parsed item
			// count. Otherwise the items keep whatever exchange code the JSON gave them.
			if (cachedItems.size() == excodes.length) {
				for (int i = 0; i < excodes.length; i++) {
					String excode = excodes[i].substring(0, excodes[i].indexOf("|"));
					cachedItems.get(i).setPriceExcode(excode);
				}
			}
			pld.close();
		} else {
			if (cachedItems == null) {
				cachedItems = new ArrayList<PriceData>();
			} else {
				cachedItems.clear();
			}
		}
	}

	/**
	 * Returns null if loadCache has not yet run in this process.
	 */
	public static ArrayList<PriceData> getCachedItems() {
		return cachedItems;
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// The cache is loaded once per update and then shared by every widget being rebuilt.
		loadCache(context);
		for (int widgetId : appWidgetIds) {
			buildViews(context, widgetId);
		}
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onEnabled(Context context) {
	}

	@Override
	public void onDisabled(Context context) {
	}

	private RemoteViews buildViews(Context context, int widgetId) {
		RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
		Intent svcIntent = new Intent(context, WidgetService.class);

		// Add the app widget ID to the intent extras.
		svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// Intents that differ only in extras compare as equal. Putting the intent's own URI, which
		// includes the widget ID, into its data keeps each widget's list service intent distinct.
		svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));

		// 设置列表数据
		rv.setRemoteAdapter(R.id.list_view, svcIntent);
		// The refresh button broadcasts the sync action back to this provider. The widget ID is
		// used as the request code, so each widget refreshes only itself.
		rv.setOnClickPendingIntent(R.id.button_refresh, buildSyncIntent(context, widgetId, "com.fx678.finaceautomaticWidgetSyncButtonClick"));
		rv.setOnClickPendingIntent(R.id.linearWidget2, buildAppIntent(context, "com.fx678.finacea1006.widget.open_app"));
		rv.setTextViewText(R.id.text_update_time, formatUpdateTime(context));
		rv.setEmptyView(R.id.list_view, R.id.empty_view);

		// Rows supply fill-in intents that are merged into this template, which is why it is
		// FLAG_MUTABLE. onReceive later reads the "position" extra from the merged intent.
		Intent clickItemIntent = new Intent(context, CustomAppWidgetProvider.class);
		clickItemIntent.setAction("com.fx678.finacea1006.widget.to_detail");
		clickItemIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
		final PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickItemIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
		rv.setPendingIntentTemplate(R.id.list_view, clickPendingIntent);

		Calendar alarmStartTime = Calendar.getInstance();
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The refresh setting is either "refresh_non_auto" or a number of seconds. Any other text
		// makes parseInt throw.
		if (!UserSession.getRefreshSetting(context).equals("refresh_non_auto")) {
			// setRepeating()里设置时间为毫秒(milliseconds)
			alarms.cancel(buildSyncIntent(context, widgetId, "com.fx678.finaceautomaticWidgetSyncButtonClick"));
			int second = Integer.parseInt(UserSession.getRefreshSetting(context));
			rv.setTextViewText(R.id.text_refresh_msg, second + "秒自动刷新");
			// For a setting of "30", the first sync fires 30000 ms from now and then repeats every
			// 30000 ms, and the label reads "30秒自动刷新". The int multiplication overflows for
			// settings above 2147483 seconds.
			alarms.setRepeating(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + (second * 1000), second * 1000,
					buildSyncIntent(context, widgetId, "com.fx678.finaceautomaticWidgetSyncButtonClick"));
		} else {
			alarms.cancel(buildSyncIntent(context, widgetId, "com.fx678.finaceautomaticWidgetSyncButtonClick"));
			rv.setTextViewText(R.id.text_refresh_msg, "手动刷新");
		}
		pushViews(context, widgetId, rv);
		return rv;
	}

	public void pushViews(Context context, int widgetId, RemoteViews rv) {
		AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		widgetManager.updateAppWidget(widgetId, rv);
		// Notifying the list data change makes the remote list fetch its rows again after the
		// layout update.
		widgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.list_view);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// super dispatches the standard widget broadcasts, such as a multi-ID update to onUpdate,
		// before the custom actions are checked.
		super.onReceive(context, intent);

		// 系统的更新广播用EXTRA_APPWIDGET_IDS（已由onUpdate处理），这里只处理指明单个小部件的更新
		if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE) && intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
			// A missing ID falls back to 0.
			buildViews(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		}
		if ("com.fx678.finaceautomaticWidgetSyncButtonClick".equals(intent.getAction())) {
			// loadCache runs right after the loader is started and reads whatever string is saved
			// at that moment.
			new CustomQuoteLoader().start(context);
			int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
			loadCache(context);
			buildViews(context, widgetId);

		}
		if ("com.fx678.finacea1006.widget.to_detail".equals(intent.getAction())) {
			int position = intent.getIntExtra("position", -1);
			// The -1 default means the broadcast carried no row position and is ignored. A
			// position beyond the cached list throws IndexOutOfBoundsException.
			if (position > -1) {
				if (cachedItems != null && cachedItems.size() > 0) {
					openPriceDetail(context, cachedItems.get(position));
				} else {
					Toast.makeText(context, "请先刷新当前数据", Toast.LENGTH_SHORT).show();
				}
			}
		}

		if ("com.fx678.finacea1006.widget.open_app".equals(intent.getAction())) {
			// If MainA is on top, it is started explicitly. Otherwise the package's launch intent
			// is used, and nothing happens if that is null. NEW_TASK is required because the
			// context here is not an activity.
			if (QuoteParser.isTopActivity(context, "com.fx678.finace.home.ui.MainA")) {
				Intent actvi = new Intent();
				actvi.setClassName("com.fx678.finace", "com.fx678.finace.home.ui.MainA");
				actvi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(actvi);
			} else {
				Intent lpp = context.getPackageManager().getLaunchIntentForPackage("com.fx678.finace");
				if (lpp != null) {
					lpp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(lpp);
				}
			}
		}
	}

	protected PendingIntent buildSyncIntent(Context context, int widgetId, String action) {
		Intent intent = new Intent(context, getClass());
		intent.setAction(action);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// The widget ID as request code gives each widget its own PendingIntent, and the same
		// action and ID always yield the same one, which is what lets alarms.cancel find the
		// scheduled alarm.
		return PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	protected PendingIntent buildAppIntent(Context context, String action) {
		Intent intent = new Intent(context, getClass());
		intent.setAction(action);
		// Request code 0 means every widget shares this one open-app PendingIntent.
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	// 打开报价详情
	protected void openPriceDetail(Context context, PriceData priceData) {

		// NEW_TASK together with CLEAR_TASK replaces the task's existing activities with this
		// PriceFA. Any launch exception is swallowed, so a failed open does nothing.
		try {
			Intent baseIntent = new Intent();
			baseIntent.setClassName("com.fx678.finace", "com.fx678.finace.alert.ui.PriceFA");
			baseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			baseIntent.putExtra("flag", "hq");
			baseIntent.putExtra("code", priceData.getPriceCode());
			baseIntent.putExtra("name", priceData.getPriceName());
			baseIntent.putExtra("selected", priceData.getPriceExcode());
			baseIntent.putExtra("ex", priceData.getPriceExcode());
			baseIntent.putExtra("ex_name", QuoteParser.exchangeName(priceData.getPriceExcode()));

			baseIntent.putExtra("decimal", priceData.getPriceTurnover());
			baseIntent.putExtra("last", priceData.getPriceLast());
			baseIntent.putExtra("open", priceData.getPriceOpen());
			baseIntent.putExtra("high", priceData.getPriceHigh());
			baseIntent.putExtra("low", priceData.getPriceLow());
			baseIntent.putExtra("lastclose", priceData.getPriceLastClose());
			baseIntent.putExtra("updown", priceData.getPriceUpDown());
			baseIntent.putExtra("updownrate", priceData.getPriceUpDownRate());
			baseIntent.putExtra("time", priceData.getPriceQuoteTime());
			baseIntent.putExtra("p_start", priceData.getPStart());
			baseIntent.putExtra("p_middle", priceData.getPMiddle());
			baseIntent.putExtra("p_end", priceData.getPEnd());
			baseIntent.putExtra("p_draw", priceData.getPDraw());
			baseIntent.putExtra("come4", "notification");
			context.startActivity(baseIntent);
		} catch (Exception e) {
		}
	}

	private String formatUpdateTime(Context context) {
		// The label stays empty when there are no cached rows. Otherwise the server time is shown
		// with the pattern MM/dd HH:mm:ss.
		String updateTimeLabel = "";
		if (cachedItems != null && cachedItems.size() > 0) {
			String currTimestamp = TimeKeyUtils.getServerTime(context);
			updateTimeLabel = TimeKeyUtils.formatTimestampAlt(currTimestamp, "MM/dd HH:mm:ss");
		}
		return updateTimeLabel;
	}
}
