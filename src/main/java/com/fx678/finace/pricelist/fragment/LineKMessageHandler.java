/*
 * Handles messages against the static state of Line_k_Fragment: a received quote (903) is kept and
 * appended only when its code matches Line_k_Fragment.code, and 902 calls refresh.
 */
package com.fx678.finace.pricelist.fragment;

import android.os.Handler;
import android.os.Message;

import com.fx678.finace.a1006.data.PriceData;

final class LineKMessageHandler extends Handler {
    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 903: // 收到行情
                if (msg.obj != null && ((PriceData) msg.obj).getPriceCode() != null) {
                    // Quotes with a null object or null code, or for another code, are dropped
                    // without touching priceData.
                    if (!Line_k_Fragment.code.equals(((PriceData) msg.obj).getPriceCode())) {
                        break;
                    }
                    Line_k_Fragment.priceData = (PriceData) msg.obj;
                    Line_k_Fragment.appendPrice(Line_k_Fragment.priceData);
                }
                break;
            case 902: // 延时刷新
                Line_k_Fragment.refresh();
                break;
            default:
                break;
        }
    }
}
