/*
 * Applies a pick from the time popup of PriceFALand. The checked id becomes a period index from 1
 * to 6, and chart 1 is shown with macdButton enabled. The time tabs are reset to the normal look,
 * minuteButton is highlighted with the chosen name, and the popup is dismissed. Nothing happens
 * unless timeMenuShown is set.
 */
package com.fx678.finace.alert.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fx678.finace.R;

class PriceFALandPeriodSelector implements RadioGroup.OnCheckedChangeListener
{
    final PriceFALand priceFALand;

    PriceFALandPeriodSelector(PriceFALand pricefaland)
    {
        priceFALand = pricefaland;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        if (priceFALand.timeMenuShown)
        {
            // The order differs from the layout. kline_min5, kline_min15, kline_min30 and
            // kline_min60 give 1 to 4, kline_min2h gives 5 and kline_min4h gives 6; for example,
            // kline_min30 gives 3. timeNames is indexed by this value, so it needs at least seven
            // entries.
            int j = 0;
            switch (i)
            {
            case R.id.kline_min4h: 
                j = 6;
                break;
            case R.id.kline_min5: 
                j = 1;
                break;
            case R.id.kline_min15: 
                j = 2;
                break;
            case R.id.kline_min30: 
                j = 3;
                break;
            case R.id.kline_min60: 
                j = 4;
                break;
            case R.id.kline_min2h: 
                j = 5;
                break;
            }
            // An index of 0 means the id matched none of the cases, and this branch leaves all
            // state unchanged.
            if (j == 0)
            {
                if (priceFALand.timeValue > 0 && priceFALand.timeValue == j);
            } else
            {
                priceFALand.macdButton.setEnabled(true);
                // Setting kFlag is what lets PriceFALandPeriodChecked respond to indicator picks
                // afterwards.
                priceFALand.kFlag = true;
                priceFALand.timeValue = j;
                // timeflag is set to min5 for every listed id. The chosen period itself is stored
                // only in timeValue.
                priceFALand.timeflag = "min5";
                priceFALand.showChart(1);
                priceFALand.macdButton.setTextColor(priceFALand.getResources().getColor(priceFALand.textColorSelected));
                // flag picks which tab set is reset: ybTimeButtonIds when it equals flag_yb,
                // otherwise timeButtonIds. Each tab gets tabBackground and textColorNormal before
                // minuteButton is given the selected look.
                if (priceFALand.flag.equals("flag_yb"))
                {
                    for (int k = 0; k < priceFALand.ybTimeButtonIds.length; k++)
                    {
                        priceFALand.findViewById(priceFALand.ybTimeButtonIds[k]).setBackgroundResource(priceFALand.tabBackground);
                        ((RadioButton)priceFALand.findViewById(priceFALand.ybTimeButtonIds[k])).setTextColor(priceFALand.getResources().getColor(priceFALand.textColorNormal));
                    }

                } else
                {
                    for (int l = 0; l < priceFALand.timeButtonIds.length; l++)
                    {
                        priceFALand.findViewById(priceFALand.timeButtonIds[l]).setBackgroundResource(priceFALand.tabBackground);
                        ((RadioButton)priceFALand.findViewById(priceFALand.timeButtonIds[l])).setTextColor(priceFALand.getResources().getColor(priceFALand.textColorNormal));
                    }

                }
                priceFALand.minuteButton.setBackgroundResource(priceFALand.tabSelectedBackground);
                priceFALand.minuteButton.setTextColor(priceFALand.getResources().getColor(priceFALand.textColorSelected));
                priceFALand.minuteButton.setText(priceFALand.timeNames[j]);
                priceFALand.timePopup.dismiss();
            }
        }
    }
}
