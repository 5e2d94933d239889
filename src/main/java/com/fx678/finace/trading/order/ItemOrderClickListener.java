/*
 * Click handler for one quote row that hands the row's product to the owner's OrderSubmitListener,
 * together with the owner's selected and exchange types.
 */
package com.fx678.finace.trading.order;

import android.view.View;

import com.fx678.finace.a1006.data.PriceData;

/**
 * 监听列表项点击以下单
 */
class ItemOrderClickListener implements View.OnClickListener {

    private int position;

    private String tag;

    final MarketQuoteFragment owner;

    public ItemOrderClickListener(MarketQuoteFragment owner, int position, String tag) {
        this.owner = owner;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // Positions no longer inside the list are skipped, since get would reject them; the
        // turnover goes into the barcode slot and tag into the buysell slot.
        if (position < owner.quotes.size()) {
            PriceData priceData = (PriceData) owner.quotes.get(position);
            owner.listener.submit(priceData.getPriceCode(), priceData.getPriceName(), owner.selectedType,
                    owner.exchangeType + "", priceData.getPriceTurnover(), position + "", tag);
        }
    }
}
