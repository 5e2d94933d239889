/*
 * Calls showIndicatorMenu on the owning PriceFALand screen whenever its view is clicked.
 */
package com.fx678.finace.alert.ui;

import android.view.View;

class PriceFALandClickListener implements View.OnClickListener
{
    final PriceFALand priceFALand;

    PriceFALandClickListener(PriceFALand pricefaland)
    {
        priceFALand = pricefaland;
    }

    @Override
    public void onClick(View view)
    {
        priceFALand.showIndicatorMenu();
    }
}
