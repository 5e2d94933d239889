/*
 * Passes the id of the clicked view to PriceFA.selectTab, so one listener can serve several tabs.
 */
package com.fx678.finace.alert.ui;

import android.view.View;

class PriceFAViewClick implements View.OnClickListener
{
    final PriceFA priceFA;

    PriceFAViewClick(PriceFA pricefa)
    {
        priceFA = pricefa;
    }

    @Override
    public void onClick(View view)
    {
        priceFA.selectTab(view.getId());
    }
}
