/*
 * Works on a background thread in two steps. First it requests the quote for the US dollar index
 * and keeps the first returned entry as the main activity's usdQuote, if any came back. Then it
 * fetches today's vote statistics and hands that result to applyVoteResult on the UI thread.
 */
package com.fx678.finace.m2002.ui;

import android.os.AsyncTask;

import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.data.ServerUrls;
import com.fx678.finace.a1006.net.QuoteClient;
import com.fx678.finace.common.launcher.SignUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;

import java.util.List;

/**
 * 当日投票统计，并取美元指数行情供行情页使用
 */
class LoadTodayStatisticTask extends AsyncTask<Void, Void, String> {
    final M2002MainActivity owner;

    LoadTodayStatisticTask(M2002MainActivity owner) {
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Void... params) {
        String time = TimeKeyUtils.getServerTime(owner);
        // The key is SignUtil.sign over "custom", the passed-through server time, the quote sign
        // key and the market key, in that order; WH%7CUSD is the URL-encoded form of WH|USD.
        String url = ServerUrls.getBaseUrl("hq") + "custom.php?excode=custom&code=WH%7CUSD&time=" + time
                + "&token=" + ServerUrls.getSignKey("hq") + "&key=" + SignUtil.sign("custom"
                + TimeKeyUtils.passThrough(time) + ServerUrls.getSignKey("hq") + ServerUrls.getMarketKey("hq"));
        List<PriceData> quotes = new QuoteClient().parseQuoteList(url);
        if (quotes.size() > 0) {
            owner.usdQuote = quotes.get(0);
        }
        return owner.usdRepository.fetchToday();
    }

    @Override
    protected void onPostExecute(String result) {
        owner.applyVoteResult(result);
    }
}
