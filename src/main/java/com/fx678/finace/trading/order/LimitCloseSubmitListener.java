/*
 * Validates the limit close form before placing an order. Checks run in a fixed order: units, then
 * price, then whether the bound texts have loaded, then a stray "." in the stop-loss or
 * take-profit input, then the price inside its bounds, then stop-loss and take-profit against
 * their bounds by direction. The first failing check shows a toast and stops. Only when every
 * check passes does it call owner.placeOrder with the owner's current fields.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

/**
 * 监听提交
 *
 */
class LimitCloseSubmitListener implements View.OnClickListener {

    final LimitCloseFragment owner;

    LimitCloseSubmitListener(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // Units are compared as text, so only the exact string "0" is refused; "00" gets through.
        if ("0".equals(owner.units)) {
            Toast.makeText(owner.getActivity(), "手数不能为0", Toast.LENGTH_SHORT).show();
        } else if (owner.price == null || Double.parseDouble(owner.price) == 0) {
            Toast.makeText(owner.getActivity(), "请填写价格", Toast.LENGTH_SHORT).show();
        } else {
            String buyBound = owner.lowerBoundText.getText().toString();
            String sellBound = owner.upperBoundText.getText().toString();
            // Bound texts still reading "0.00" mean the range has not been filled in yet, so
            // submission waits.
            if("0.00".equals(buyBound) || "0.00".equals(sellBound)){
                Toast.makeText(owner.getActivity(), "请等待价格范围初始化", Toast.LENGTH_SHORT).show();
            } else {
                // A lone "." is refused and the matching stored price is reset to "0.00". Because
                // the check reads the input text rather than the stored price, it keeps refusing
                // until the text changes.
                if(".".equals(owner.stopLossInput.getText().toString())){
                    Toast.makeText(owner.getActivity(), "止损价格格式异常", Toast.LENGTH_SHORT).show();
                    owner.stopLossPrice = "0.00";
                } else if(".".equals(owner.takeProfitInput.getText().toString())){
                    Toast.makeText(owner.getActivity(), "止盈价格格式异常", Toast.LENGTH_SHORT).show();
                    owner.takeProfitPrice = "0.00";
                } else {
                    // 判断价格条件
                    Double lowerBound = Double.parseDouble(buyBound);
                    Double upperBound = Double.parseDouble(sellBound);
                    Double price = Double.parseDouble(owner.price);
                    // Bounds are inclusive. With a lower bound of 1.20 and an upper bound of 1.30,
                    // prices of 1.20 and 1.30 pass, while 1.19 is refused.
                    if (price < lowerBound || price > upperBound) {
                        Toast.makeText(owner.getActivity(), "价格不符合条件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 判断止损价格条件
                    if (!owner.stopLossPrice.equals("0.00")) {
                        Double stopLossPrice = Double.parseDouble(owner.stopLossPrice);
                        Double stopLossBound = Double.parseDouble(owner.stopLossBoundText.getText().toString());
                        // For a buy ("0"), the stop-loss must be strictly above its bound; for a
                        // sell ("1"), strictly below. Equality is refused both ways: with a bound
                        // of 1.2500, a buy stop-loss of 1.2500 fails and 1.2501 passes. Any other
                        // direction skips the check.
                        if (owner.direction.equals("0")) { // buy
                            if (stopLossPrice < stopLossBound || stopLossPrice.doubleValue() == stopLossBound.doubleValue()) {
                                Toast.makeText(owner.getActivity(), "止损价格不符合条件", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (owner.direction.equals("1")){ // sell
                            if (stopLossPrice > stopLossBound || stopLossPrice.doubleValue() == stopLossBound.doubleValue()) {
                                Toast.makeText(owner.getActivity(), "止损价格不符合条件", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    // 判断止盈价格条件
                    if (!owner.takeProfitPrice.equals("0.00")){
                        Double takeProfitPrice = Double.parseDouble(owner.takeProfitPrice);
                        Double takeProfitBound = Double.parseDouble(owner.takeProfitBoundText.getText().toString());
                        if (owner.direction.equals("0")) { // buy
                            if (takeProfitPrice > takeProfitBound || takeProfitPrice.doubleValue() == takeProfitBound.doubleValue()) {
                                Toast.makeText(owner.getActivity(), "止盈价格不符合条件", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (owner.direction.equals("1")){ // sell
                            if (takeProfitPrice < takeProfitBound || takeProfitPrice.doubleValue() == takeProfitBound.doubleValue()) {
                                Toast.makeText(owner.getActivity(), "止盈价格不符合条件", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    // The ten fields are passed positionally in the order placeOrder expects.
                    owner.placeOrder(owner.orderType, owner.productCode, owner.units,
                            owner.price, owner.direction,
                            owner.stopLossPrice, owner.takeProfitPrice, owner.ticketId,
                            owner.userName, owner.authToken);
                }
            }
        }
    }
}
