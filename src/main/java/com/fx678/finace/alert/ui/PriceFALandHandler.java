/*
 * Turns numbered messages for the PriceFALand screen into UI updates, using the same codes as
 * PriceFAHandler but fewer of them. This handler does no fragment switching, broadcasts ticks
 * under its own action and uses message 11 to register the index receiver. Codes that are not
 * listed match no case and are ignored.
 */
package com.fx678.finace.alert.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fx678.finace.a1006.data.KData;
import com.fx678.finace.a1006.data.PriceData;

class PriceFALandHandler extends Handler
{
    final PriceFALand priceFALand;

    PriceFALandHandler(PriceFALand pricefaland)
    {
        priceFALand = pricefaland;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 111:
            priceFALand.finish();
            break;

        case 912: 
            priceFALand.updateQuote(priceFALand.quote);
            break;

        case 913: 
            // 913 redraws from the PriceData in message.obj and then rebroadcasts it under the
            // tick.land action. That action is different from the one PriceFAHandler uses.
            priceFALand.updateQuote((PriceData)message.obj);
            Intent intent = new Intent();
            intent.setAction("com.fx678.finace.a1006.receiver.tick.land");
            intent.putExtra("PriceData", (PriceData)message.obj);
            priceFALand.sendBroadcast(intent);
            break;

        case 914:
            priceFALand.resetAlpha();
            break;

        case 915:
            Toast.makeText(priceFALand.getApplicationContext(), "\u5DF2\u6DFB\u52A0\u5230\u6211\u7684\u81EA\u9009\u4E2D\u3002", Toast.LENGTH_SHORT).show();
            break;

        case 916:
            Toast.makeText(priceFALand.getApplicationContext(), "\u6211\u7684\u81EA\u9009\u4E2D\u5DF2\u6709\u6B64\u9879\u3002", Toast.LENGTH_SHORT).show();
            break;

        case 11:
            priceFALand.registerIndexReceiver();
            break;

        case 942: 
            KData kdata = (KData)message.obj;
            // Only the first space-separated part of the date is shown when timeValue is -1. Any
            // other timeValue shows the full date string.
            String as[] = kdata.getDate().split(" ");
            if (priceFALand.timeValue == -1)
            {
                priceFALand.titleView.setText(as[0]);
            } else
            {
                String s = kdata.getDate();
                priceFALand.titleView.setText(s);
            }
            // Views are filled in this order: turnover goes to lowView and amplitude to
            // volumeView. Open, high, low and close go to askView, bidView, openView and highView,
            // in that order.
            priceFALand.lowView.setText(kdata.getTurnover());
            priceFALand.lowView.setTextColor(priceFALand.getChangeColor(kdata.getTurnover()));
            priceFALand.volumeView.setText((new StringBuilder()).append(kdata.getAmplitude()).append("%").toString());
            priceFALand.volumeView.setTextColor(priceFALand.getChangeColor(kdata.getAmplitude()));
            // Each price string is parsed to double and formatted with priceFormat. A non-numeric
            // value throws NumberFormatException. Colours come from getSignColor.
            priceFALand.askView.setText(priceFALand.priceFormat.format(Double.parseDouble(kdata.getOpen())));
            priceFALand.askView.setTextColor(priceFALand.getSignColor(kdata.getOpen()));
            priceFALand.bidView.setText(priceFALand.priceFormat.format(Double.parseDouble(kdata.getHigh())));
            priceFALand.bidView.setTextColor(priceFALand.getSignColor(kdata.getHigh()));
            priceFALand.openView.setText(priceFALand.priceFormat.format(Double.parseDouble(kdata.getLow())));
            priceFALand.openView.setTextColor(priceFALand.getSignColor(kdata.getLow()));
            priceFALand.highView.setText(priceFALand.priceFormat.format(Double.parseDouble(kdata.getClose())));
            priceFALand.highView.setTextColor(priceFALand.getSignColor(kdata.getClose()));
            break;

        case 943:
            // 943 shows panel and 944 hides it.
            priceFALand.panel.setVisibility(View.VISIBLE);
            break;

        case 944:
            priceFALand.panel.setVisibility(View.GONE);
            break;

        case 222:
            priceFALand.sendIndexBroadcast();
            break;

        case 887: 
            // 887 uses the activity as the toast context, while 915 and 916 use the application
            // context.
            Toast.makeText(priceFALand, "\u6700\u591A10\u6761\u81EA\u9009", Toast.LENGTH_SHORT).show();
            break;
        }
    }
}
