/*
 * Binds OpenPositionsFragment.positionRows to an expandable list in which each order is a group
 * with exactly one child. The group row shows symbol, side, units and limit price, plus a cancel
 * control. The child row shows stop loss, take profit, ticket, open time, frozen margin and frozen
 * commission. Rows are read from the owner on every bind, so the adapter keeps no copy and shows
 * the current list after notifyDataSetChanged.
 */
package com.fx678.finace.trading.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.trading.model.PriceFormats;
import com.fx678.finace.trading.remote.TradingPrefs;

import java.util.Map;

class PositionsAdapter extends BaseExpandableListAdapter
{
	final OpenPositionsFragment owner;
	private Context context;
	private LayoutInflater layoutInflater;

	public PositionsAdapter(OpenPositionsFragment owner, Context context)
	{
		this.owner = owner;
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
	}

	public int getGroupCount()
	{
		// positionRows is null until the first refresh, and that case yields an empty list.
		return owner.positionRows == null ? 0 :owner.positionRows.size();
	}

	public int getChildrenCount(int groupPosition)
	{
		// Every order has exactly one detail row.
		return 1;
	}

	public Object getGroup(int groupPosition)
	{
		return null;
	}

	public Object getChild(int groupPosition, int childPosition)
	{
		return null;
	}

	public long getGroupId(int groupPosition)
	{
		// Ids are the hash of the ticketid text; String.valueOf turns a missing ticketid into
		// "null", and rows with the same ticketid share an id.
		return String.valueOf(owner.positionRows.get(groupPosition).get("ticketid")).hashCode();
	}

	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	public boolean hasStableIds()
	{
		// With stable ids, the list matches expanded groups by ticket id rather than by position
		// when the data changes.
		return true;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent)
	{
		PositionGroupHolder holder;
		// Views are inflated and looked up only for a new row; a recycled row brings its holder in
		// the tag.
		if (convertView == null)
		{
			holder = new PositionGroupHolder(this.owner);
			convertView = this.layoutInflater.inflate(R.layout.board_ongoing_topic_row, null);
            holder.symbolView = ((TextView) convertView.findViewById(R.id.tv_symbol));
            holder.buySellView = ((TextView) convertView.findViewById(R.id.tv_buy_sell));
            holder.unitsView = ((TextView) convertView.findViewById(R.id.tv_units));
            holder.limitPriceView = ((TextView) convertView.findViewById(R.id.currency_displayer_limit_price));
            holder.cancelButton = ((TextView) convertView.findViewById(R.id.tbtn_open_table_split_row_edit));
			convertView.setTag(holder);
		}
		else
		{
			holder = (PositionGroupHolder) convertView.getTag();
		}

		// Kept unfocusable so the group row itself still receives taps for expand and collapse.
		holder.cancelButton.setFocusable(false);
		holder.cancelButton.setClickable(true);
		// A new listener is attached on each bind because a recycled row may now show a different
		// group.
		holder.cancelButton.setOnClickListener(new CancelOrderClickListener(this.owner, groupPosition));

		// The shown symbol is looked up in stored preferences by market code and order code, not
		// shown raw.
		holder.symbolView.setText( TradingPrefs.getStoredRecord(owner.getActivity(), owner.marketCode,
				(String) ((Map) this.owner.positionRows.get(groupPosition)).get("code")));
		
		holder.limitPriceView.setText((String) ((Map) this.owner.positionRows.get(groupPosition)).get("limitprice"));
		// A buysell of "0" shows 买; any other value, null included, shows 卖.
		holder.buySellView.setText("0".equals((String) ((Map) this.owner.positionRows.get(groupPosition)).get("buysell")) ? "买" : "卖");
		
		String units = (String) ((Map) this.owner.positionRows.get(groupPosition)).get("units");
		// Same units conversion as CancelOrderClickListener, PRICE_0 then Integer.parseInt; null
		// or non-numeric units throw.
		holder.unitsView.setText(Integer.parseInt(PriceFormats.PRICE_0.format(Double.parseDouble(units)))+"");

		return convertView;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent)
	{
		PositionChildHolder holder;
		// Detail rows use their own layout and holder and are recycled the same way as group rows.
		if (convertView == null)
		{
			holder = new PositionChildHolder(this.owner);
			convertView = this.layoutInflater.inflate(R.layout.board_ongoing_topic_row_inline, null);
			holder.slView = ((TextView) convertView.findViewById(R.id.tv_sl));
			holder.ticketView = ((TextView) convertView.findViewById(R.id.tv_ticket_id));
			holder.tpView = ((TextView) convertView.findViewById(R.id.tv_tp));
			holder.buySellView = ((TextView) convertView.findViewById(R.id.tv_buy_sell));
			holder.unitsView = ((TextView) convertView.findViewById(R.id.currency_displayer_units));
			holder.openTimeView = ((TextView) convertView.findViewById(R.id.tv_open_time));
	        holder.limitPriceView = (TextView) convertView.findViewById(R.id.currency_displayer_limit_price);
	        holder.frozenMarginView = (TextView) convertView.findViewById(R.id.tv_frozen_margin);
	        holder.frozenCommissionView = (TextView) convertView.findViewById(R.id.tv_frozen_commission);
	        convertView.setTag(holder);
		}
		else
		{
			holder = (PositionChildHolder) convertView.getTag();
		}
		
		holder.slView.setText((String) ((Map) this.owner.positionRows.get(groupPosition)).get("sl"));
		holder.ticketView.setText((String) ((Map) this.owner.positionRows.get(groupPosition)).get("ticketid"));
		holder.tpView.setText((String) ((Map) this.owner.positionRows.get(groupPosition)).get("tp"));
		holder.openTimeView.setText((String) ((Map) this.owner.positionRows.get(groupPosition)).get("opentime"));
		holder.limitPriceView.setText((String) ((Map) this.owner.positionRows.get(groupPosition)).get("limitprice"));
		holder.frozenMarginView.setText((String) ((Map) this.owner.positionRows.get(groupPosition)).get("frozenmargin"));
		holder.frozenCommissionView.setText((String) ((Map) this.owner.positionRows.get(groupPosition)).get("frozencommission"));
		holder.buySellView.setText("0".equals((String) ((Map) this.owner.positionRows.get(groupPosition)).get("buysell")) ? "买" : "卖");
		
		String units = (String) ((Map) this.owner.positionRows.get(groupPosition)).get("units");
		holder.unitsView.setText(Integer.parseInt(PriceFormats.PRICE_0.format(Double.parseDouble(units)))+"");

		return convertView;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		// Returns true so child taps reach OpenPositionsFragment.onChildClick.
		return true;
	}

	public void notifyDataSetChanged()
	{
		// Only delegates to the base class; the list then re-reads positionRows through the
		// getters above.
		super.notifyDataSetChanged();
	}
}
