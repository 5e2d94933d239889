/*
 * Detects a double click. A second click within 500 ms of the stored time opens the land page
 * through openLandPage(0, null); otherwise the click time is stored in priceFA.lastTime.
 */
package com.fx678.finace.alert.ui;

import android.os.SystemClock;
import android.view.View;

class PriceFADoubleTapClick implements View.OnClickListener
{
    final PriceFA priceFA;

    PriceFADoubleTapClick(PriceFA pricefa)
    {
        priceFA = pricefa;
    }

    @Override
    public void onClick(View view)
    {
        // A lastTime of 0 means there is no earlier click. For example, clicks at 1000 and 1400 ms
        // of uptime are 400 ms apart, under 500, so they trigger. Clicks at 1000 and 1600 ms only
        // store the new time.
        if (priceFA.lastTime != 0L && SystemClock.uptimeMillis() - priceFA.lastTime < 500L)
            priceFA.openLandPage(0, null);
        else
            priceFA.lastTime = SystemClock.uptimeMillis();
    }
}
