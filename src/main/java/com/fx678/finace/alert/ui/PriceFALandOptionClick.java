/*
 * Turns the tick view of PriceFALand on or off each time its radio button is clicked, with
 * spareFlag holding the current state. Turning it on checks the button, saves fenbi_show as true,
 * shows ybbj and registers the tick receiver. Turning it off unchecks the button, unregisters the
 * receiver if tickReceiverOn is set, saves false and hides ybbj.
 */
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
        // In candle mode, chart 2 is shown first, before the toggle runs.
        if (priceFALand.candleMode)
            priceFALand.showChart(2);
        if (!priceFALand.spareFlag)
        {
            // The text colour depends on login state: text_color_dark_sub when logged in,
            // otherwise text_color_dark_black.
            if (UserSession.isLoggedIn(priceFALand.getContext()))
                ((RadioButton)view).setTextColor(priceFALand.getResources().getColor(R.color.text_color_dark_sub));
            else
                ((RadioButton)view).setTextColor(priceFALand.getResources().getColor(R.color.text_color_dark_black));
            ((RadioButton)view).setChecked(true);
            priceFALand.prefs.edit().putBoolean("fenbi_show", true).commit();
            priceFALand.findViewById(R.id.ybbj).setVisibility(View.VISIBLE);
            priceFALand.registerTickReceiver();
        } else
        {
            ((RadioButton)view).setTextColor(priceFALand.getResources().getColor(R.color.text_color_dark_sub));
            ((RadioButton)view).setChecked(false);
            // Unregistering is tried only while tickReceiverOn is true. If unregisterReceiver
            // throws, the exception is swallowed and tickReceiverOn stays true.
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
        // The flag flips after either branch, so the next click takes the other branch.
        priceFALand.spareFlag = !priceFALand.spareFlag;
    }
}
