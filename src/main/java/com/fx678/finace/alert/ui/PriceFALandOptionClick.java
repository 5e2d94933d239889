package com.fx678.finace.alert.ui;

import android.view.View;
import android.widget.RadioButton;

import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;

class PriceFALandOptionClick implements View.OnClickListener
{
    final PriceFALand priceFALand;

    PriceFALandOptionClick(PriceFALand pricefaland)
    {
        priceFALand = pricefaland;
    }

    @Override
    public void onClick(View view)
    {
        if (priceFALand.candleMode)
            priceFALand.showChart(2);
        if (!priceFALand.spareFlag)
        {
            if (UserSession.isLoggedIn(priceFALand.getContext()))
                ((RadioButton)view).setTextColor(priceFALand.getResources().getColor(2131493311));
            else
                ((RadioButton)view).setTextColor(priceFALand.getResources().getColor(2131493308));
            ((RadioButton)view).setChecked(true);
            priceFALand.prefs.edit().putBoolean("fenbi_show", true).commit();
            priceFALand.findViewById(R.id.ybbj).setVisibility(View.VISIBLE);
            priceFALand.registerTickReceiver();
        } else
        {
            ((RadioButton)view).setTextColor(priceFALand.getResources().getColor(2131493311));
            ((RadioButton)view).setChecked(false);
            if (priceFALand.tickReceiverOn)
                try
                {
                    priceFALand.unregisterReceiver(priceFALand.tickReceiver);
                    priceFALand.tickReceiverOn = false;
                }
                catch (Exception exception) { }
            priceFALand.prefs.edit().putBoolean("fenbi_show", false).commit();
            priceFALand.findViewById(R.id.ybbj).setVisibility(View.GONE);
        }
        priceFALand.spareFlag = !priceFALand.spareFlag;
    }
}
