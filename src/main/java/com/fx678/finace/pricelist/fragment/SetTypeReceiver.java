package com.fx678.finace.pricelist.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.fx678.finace.a1006.data.PriceData;

// ===============本地接收指标变化的广播==============
public class SetTypeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (action.equals("com.fx678.finace.a1006.receiver.index")) {
            // 接收指数变化的报价

            int indexValue = intent.getIntExtra("indexValue", 0);
            if (indexValue < Line_k_Fragment.indexNames.length && Line_k_Fragment.chartView != null) {
                Line_k_Fragment.chartView.setIndex(Line_k_Fragment.indexNames[indexValue]);
            }
        }

        if (action.equals("com.fx678.finace.a1006.receiver.kline")) {
            // 发现新的数据。

            PriceData priceData = (PriceData) intent
                    .getSerializableExtra("PriceData");
            Message message = Line_k_Fragment.handler.obtainMessage();
            message.what = 903;
            message.obj = priceData;
            Line_k_Fragment.handler.sendMessage(message);
        }
    }
}
