package com.fx678.finace.alert.ui;

import android.widget.RadioGroup;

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
            priceFA.indexButton.setTextColor(priceFA.getResources().getColor(priceFA.selectedTextColor));
            priceFA.indexButton.setText(priceFA.indexMenuText[j]);
            priceFA.indexValue = j;
            priceFA.sendIndexBroadcast();
            priceFA.indexMenu.dismiss();
        }
    }
}
