/*
 * Handles messages for the kline fragment on the main thread: a 903 quote is applied only if its
 * code matches the fragment's productCode; 915 and 916 each show their own long toast; other codes
 * are ignored.
 */
package com.fx678.finace.m2005.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fx678.finace.a1006.data.PriceData;

class MessageHandler extends Handler
{
  final KlineFragment owner;

  MessageHandler(KlineFragment owner)
  {
    this.owner = owner;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what) {
    default:
      return;
    case 903:
      if ((((PriceData)msg.obj).getCode() != null) && (this.owner.productCode.equals(((PriceData)msg.obj).getCode())))
        this.owner.applyQuote((PriceData)msg.obj);
      return;
    case 915:
      Toast.makeText(this.owner.getActivity(), "已添加到我的自选中。", Toast.LENGTH_LONG).show();
      return;
    case 916:
    }
    Toast.makeText(this.owner.getActivity(), "我的自选中已有此项。", Toast.LENGTH_LONG).show();
  }
}
