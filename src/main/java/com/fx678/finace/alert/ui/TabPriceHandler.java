/*
 * Runs work posted by Tab_PriceListA on the handler's thread. Code 936 sets the exchange header
 * text, 937 binds the add button to a quote id and 947 calls loadData. Codes 936 and 937 take
 * their string from message.obj, and any other code is ignored.
 */
package com.fx678.finace.alert.ui;

import android.os.Handler;
import android.os.Message;

class TabPriceHandler extends Handler
{
    final Tab_PriceListA activity;

    TabPriceHandler(Tab_PriceListA tabpricelista)
    {
        activity = tabpricelista;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 936: 
            activity.exchangeText.setText((String)message.obj);
            break;

        case 937: 
            activity.bindAdButton((String)message.obj);
            break;

        case 947: 
            activity.loadData();
            break;
        }
    }
}
