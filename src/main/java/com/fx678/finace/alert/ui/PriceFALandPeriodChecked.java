/*
 * Applies an indicator picked in the indicator popup of PriceFALand. The checked id becomes an
 * index, macdButton shows that index's name from indicatorNames, indexValue stores it, the index
 * broadcast is sent and the popup closes. Nothing happens unless kFlag is set.
 */
package com.fx678.finace.alert.ui;

import android.widget.RadioGroup;

import com.fx678.finace.R;

class PriceFALandPeriodChecked implements RadioGroup.OnCheckedChangeListener
{
    final PriceFALand priceFALand;

    PriceFALandPeriodChecked(PriceFALand pricefaland)
    {
        priceFALand = pricefaland;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        if (priceFALand.kFlag)
        {
            // An id that is not listed keeps index 0, and the listed ids give 1 to 5. For example,
            // kline_index_kdj gives 3. indicatorNames therefore needs at least six entries.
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
            priceFALand.macdButton.setTextColor(priceFALand.getResources().getColor(priceFALand.textColorSelected));
            priceFALand.macdButton.setText(priceFALand.indicatorNames[j]);
            priceFALand.indexValue = j;
            priceFALand.sendIndexBroadcast();
            priceFALand.indicatorPopup.dismiss();
        }
    }
}
