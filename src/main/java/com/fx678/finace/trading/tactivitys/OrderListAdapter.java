/*
 * Supplies history list rows from the history screen's rows, a list of string maps keyed by field
 * names such as code, profitloss and buysell. Row views are reused through a ViewHolder kept in
 * the view's tag, so each text view is looked up by id only once per inflated view.
 */
package com.fx678.finace.trading.tactivitys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.finace.R;

class OrderListAdapter extends BaseAdapter {

	final Tab_HistoryA historyActivity;

	OrderListAdapter(Tab_HistoryA historyActivity) {
		this.historyActivity = historyActivity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when no recycled view is passed in, and its holder caches all
		// eight text views.
		if (convertView == null) {
			holder = new ViewHolder(historyActivity);
			convertView = historyActivity.inflater.inflate(R.layout.row_historyitem,
					null);
			holder.codeView = (TextView) convertView
					.findViewById(R.id.textViewCode);
			holder.profitLossView = (TextView) convertView
					.findViewById(R.id.textViewProfLoss);
			holder.buySellView = (TextView) convertView
					.findViewById(R.id.textViewDirection);
			holder.unitsView = (TextView) convertView
					.findViewById(R.id.textViewUnits);
			holder.closePriceView = (TextView) convertView
					.findViewById(R.id.textViewClosePrice);
			holder.closeTimeView = (TextView) convertView
					.findViewById(R.id.textViewCloseTime);
			holder.ticketIdView = (TextView) convertView
					.findViewById(R.id.textViewTicketId);
			holder.commissionView = (TextView) convertView
					.findViewById(R.id.textViewCommission);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		holder.codeView.setText(historyActivity.rows.get(position)
				.get("code"));

		String profitloss = historyActivity.rows.get(position).get("profitloss");
		holder.profitLossView.setText(profitloss);
		// The profit or loss text must parse as a number. Positive values are colored green, and
		// zero or negative values red; for example "12.5" is green and "0" is red.
		if (Double.parseDouble(profitloss) > 0) {
			holder.profitLossView.setTextColor(historyActivity
					.getResources().getColor(R.color.integral_green));
		} else {
			holder.profitLossView.setTextColor(historyActivity
					.getResources().getColor(R.color.integral_red));
		}

		String buysell = historyActivity.rows.get(position)
				.get("buysell");
		// "0" shows buy and "1" shows sell; any other value leaves whatever text the view already
		// has.
		if ("0".equals(buysell)) {
			holder.buySellView.setText("买");
		} else if ("1".equals(buysell)) {
			holder.buySellView.setText("卖");
		}
		holder.unitsView.setText(historyActivity.rows.get(position).get(
				"units"));
		holder.closePriceView.setText(historyActivity.rows.get(position).get(
				"closeprice"));
		holder.closeTimeView.setText(historyActivity.rows.get(position).get(
				"closetime"));
		holder.ticketIdView.setText(historyActivity.rows.get(position).get(
				"ticketid"));
		holder.commissionView.setText(historyActivity.rows.get(position).get(
				"commission"));
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null rows list counts as empty, so the adapter can be attached before any data has
		// loaded.
		return (historyActivity.rows!=null)?historyActivity.rows
				.size():0;
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return null and 0, because getView reads rows by position directly
		// from the history screen.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
