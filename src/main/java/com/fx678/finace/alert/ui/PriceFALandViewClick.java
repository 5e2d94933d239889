/*
 * Passes the id of the clicked view to PriceFALand.selectTimeType, so one listener can serve
 * several buttons.
 */
package com.fx678.finace.alert.ui;

import android.view.View;

class PriceFALandViewClick implements View.OnClickListener
{
    final PriceFALand priceFALand;

    PriceFALandViewClick(PriceFALand pricefaland)
    {
        priceFALand = pricefaland;
    }

    @Override
    public void onClick(View view)
    {
        priceFALand.selectTimeType(view.getId());
    }
}
