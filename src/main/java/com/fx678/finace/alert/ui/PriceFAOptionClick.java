/*
 * Turns the tick view of PriceFA on or off each time its radio button is clicked, with
 * isPendingTick holding the state. Turning it on checks the button, shows ybbj and registers the
 * tick receiver. Turning it off unchecks the button, unregisters the receiver if it is registered
 * and hides ybbj.
 */
package com.fx678.finace.alert.ui;

import android.view.View;
import android.widget.RadioButton;

import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;

class PriceFAOptionClick implements View.OnClickListener
{
    final PriceFA priceFA;

    PriceFAOptionClick(PriceFA pricefa)
    {
        priceFA = pricefa;
    }

    @Override
    public void onClick(View view)
    {
        // While choseTimeMenu is set, fragment 2 is switched in before the toggle runs.
        if (priceFA.choseTimeMenu)
            priceFA.switchFragment(2);
        if (!priceFA.isPendingTick)
        {
            // A logged-in session gets normalTextColor; otherwise text_color_dark_black is used.
            if (UserSession.isLoggedIn(priceFA.getContext()))
                ((RadioButton)view).setTextColor(priceFA.getResources().getColor(priceFA.normalTextColor));
            else
                ((RadioButton)view).setTextColor(priceFA.getResources().getColor(R.color.text_color_dark_black));
            ((RadioButton)view).setChecked(true);
            priceFA.findViewById(R.id.ybbj).setVisibility(View.VISIBLE);
            priceFA.registerTickReceiver();
        } else
        {
            ((RadioButton)view).setTextColor(priceFA.getResources().getColor(priceFA.normalTextColor));
            ((RadioButton)view).setChecked(false);
            // Unregistering is tried only when isTickReceiverRegistered is true. If it throws, the
            // exception is swallowed and the flag stays true.
            if (priceFA.isTickReceiverRegistered)
                try
                {
                    priceFA.unregisterReceiver(priceFA.tickReceiver);
                    priceFA.isTickReceiverRegistered = false;
                }
                catch (Exception exception) { }
            priceFA.findViewById(R.id.ybbj).setVisibility(View.GONE);
        }
        // The flip happens after either branch. PriceFAHandler's message 2 reads isPendingTick to
        // decide whether to register the tick receiver again.
        priceFA.isPendingTick = !priceFA.isPendingTick;
    }
}
