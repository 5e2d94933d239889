/*
 * Supplies the rows of the home-screen widget from the quotes cached by CustomAppWidgetProvider.
 * onCreate and each onDataSetChanged copy the cache into a fresh list. getViewAt builds one
 * RemoteViews row per item with the name, last price and rate, colored by the down color index.
 * Each row carries its position as a fill-in extra for the click template.
 */
package com.fx678.finace.a1006.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.fx678.finace.R;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.receiver.CustomAppWidgetProvider;

import java.util.ArrayList;
import java.util.List;

// 自选小部件的列表行：名称、最新价、涨跌幅（涨红跌绿）
public class WidgetListFactory implements RemoteViewsService.RemoteViewsFactory {
	private Context context;
	private List<PriceData> items = new ArrayList<PriceData>();

	public WidgetListFactory(Context context, Intent intent) {
		this.context = context;
	}

	@Override
	public void onCreate() {
		onDataSetChanged();
	}

	// 每次刷新时重新取小部件缓存的自选行情
	@Override
	public void onDataSetChanged() {
		// A new list is built rather than clearing the old one, so rows read after this point see
		// only the new snapshot; a null cache leaves the widget empty.
		items = new ArrayList<PriceData>();
		if (CustomAppWidgetProvider.getCachedItems() != null) {
			items.addAll(CustomAppWidgetProvider.getCachedItems());
		}
	}

	@Override
	public void onDestroy() {
		items.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public RemoteViews getViewAt(int position) {
		PriceData item = items.get(position);
		RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.widget_list_item);
		row.setTextViewText(R.id.widget_item_name, item.getPriceName());
		row.setTextViewText(R.id.widget_item_last, item.getPriceLast());
		row.setTextViewText(R.id.widget_item_rate, item.getPriceUpDownRate() + "%");
		// 0涨 1跌 2平，与行情列表相同
		int color = Color.WHITE;
		// Index 0 gives red, 1 gives green, and any other value, including a flat 2, keeps the
		// default white.
		if (item.getDownColorIndex() == 0) {
			color = context.getResources().getColor(R.color.red);
		} else if (item.getDownColorIndex() == 1) {
			color = context.getResources().getColor(R.color.green);
		}
		row.setTextColor(R.id.widget_item_last, color);
		row.setTextColor(R.id.widget_item_rate, color);
		// 点击行：模板意图读取"position"
		Intent fillIn = new Intent();
		fillIn.putExtra("position", position);
		row.setOnClickFillInIntent(R.id.widget_item, fillIn);
		return row;
	}

	@Override
	public RemoteViews getLoadingView() {
		return null;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}
}
