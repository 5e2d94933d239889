/*
 * Reacts to a tap on an order's cancel control by reading that order's row from the owner's
 * positionRows and then showing a two-item dialog. The values read at tap time are kept in fields.
 * The later dialog callback, through CancelOptionListener, therefore sends exactly those values to
 * owner.cancelOrder, even if the list refreshes while the dialog is open.
 */
package com.fx678.finace.trading.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.fx678.finace.R;
import com.fx678.finace.trading.model.PriceFormats;
import com.fx678.finace.trading.tactivitys.TCloseOrderA;

import java.util.Map;

class CancelOrderClickListener implements View.OnClickListener {

    final OpenPositionsFragment owner;

    /**
     * Group index at bind time; the row is looked up in whatever positionRows holds when the tap
     * happens, not when this listener was made.
     */
    private int position;

    private String code;
    private String units;
    private String buySell;
    private String ticketId;
    private String stopLoss;
    private String takeProfit;
    private String limitPrice;

    private Intent intent;

    public CancelOrderClickListener(OpenPositionsFragment owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String[] menuItem = { "撤销指价单", "取消" };

        intent = new Intent(owner.getActivity(), TCloseOrderA.class);

        code =  (String) ((Map) owner.positionRows.get(position)).get("code");
        intent.putExtra("code", code);
        intent.putExtra("token", owner.token);
        intent.putExtra("username", owner.username);

        buySell =  (String) ((Map) owner.positionRows.get(position)).get("buysell");
        intent.putExtra("buysell", buySell);

        units =  (String) ((Map) owner.positionRows.get(position)).get("units");
        // Units pass through PRICE_0 and Integer.parseInt before they are kept; null or
        // non-numeric units make parseDouble throw here.
        units = Integer.parseInt(PriceFormats.PRICE_0.format(Double.parseDouble(units)))+"";
        intent.putExtra("units", units);

        ticketId =  (String) ((Map) owner.positionRows.get(position)).get("ticketid");
        intent.putExtra("ticketid", ticketId);
        stopLoss =  (String) ((Map) owner.positionRows.get(position)).get("sl");
        takeProfit =  (String) ((Map) owner.positionRows.get(position)).get("tp");
        limitPrice =  (String) ((Map) owner.positionRows.get(position)).get("limitprice");

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
        builder.setIcon(R.drawable.ic_settings);
        builder.setItems(menuItem, new CancelOptionListener(this)).show();
    }

    final void sendCancel() {
        // "Cancelled" and the captured fields fill the eight arguments in the order
        // CancelOrderTask hands them to tradeClient.cancelOrder.
        owner.cancelOrder("Cancelled", code, units, limitPrice, buySell, ticketId, owner.username, owner.token);
    }

}
