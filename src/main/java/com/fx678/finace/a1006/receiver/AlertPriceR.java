/*
 * Handles a price-alert broadcast by building the alert text from the intent extras, switching off
 * the condition that fired on the stored alert, posting a notification, saving a copy of the
 * message and restarting the alert service. onReceive runs these steps in that order. Both
 * database fields are recreated on every broadcast and are opened and closed around each use. The
 * alert and quote objects arrive as serialized extras, and the quote is used only to fill the
 * detail screen's intent.
 */
package com.fx678.finace.a1006.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a1006.data.AlertMsg;
import com.fx678.finace.a1006.data.AlertPrice;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.db.AlertDatabase;
import com.fx678.finace.a1006.db.MessageDatabase;
import com.fx678.finace.alert.services.AlertPriceS;
import com.fx678.finace.alert.ui.MessageBoxA;
import com.fx678.finace.alert.ui.PriceFA;

import java.text.DecimalFormat;

// 价格警示
public class AlertPriceR extends BroadcastReceiver {
	private AlertDatabase alertStore;
	private MessageDatabase recordStore;
	/**
	 * Indexed by the alerttype extra: 0 is "above", 1 is "below" and 2 is "reached". Any other
	 * value throws ArrayIndexOutOfBoundsException when the content string is built.
	 */
	private String[] alertLabels = { "高于", "低于", "达到" };
	/**
	 * Formats the change percentage with exactly two decimals, so a chang100 of "2.5" becomes
	 * "2.50".
	 */
	public static final DecimalFormat priceFormat = new DecimalFormat("0.00");

	@SuppressLint("ServiceCast")
	@Override
	public void onReceive(Context context, Intent alertIntent) {
		alertStore = new AlertDatabase(context);

		recordStore = new MessageDatabase(context);

		// A missing alerttype defaults to 0, so the broadcast is then treated as an "above" alert.
		int atype = alertIntent.getIntExtra("alerttype", 0);
		String last = alertIntent.getStringExtra("last");
		String chang100 = alertIntent.getStringExtra("chang100");
		String alertprice = alertIntent.getStringExtra("alertprice");
		String time = alertIntent.getStringExtra("time");
		AlertPrice alert = (AlertPrice) alertIntent.getSerializableExtra("alertPrice");
		PriceData quote = (PriceData) alertIntent.getSerializableExtra("priceData");

		// The formatted time is computed once and reused in the notification text and in the
		// stored message, so the two always match.
		final String create_time_before_format = TimeKeyUtils.formatShortDate(time);

		// parseDouble throws on a null or non-numeric chang100, so that extra is required. For
		// example, chang100 "1.5", atype 1 and alertprice "1800" give "涨跌幅1.50%,低于设置的1800,时间:"
		// followed by the formatted time.
		final String alertContent = "涨跌幅" + priceFormat.format(Double.parseDouble(chang100)) + "%," +
				alertLabels[atype] + "设置的" + alertprice + ",时间:" + create_time_before_format;

		final String alertTitle = "[" + alert.getName() + "],最新" + last;

		// Only the condition that fired is reset to "0" and disabled. The alert's other conditions
		// keep their values and are written back unchanged by updateAlert, keyed by the alert
		// code.
		if (atype == 0) {
			alert.setAlertAbove("0");
			alert.setAlertAboveState(false);
		} else if (atype == 1) {
			alert.setAlertBelow("0");
			alert.setAlertBelowState(false);
		} else if (atype == 2) {
			alert.setAlertChange100("0");
			alert.setAlertChange100State(false);
		}

		alertStore.open();
		alertStore.updateAlert(alert.getCode(), alert);
		alertStore.close();

		// The ID is parsed from a suffix of the current millisecond time string, so that suffix
		// must be all digits or Integer.valueOf throws. Alerts posted at different times get
		// different IDs, so earlier notifications are not replaced.
		int mNotificationId = Integer.valueOf(TimeKeyUtils.getLastSixChars(System.currentTimeMillis() + ""));

		Intent detailx = new Intent(context, PriceFA.class);
		detailx.putExtra("flag", "hq");
		detailx.putExtra("code", alert.getCode());
		detailx.putExtra("name", alert.getName());
		// Both "selected" and "ex" carry the alert's key.
		detailx.putExtra("selected", alert.getKey());
		detailx.putExtra("ex", alert.getKey());
		detailx.putExtra("decimal", alert.getDf());
		detailx.putExtra("come4", "notification");
		// 昨收
		detailx.putExtra("lastclose", quote.getPriceLastClose());
		// 分时
		detailx.putExtra("p_start", quote.getPStart());
		detailx.putExtra("p_middle", quote.getPMiddle());
		detailx.putExtra("p_end", quote.getPEnd());
		detailx.putExtra("p_draw", quote.getPDraw());
		detailx.putExtra("last", quote.getPriceLast());
		detailx.putExtra("open", quote.getPriceOpen());
		detailx.putExtra("high", quote.getPriceHigh());
		detailx.putExtra("low", quote.getPriceLow());
		detailx.putExtra("updown", quote.getPriceUpDown());
		detailx.putExtra("updownrate", quote.getPriceUpDownRate());
		detailx.putExtra("time", quote.getPriceQuoteTime());
		// SINGLE_TOP with CLEAR_TOP reuses a PriceFA already on top of the back stack rather than
		// stacking a second copy.
		detailx.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The notification ID doubles as the request code, so each notification gets its own
		// PendingIntent. With a shared code, FLAG_CANCEL_CURRENT would cancel the earlier
		// notification's intent and its quote extras.
		PendingIntent detailp = PendingIntent.getActivity(context, mNotificationId, detailx, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Intent box = new Intent(context, MessageBoxA.class);
		box.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The message-box intent has no extras, so one shared PendingIntent with request code 0
		// serves every notification.
		PendingIntent boxp = PendingIntent.getActivity(context, 0, box, PendingIntent.FLAG_IMMUTABLE);

		// Android 8起通知须归入渠道
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
					new NotificationChannel("price_alert", context.getString(R.string.price_alert_channel), NotificationManager.IMPORTANCE_DEFAULT));
		}
		// Tapping the notification and pressing the "view" action both fire the same detail
		// PendingIntent. The history action opens the message box, and BigTextStyle lets the full
		// content text expand.
		Notification not = new NotificationCompat.Builder(context, "price_alert")
				.setSmallIcon(R.drawable.ic_launcher)
				.setTicker(alertContent)
				.setContentTitle(alertTitle).setContentText(alertContent)
				.setContentIntent(detailp).setAutoCancel(true)
				.setDefaults(Notification.DEFAULT_ALL)
				.addAction(R.drawable.ic_notify_deatil,
						context.getString(R.string.title_notify_view),
						detailp)
				.addAction(R.drawable.ic_notify_history,
						context.getString(R.string.title_notify_history),
						boxp)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(alertContent))
				.setAutoCancel(true).build();
		// The LED settings are applied to the built Notification and only take effect because
		// FLAG_SHOW_LIGHTS is set. On Android 8 and later, the channel settings govern lights
		// instead.
		not.ledARGB = Color.BLUE;
		not.ledOnMS = 300;
		not.ledOffMS = 1000;
		not.flags |= Notification.FLAG_SHOW_LIGHTS;

		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

		MyApplication.logger.debug("-------------------------mNotificationId->" + mNotificationId);
		// 消息 ID
		notificationManager.notify(mNotificationId, not);

		// 记录消息到数据库
		recordStore.open();

		// The stored record repeats the notification's title and text, and keeps the alert type as
		// a string such as "1".
		AlertMsg msg = new AlertMsg();
		msg.setTitle(alertTitle);
		msg.setMsg(alertContent);
		msg.setTime(create_time_before_format);
		msg.setAlertType(atype + "");

		recordStore.insertMessage(msg);
		recordStore.close();

		restartAlertService(context);
	}

	/**
	 * Stopping before starting makes the service begin fresh, rather than sending a second start
	 * command to an instance that is already running.
	 */
	private void restartAlertService(Context context) {
		Intent intent = new Intent(context, AlertPriceS.class);
		context.stopService(intent);
		context.startService(intent);
	}
}
