/*
 * Applies a pick from the time menu of PriceFA. The checked id becomes a period index from 1 to 6,
 * and fragment 1 is switched in with indexButton enabled. The time tabs are reset to the normal
 * look, timeButton is highlighted with the chosen name, and timeMenu is dismissed. Nothing happens
 * unless isFullScreen is set.
 */
package com.fx678.finace.alert.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fx678.finace.R;

class PriceFAPeriodSelector implements RadioGroup.OnCheckedChangeListener
{
    final PriceFA priceFA;

    PriceFAPeriodSelector(PriceFA pricefa)
    {
        priceFA = pricefa;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        if (priceFA.isFullScreen)
        {
            // kline_min5 to kline_min60 map to 1 to 4, kline_min2h to 5 and kline_min4h to 6; for
            // example, kline_min60 gives 4. timeMenuText is indexed by this value.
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
            // An index of 0 means no listed id matched, and this branch changes no state.
            if (j == 0)
            {
                if (priceFA.timeValue > 0 && priceFA.timeValue == j);
            } else
            {
                priceFA.indexButton.setEnabled(true);
                // Setting isKLine here lets PriceFAPeriodChecked and PriceFAHandler's messages 1
                // and 2 treat the screen as a K-line chart.
                priceFA.isKLine = true;
                priceFA.timeValue = j;
                // timeFlag is always min5 for these ids, and the chosen period is stored only in
                // timeValue.
                priceFA.timeFlag = "min5";
                priceFA.switchFragment(1);
                priceFA.indexButton.setTextColor(priceFA.getResources().getColor(priceFA.selectedTextColor));
                // ybTimeTabIds are reset when flag equals flag_yb, otherwise timeTabIds. Each tab
                // gets normalBackground and normalTextColor.
                if (priceFA.flag.equals("flag_yb"))
                {
                    for (int k = 0; k < priceFA.ybTimeTabIds.length; k++)
                    {
                        priceFA.findViewById(priceFA.ybTimeTabIds[k]).setBackgroundResource(priceFA.normalBackground);
                        ((RadioButton)priceFA.findViewById(priceFA.ybTimeTabIds[k])).setTextColor(priceFA.getResources().getColor(priceFA.normalTextColor));
                    }

                } else
                {
                    for (int l = 0; l < priceFA.timeTabIds.length; l++)
                    {
                        priceFA.findViewById(priceFA.timeTabIds[l]).setBackgroundResource(priceFA.normalBackground);
                        ((RadioButton)priceFA.findViewById(priceFA.timeTabIds[l])).setTextColor(priceFA.getResources().getColor(priceFA.normalTextColor));
                    }

                }
                priceFA.timeButton.setBackgroundResource(priceFA.selectedBackground);
                priceFA.timeButton.setTextColor(priceFA.getResources().getColor(priceFA.selectedTextColor));
                priceFA.timeButton.setText(priceFA.timeMenuText[j]);
                priceFA.timeMenu.dismiss();
            }
        }
    }
}
