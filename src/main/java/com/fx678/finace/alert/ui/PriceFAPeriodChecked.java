/*
 * Applies an indicator picked in the indicator popup of PriceFA. The checked id becomes an index,
 * indexButton shows that index's name from indexMenuText, indexValue stores it, the index
 * broadcast is sent and indexMenu closes. Nothing happens unless isKLine is set.
 */
package com.fx678.finace.alert.ui;

import android.widget.RadioGroup;

import com.fx678.finace.R;

class PriceFAPeriodChecked implements RadioGroup.OnCheckedChangeListener
{
    final PriceFA priceFA;

    PriceFAPeriodChecked(PriceFA pricefa)
    {
        priceFA = pricefa;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        if (priceFA.isKLine)
        {
            // An id that is not listed keeps index 0. For example, kline_index_cci gives 4.
            // indexMenuText therefore needs entries for indices 0 to 5.
            int j = 0;
            switch (i)
            {
            case R.id.kline_index_rsi: 
                j = 1;
                break;
            case R.id.kline_index_boll: 
                j = 2;
                break;
            case R.id.kline_index_kdj: 
                j = 3;
                break;
            case R.id.kline_index_cci: 
                j = 4;
                break;
            case R.id.kline_index_psy: 
                j = 5;
                break;
            }
            priceFA.indexButton.setTextColor(priceFA.getResources().getColor(priceFA.selectedTextColor));
            priceFA.indexButton.setText(priceFA.indexMenuText[j]);
            priceFA.indexValue = j;
            priceFA.sendIndexBroadcast();
            priceFA.indexMenu.dismiss();
        }
    }
}
