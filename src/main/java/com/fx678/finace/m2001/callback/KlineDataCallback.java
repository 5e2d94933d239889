/*
 * Passes each newly shown candle to the implementer as a KGameData object.
 */
package com.fx678.finace.m2001.callback;

import com.fx678.finace.m2001.data.KGameData;

/**
 * K线图每显示出一根新K线时回调
 */
public interface KlineDataCallback {
    void onKlineReceived(KGameData obj);
}
