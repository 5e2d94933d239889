package com.fx678.finace.alert.ui;

import android.widget.RadioGroup;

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
            int j = 0;
            switch (i)
            {
            case 2131558649: 
                j = 1;
                break;
            case 2131558650: 
                j = 2;
                break;
            case 2131558651: 
                j = 3;
                break;
            case 2131558652: 
                j = 4;
                break;
            case 2131558653: 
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
