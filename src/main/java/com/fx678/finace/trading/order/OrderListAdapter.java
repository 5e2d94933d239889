/*
 * Adapts fragment.orders to an ExpandableListView. Each order map is one group row with a summary
 * and a close button, and has exactly one child row with the full details. Both view methods read
 * the map straight from the fragment by groupPosition, so positions are valid only for the list
 * that the last notifyDataSetChanged announced. Row views are reused through holder objects stored
 * in each view's tag.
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

class OrderListAdapter extends BaseExpandableListAdapter {

    final OrderListFragment fragment;
    private Context context;
    private LayoutInflater inflater;

    public OrderListAdapter(OrderListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // orders is null until the first load, which shows an empty list.
        return fragment.orders == null ? 0 : fragment.orders.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every order has a single detail row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No item objects are handed out; the view methods read fragment.orders themselves.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from the ticket id's hash, so they follow the ticket rather than the row
        // position, as hasStableIds promises; String.valueOf turns a missing ticket id into
        // "null".
        return String.valueOf(fragment.orders.get(groupPosition).get("ticketid")).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        OrderGroupHolder groupHolder;
        // A recycled view already carries its holder in its tag, so lookups happen only when the
        // row is first inflated.
        if (convertView == null) {
            groupHolder = new OrderGroupHolder(fragment);
            convertView = inflater.inflate(R.layout.account_order_row_row, null);
            groupHolder.nameView = (TextView) convertView.findViewById(R.id.open_order_row_code);
            groupHolder.sideView = (TextView) convertView.findViewById(R.id.load_order_col_buy_sell);
            groupHolder.unitsView = (TextView) convertView.findViewById(R.id.load_order_row_units);
            groupHolder.keepPriceView = (TextView) convertView.findViewById(R.id.load_order_col_keep_price);
            groupHolder.lastPriceView = (TextView) convertView.findViewById(R.id.load_order_col_last_price);
            groupHolder.floatPlView = (TextView) convertView.findViewById(R.id.load_order_col_floatpl);
            groupHolder.closeButton = (TextView) convertView.findViewById(R.id.btn_position_close);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (OrderGroupHolder) convertView.getTag();
        }

        // A focusable button inside a list row would take focus from the row, so the button is
        // made non-focusable while staying clickable.
        groupHolder.closeButton.setFocusable(false);
        groupHolder.closeButton.setClickable(true);
        // A new listener is attached on every bind because a recycled row may now show a different
        // position.
        groupHolder.closeButton.setOnClickListener(new CloseOrderClickListener(fragment, groupPosition));
        
        groupHolder.nameView.setText(TradingPrefs.getCodeName(
                fragment.getActivity(), fragment.marketCode, fragment.orders.get(groupPosition).get("code")));
        groupHolder.keepPriceView.setText(fragment.orders.get(groupPosition).get("keepprice"));
        groupHolder.lastPriceView.setText(fragment.orders.get(groupPosition).get("lastprice"));
        groupHolder.floatPlView.setText(fragment.orders.get(groupPosition).get("floatpl"));
        // "0" shows 买; any other value, including null, shows 卖.
        String side = "0".equals(fragment.orders.get(groupPosition).get("buysell")) ? "买" : "卖";
        groupHolder.sideView.setText(side);
        String units = fragment.orders.get(groupPosition).get("units");
        // Same units conversion as in CloseOrderClickListener; text that is not a plain integer
        // after UNITS_FORMAT throws.
        units = "" + Integer.parseInt(PriceFormats.UNITS_FORMAT.format(Double.parseDouble(units)));
        groupHolder.unitsView.setText(units);

        return convertView;
    }
    
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The detail row uses its own layout and holder and is reused the same way as the group
        // row.
        OrderChildHolder childHolder;
        if (convertView == null) {
            childHolder = new OrderChildHolder(fragment);
            convertView = inflater.inflate(R.layout.account_order_row_col, null);
            childHolder.slView = (TextView) convertView.findViewById(R.id.load_order_col_sl);
            childHolder.ticketIdView = (TextView) convertView.findViewById(R.id.load_order_col_ticketid);
            childHolder.tpView = (TextView) convertView.findViewById(R.id.load_order_col_tp);
            childHolder.sideView = (TextView) convertView.findViewById(R.id.load_order_col_buy_sell);
            childHolder.keepPriceView = (TextView) convertView.findViewById(R.id.load_order_col_keep_price);
            childHolder.floatPlView = (TextView) convertView.findViewById(R.id.load_order_col_floatpl);
            childHolder.unitsView = (TextView) convertView.findViewById(R.id.load_order_col_units);
            childHolder.usedMarginView = (TextView) convertView.findViewById(R.id.load_order_col_usedmargin);
            childHolder.lastPriceView = (TextView) convertView.findViewById(R.id.load_order_col_last_price);
            childHolder.earnRstCoefView = (TextView) convertView.findViewById(R.id.load_order_col_earnrstcoef);
            childHolder.openTimeView = (TextView) convertView.findViewById(R.id.load_order_col_date);
            childHolder.limitPriceView = (TextView) convertView.findViewById(R.id.load_order_col_limitprice);
            convertView.setTag(childHolder);
        } else {
            childHolder = (OrderChildHolder) convertView.getTag();
        }
        
        // Prices here are the strings already formatted in loadOrders, while earnrstcoef and
        // opentime are shown as parsed.
        childHolder.slView.setText(fragment.orders.get(groupPosition).get("sl"));
        childHolder.ticketIdView.setText(fragment.orders.get(groupPosition).get("ticketid"));
        childHolder.tpView.setText(fragment.orders.get(groupPosition).get("tp"));
        childHolder.keepPriceView.setText(fragment.orders.get(groupPosition).get("keepprice"));
        childHolder.floatPlView.setText(fragment.orders.get(groupPosition).get("floatpl"));
        childHolder.usedMarginView.setText(fragment.orders.get(groupPosition).get("usedmargin"));
        childHolder.lastPriceView.setText(fragment.orders.get(groupPosition).get("lastprice"));
        childHolder.earnRstCoefView.setText(fragment.orders.get(groupPosition).get("earnrstcoef"));
        childHolder.openTimeView.setText(fragment.orders.get(groupPosition).get("opentime"));
        childHolder.limitPriceView.setText(fragment.orders.get(groupPosition).get("limitprice"));
        String side = "0".equals(fragment.orders.get(groupPosition).get("buysell")) ? "买" : "卖";
        childHolder.sideView.setText(side);
        String units = fragment.orders.get(groupPosition).get("units");
        units = "" + Integer.parseInt(PriceFormats.UNITS_FORMAT.format(Double.parseDouble(units)));
        childHolder.unitsView.setText(units);
        
        return convertView;
    }
    
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows take clicks, which the fragment's onChildClick leaves
        // unhandled by returning false.
        return true;
    }
    
    @Override
    public void notifyDataSetChanged() {
        // Only delegates to the base class.
        super.notifyDataSetChanged();
    }
}
