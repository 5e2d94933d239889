/*
 * Robolectric tests of the gold shop list. One runs against the local stub servers, taps the first
 * shop, and checks that the price screen shows that shop's prices and name. The other calls the
 * failure callback directly and checks that the spinner is hidden and a failure toast is shown.
 */
package com.fx678.finace.a1003.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import retrofit.RetrofitError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoldShopListATest {

    @Test
    public void shopsListThenOneShopsPrices() throws Exception {
        LocalServers.start();
        GoldShopListA shops = Robolectric.buildActivity(GoldShopListA.class).setup().get();
        LocalServers.settle();
        ListView list = (ListView) shops.findViewById(com.fx678.finace.R.id.gold_list);
        // The list has to be filled from the stub server before its first row can be clicked.
        assertTrue(list.getAdapter().getCount() > 0);
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(shops).getNextStartedActivity();
        assertEquals(GoldPriceA.class.getName(), next.getComponent().getClassName());

        GoldPriceA prices = Robolectric.buildActivity(GoldPriceA.class, next).setup().get();
        LocalServers.settle();
        ListView priceList = (ListView) prices.findViewById(com.fx678.finace.R.id.gold_list);
        // A matching row count and title show that the price screen opened for the shop at index
        // 0.
        assertEquals(shops.shops.get(0).getPrices().size(), priceList.getAdapter().getCount());
        assertEquals(shops.shops.get(0).getName(), ((TextView) prices.findViewById(com.fx678.finace.R.id.gold_title)).getText().toString());
    }

    @Test
    public void failedLoadHidesTheSpinnerAndSaysSo() {
        GoldShopListA shops = Robolectric.buildActivity(GoldShopListA.class).setup().get();
        // No stub server is started. The network error goes straight to the callback, so the test
        // does not wait on a real failed request.
        new GoldShopCallback(shops).failure(RetrofitError.networkError("https://api.example/15/w/gold_brand.php", new IOException()));
        assertEquals(View.GONE, shops.progressView.getVisibility());
        assertEquals("加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
