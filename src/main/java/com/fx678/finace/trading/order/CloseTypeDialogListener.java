/*
 * Turns the chosen item index of the close menu into an action, using the intent and
 * closeOptionType that CloseOrderClickListener set before showing the dialog.
 */
package com.fx678.finace.trading.order;

import android.content.DialogInterface;

class CloseTypeDialogListener implements
        DialogInterface.OnClickListener {

    final CloseOrderClickListener parent;

    CloseTypeDialogListener(CloseOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0: // 市价平仓
            parent.intent.putExtra("type", "marketclose");
            parent.fragment.startActivity(parent.intent);
            return;
        case 1: // 指价平仓
            parent.intent.putExtra("type", "limitclose");
            parent.fragment.startActivity(parent.intent);
            return;
        // Index 2 is "撤销止损" for types 1 and 3, "撤销止盈" for type 2, and "取消" for type 0, which falls
        // to default and does nothing.
        case 2: // 撤销止损、撤销止盈
            switch (parent.closeOptionType) {
            case 1:
                parent.cancelStopLoss();
                break;
            case 2:
                parent.cancelTakeProfit();
                break;
            case 3:
                parent.cancelStopLoss();
                break;
            default:
                break;
            }
            break;
        // Index 3 cancels the take profit only in type 3; in types 1 and 2 it is "取消", and type
        // 3's "取消" at index 4 matches no case.
        case 3:
            switch (parent.closeOptionType) {
            case 3:
                parent.cancelTakeProfit();
                break;
            default:
                break;
            }
            break;
        }
    }
}
