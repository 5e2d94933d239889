/*
 * Reacts to the buy/sell radio choice on the limit-close screen. It stores "0" for buy or "1" for
 * sell in the fragment, swaps which price labels are visible, recomputes both bounds from the last
 * stored price and asks the handler to rebuild the quote rows.
 */
package com.fx678.finace.trading.order;

import android.widget.RadioGroup;

import com.fx678.finace.R;

/**
 *
 * 监听买卖选择
 *
 */
class BuySellChangeListener implements RadioGroup.OnCheckedChangeListener {

    final LimitCloseFragment owner;

    BuySellChangeListener(LimitCloseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (checkId) {
            case R.id.buy:
                owner.direction = "0";
                owner.showSellLabels();
                break;

            case R.id.sell:
                owner.direction = "1";
                owner.showBuyLabels();
                break;
        }
        owner.updateStopLossBound(owner.price);
        owner.updateTakeProfitBound(owner.price);
        owner.sendMessageWhat(902);
    }
}
