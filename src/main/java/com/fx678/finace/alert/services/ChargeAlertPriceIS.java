/*
 * Checks alerts against live quotes on the IntentService worker thread. The alert list comes from
 * the intent extras, and every alert's key and code go into one signed quote request. Each
 * returned quote is then compared with the alerts that share its code. The first threshold crossed
 * sends a broadcast and ends the run, so at most one alert fires per tick.
 */
package com.fx678.finace.alert.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.fx678.finace.common.launcher.SignUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a1006.data.AlertPrice;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.data.ServerUrls;
import com.fx678.finace.a1006.net.QuoteClient;

import java.util.ArrayList;

/**
 * Background job for checking if alerts are triggered.
 */
public class ChargeAlertPriceIS extends IntentService {

  private ArrayList<AlertPrice> alertPrices;

  private ArrayList<PriceData> quotes;

  private String code;

  private String host = "";

  public ChargeAlertPriceIS() {
    super("ChargeAlertPriceIS");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    Bundle bundle = intent.getExtras();
    alertPrices = (ArrayList<AlertPrice>) bundle.getSerializable("list");
    // Each alert adds ",key|code", so alerts K1/C1 and K2/C2 give ",K1|C1,K2|C2".
    StringBuilder sb = new StringBuilder();
    for (AlertPrice alertPrice : alertPrices) {
      sb.append("," + alertPrice.getKey() + "|" + alertPrice.getCode());
    }

    String ServerTime = TimeKeyUtils.getServerTime(getApplicationContext());

    // replaceFirst drops only the leading comma, giving "K1|C1,K2|C2". Pipes are encoded as %7C
    // after the codes are inserted but before time, token and key are filled in. The key is a
    // signature over "custom", the passed-through server time and the host's sign and market keys.
    String mUrl = ServerUrls.getBaseUrl(host)
      + "custom.php?excode=custom&code=PA_CUSTOMS&time=PA_TIME&token=PA_TOKEN&key=PA_KEY";
    //Fill in codes, timestamp and signature.
    String urlStr = mUrl.replaceFirst("PA_CUSTOMS", sb.toString().replaceFirst(",", ""))
      .replace("|", "%7C")
      .replaceFirst("PA_TIME",  ServerTime)
          .replace("PA_TOKEN", ServerUrls.getSignKey(host))
          .replaceFirst("PA_KEY",
              SignUtil.sign("custom" + TimeKeyUtils.passThrough(ServerTime) + ServerUrls.getSignKey(host)
                  + ServerUrls.getMarketKey(host)));

    // Codes match case-insensitively, and every alert is compared with every quote.
    quotes = (ArrayList<PriceData>) new QuoteClient().parseQuoteList(urlStr);
    for (int i = 0; i < alertPrices.size(); i++) {
      AlertPrice alertPrice = alertPrices.get(i);
      for (int j = 0; j < quotes.size(); j++) {
        PriceData priceData = quotes.get(j);
        if (alertPrice.getCode().equalsIgnoreCase(priceData.getPriceCode())) {
          final String priceLast = priceData.getPriceLast();
          Double price = Double.parseDouble(priceLast);
          float price100f = Float.parseFloat(priceData.getPriceUpDownRate());

          if (alertPrice.isAlertAboveState()) {
            String alertAbove = alertPrice.getAlertAbove();
            Double alertPriceDouble = Double.parseDouble(alertAbove);
            // The above alert fires when the price is at or over the threshold. A last price of
            // 10.5 fires for 10.5 or 10.0, not for 11. This is alert type 0.
            if (price.doubleValue() == alertPriceDouble.doubleValue() || price > alertPriceDouble) {
              sendAlertBroadcast(0, priceLast, price100f + "", alertAbove, priceData, alertPrice);
              // Returning ends the whole run, so the remaining alerts wait for the next timer
              // tick.
              return;
            }
          }

          if (alertPrice.isAlertBelowState()) {
            String alertBelow = alertPrice.getAlertBelow();
            Double alertBelowDouble = Double.parseDouble(alertBelow);
            // The below alert fires when the price is at or under the threshold; this is type 1.
            if (price.doubleValue() == alertBelowDouble.doubleValue() || price < alertBelowDouble) {
              sendAlertBroadcast(1, priceLast, price100f + "", alertBelow, priceData, alertPrice);
              return;
            }
          }

          if (alertPrice.isAlertChange100State()) {
            String alert100 = alertPrice.getAlertChange100();
            Double alert100Double = Double.parseDouble(alert100);
            // The rate test uses the absolute change and is strict: -3.2 becomes 3.2 and fires for
            // a threshold of 3 but not 3.2. This is type 2, and the broadcast carries the absolute
            // value.
            if (price100f < 0) {
              price100f = -price100f;
            }
            if (price100f > alert100Double.floatValue()) {
              sendAlertBroadcast(2, priceLast, price100f + "", alert100, priceData, alertPrice);
              return;
            }
          }
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    alertPrices = null;
    code = null;
    quotes = null;
  }

  /**
   * Broadcasts that an alert was triggered.
   */
  private void sendAlertBroadcast(int position, String found, String title, String alertPrice, PriceData priceData,
      AlertPrice alertPriceItem) {
    Intent broadIntent = new Intent();
    broadIntent.setAction("com.fx678.finace.broadcastreceiver.APR");
    broadIntent.setPackage(getPackageName());
    // alerttype holds the branch that fired, last the quote price, chang100 the change rate text
    // and alertprice the threshold text.
    broadIntent.putExtra("alerttype", position);//0,1,2
    broadIntent.putExtra("last", found);
    broadIntent.putExtra("chang100", title);
    broadIntent.putExtra("alertprice", alertPrice);
    broadIntent.putExtra("time", priceData.getPriceQuoteTime());
    broadIntent.putExtra("alertPrice", alertPriceItem);
    broadIntent.putExtra("priceData", priceData);
    sendBroadcast(broadIntent);
  }
}
