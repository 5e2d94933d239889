/*
 * Shows the close menu for one open order row and prepares what each choice needs. On click it
 * reads the row's map from fragment.orders at the stored position. It picks one of four option
 * lists by whether the row's sl and tp are set, fills an Intent for TCloseOrderA with the order's
 * fields, and opens an AlertDialog whose choices go to CloseTypeDialogListener. That listener
 * reads the intent and closeOptionType set here, so onClick must run first; cancelStopLoss and
 * cancelTakeProfit resubmit the order through fragment.placeOrder with the values cached here.
 */
package com.fx678.finace.trading.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.fx678.finace.R;
import com.fx678.finace.trading.model.PriceFormats;
import com.fx678.finace.trading.tactivitys.TCloseOrderA;

import java.util.Map;

/** 计算止损止盈平仓选项的弹窗菜单 */
class CloseOrderClickListener implements View.OnClickListener {

    final OrderListFragment fragment;
    private String[] closeOptions;
    /**
     * Which option list is showing: 0 neither stop set, 1 stop loss only, 2 take profit only, 3
     * both; the dialog listener uses it to map an item index to an action.
     */
    int closeOptionType;
    private String orderCode;
    private String buySell;
    private String units;
    private String ticketId;
    private String stopLoss;
    private String takeProfit;
    private String keepPrice;
    private int position;
    Intent intent;

    public CloseOrderClickListener(OrderListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        String[] optionLevel0 = { "市价平仓", "指价平仓", "取消" };
        String[] optionLevel1 = { "市价平仓", "指价平仓", "撤销止损", "取消" };
        String[] optionLevel2 = { "市价平仓", "指价平仓", "撤销止盈", "取消" };
        String[] optionLevel3 = { "市价平仓", "指价平仓", "撤销止损", "撤销止盈", "取消" };
        String sl = (String) fragment.orders.get(position).get("sl");
        String tp = (String) fragment.orders.get(position).get("tp");
        
        closeOptions = optionLevel0;
        closeOptionType = 0;
        // The three tests exclude each other, and both "0" and "0.00" count as unset; e.g. sl
        // "1.25" with tp "0.00" gives type 1, and when both are unset no test matches, leaving
        // type 0.
        if (!sl.equals("0.00") && !sl.equals("0") && (tp.equals("0.00") || tp.equals("0"))) {
            closeOptions = optionLevel1;
            closeOptionType = 1;
        }
        if ((sl.equals("0.00") || sl.equals("0")) && !tp.equals("0.00") && !tp.equals("0")) {
            closeOptions = optionLevel2;
            closeOptionType = 2;
        }
        if (!sl.equals("0.00") && !sl.equals("0") && !tp.equals("0.00") && !tp.equals("0")) {
            closeOptions = optionLevel3;
            closeOptionType = 3;
        }
        
        intent = new Intent(fragment.getActivity(), TCloseOrderA.class);
        orderCode = (String) fragment.orders.get(position).get("code");
        intent.putExtra("code", orderCode);
        intent.putExtra("token", fragment.token);
        intent.putExtra("username", fragment.userName);
        intent.putExtra("marketcode", fragment.marketCode);
        buySell = (String) fragment.orders.get(position).get("buysell");
        intent.putExtra("buysell", buySell);
        units = (String) fragment.orders.get(position).get("units");
        // Units go from text to double, through UNITS_FORMAT, then to int, so Integer.parseInt
        // throws NumberFormatException unless the formatted text is a plain integer.
        units = "" + Integer.parseInt(PriceFormats.UNITS_FORMAT.format(Double.parseDouble(units)));
        intent.putExtra("units", units);
        ticketId = (String) fragment.orders.get(position).get("ticketid");
        intent.putExtra("ticketid", ticketId);
        // These three values are kept for the cancel methods and are not put on the intent.
        stopLoss = (String) fragment.orders.get(position).get("sl");
        takeProfit = (String) fragment.orders.get(position).get("tp");
        keepPrice = (String) fragment.orders.get(position).get("keepprice");
        
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setIcon(R.drawable.app_icon);
        builder.setItems(closeOptions, new CloseTypeDialogListener(this)).
                show();
    }

    final void cancelStopLoss() {
        // Overwrites the field itself: "0" becomes "1" and anything else becomes "0", so a second
        // call on the same listener flips it back.
        buySell = "0".equals(buySell) ? "1" : "0"; // 交易方向取反
        // Passing "0" as the stop loss clears it while the current take profit is sent again.
        fragment.placeOrder("LimitClose", orderCode, units, keepPrice,
                buySell, "0", takeProfit, ticketId, fragment.userName, fragment.token);
    }

    final void cancelTakeProfit() {
        buySell = "0".equals(buySell) ? "1" : "0"; // 交易方向取反
        // Mirror of cancelStopLoss: the stop loss is kept and "0" is sent for the take profit.
        fragment.placeOrder("LimitClose", orderCode, units, keepPrice,
                buySell, stopLoss, "0", ticketId, fragment.userName, fragment.token);
    }
}
