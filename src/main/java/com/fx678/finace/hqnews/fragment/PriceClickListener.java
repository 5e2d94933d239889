/*
 * Opens the PriceFA screen for one price in the header strip, copying its quote fields into intent
 * extras. The adapter is kept only to reach its fragment, for the context and for startActivity.
 */
package com.fx678.finace.hqnews.fragment;

import android.content.Intent;
import android.view.View;

import com.fx678.finace.alert.ui.PriceFA;
import com.fx678.finace.m1010.data.Price;

class PriceClickListener implements View.OnClickListener{
    final NewsListAdapter adapter;
    final Price price;
    final String code;

    PriceClickListener(NewsListAdapter adapter, Price price, String code){
        this.adapter = adapter;
        this.price = price;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), PriceFA.class);
        intent.putExtra("code", price.getCode());
        intent.putExtra("name", price.getName());
        intent.putExtra("ex_name", price.getExName());
        // The exchange code from the adapter's slot mapping goes under both selected and ex, while
        // the code extra carries the price's own code.
        intent.putExtra("selected", code);
        intent.putExtra("ex", code);
        // Concatenation with an empty string turns the decimal count into text, so the receiver
        // reads it as a String extra.
        intent.putExtra("decimal", price.getDecimal() + "");
        intent.putExtra("last", price.getLast());
        intent.putExtra("open", price.getOpen());
        intent.putExtra("high", price.getHigh());
        intent.putExtra("low", price.getLow());
        intent.putExtra("lastclose", price.getLastClose());
        intent.putExtra("updown", price.getUpDown());
        intent.putExtra("updownrate", price.getUpDownRate());
        intent.putExtra("time", price.getQuoteTime());
        intent.putExtra("p_draw", price.getDraw());
        intent.putExtra("p_start", price.getStart());
        intent.putExtra("p_middle", price.getMiddle());
        intent.putExtra("p_end", price.getEnd());
        adapter.fragment.startActivity(intent);
    }
}
