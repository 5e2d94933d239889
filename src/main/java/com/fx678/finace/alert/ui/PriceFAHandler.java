/*
 * Turns numbered messages posted to the PriceFA screen into UI work: switching chart fragments,
 * redrawing the quote, showing toasts, toggling l_panel and filling the header from a candle.
 * Message 1 picks the fragment and then queues 2. Message 2 queues 11 while a K-line chart is
 * shown, so receivers are registered only after the fragment switch. Message 913 also rebroadcasts
 * each new quote. Codes that are not listed fall to the default case and have no effect.
 */
package com.fx678.finace.alert.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fx678.finace.a1006.data.KData;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.net.PriceAlertLoader;

class PriceFAHandler extends Handler
{
    final PriceFA priceFA;

    PriceFAHandler(PriceFA pricefa)
    {
        priceFA = pricefa;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 1:
            // isKLine picks fragment 1; otherwise fragment 0 is used. Message 2 is queued rather
            // than called inline, so it runs after this switch.
            if (priceFA.isKLine)
                priceFA.switchFragment(1);
            else
                priceFA.switchFragment(0);
            priceFA.mHandler.sendEmptyMessage(2);
            break;

        default:
            break;

        case 111:
            priceFA.finish();
            break;

        case 222:
            priceFA.sendIndexBroadcast();
            break;

        case 2:
            if (priceFA.isKLine)
                priceFA.mHandler.sendEmptyMessage(11);
            // While a tick view is pending, fragment 2 is switched in only once, because sign is
            // cleared the first time. The tick receiver is still registered on every message 2.
            if (priceFA.isPendingTick)
            {
                if (priceFA.sign)
                {
                    priceFA.sign = false;
                    priceFA.switchFragment(2);
                }
                priceFA.registerTickReceiver();
            }
            break;

        case 273:
            (new PriceAlertLoader()).fetchAlerts(priceFA.getContext());
            break;

        case 912: 
            // 912 redraws from the quote the screen already holds. 913 instead carries a new
            // PriceData in message.obj.
            priceFA.updateQuote(priceFA.quote);
            break;

        case 913: 
            priceFA.updateQuote((PriceData)message.obj);
            // The same PriceData is rebroadcast with the tick action under the extra key
            // PriceData, so receivers registered for that action see every update.
            Intent intent = new Intent();
            intent.setAction("com.fx678.finace.a1006.receiver.tick");
            intent.putExtra("PriceData", (PriceData)message.obj);
            priceFA.sendBroadcast(intent);
            break;

        case 914:
            priceFA.restoreAlpha();
            break;

        case 915:
            // 915 and 916 each show a fixed toast message through the application context. 887
            // uses the activity itself as the context.
            Toast.makeText(priceFA.getApplicationContext(), "\u5DF2\u6DFB\u52A0\u5230\u6211\u7684\u81EA\u9009\u4E2D\u3002", Toast.LENGTH_SHORT).show();
            break;

        case 916:
            Toast.makeText(priceFA.getApplicationContext(), "\u6211\u7684\u81EA\u9009\u4E2D\u5DF2\u6709\u6B64\u9879\u3002", Toast.LENGTH_SHORT).show();
            break;

        case 11:
            priceFA.registerSetTypeReceiver();
            break;

        case 942: 
            KData kdata = (KData)message.obj;
            // The date is split on spaces. When timeValue is -1, only the first part is shown: a
            // date string "A B" displays as "A". Any other timeValue shows the whole string.
            String as[] = kdata.getDate().split(" ");
            if (priceFA.timeValue == -1)
            {
                priceFA.titleView.setText(as[0]);
            } else
            {
                String s = kdata.getDate();
                priceFA.titleView.setText(s);
            }
            // Turnover and amplitude are coloured by getChangeColor, and amplitude gets a percent
            // sign appended. The four prices below use getPriceColor.
            priceFA.volumeView.setText(kdata.getTurnover());
            priceFA.volumeView.setTextColor(priceFA.getChangeColor(kdata.getTurnover()));
            priceFA.amountView.setText((new StringBuilder()).append(kdata.getAmplitude()).append("%").toString());
            priceFA.amountView.setTextColor(priceFA.getChangeColor(kdata.getAmplitude()));
            // Each price arrives as a string and is parsed to double before df formats it. A
            // non-numeric string makes Double.parseDouble throw NumberFormatException.
            priceFA.openView.setText(priceFA.df.format(Double.parseDouble(kdata.getOpen())));
            priceFA.openView.setTextColor(priceFA.getPriceColor(kdata.getOpen()));
            priceFA.highView.setText(priceFA.df.format(Double.parseDouble(kdata.getHigh())));
            priceFA.highView.setTextColor(priceFA.getPriceColor(kdata.getHigh()));
            priceFA.lowView.setText(priceFA.df.format(Double.parseDouble(kdata.getLow())));
            priceFA.lowView.setTextColor(priceFA.getPriceColor(kdata.getLow()));
            priceFA.priceHeader.setText(priceFA.df.format(Double.parseDouble(kdata.getClose())));
            priceFA.priceHeader.setTextColor(priceFA.getPriceColor(kdata.getClose()));
            break;

        case 943:
            // 943 shows l_panel and 944 hides it.
            priceFA.l_panel.setVisibility(View.VISIBLE);
            break;

        case 944:
            priceFA.l_panel.setVisibility(View.GONE);
            break;

        case 941: 
            // 941 passes -1 to switchFragment.
            priceFA.switchFragment(-1);
            break;

        case 887: 
            Toast.makeText(priceFA, "\u6700\u591A20\u6761\u81EA\u9009", Toast.LENGTH_SHORT).show();
            break;
        }
    }
}
