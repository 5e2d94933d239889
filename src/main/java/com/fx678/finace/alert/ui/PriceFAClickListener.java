/*
 * Calls showIndexMenu on the owning PriceFA screen whenever its view is clicked.
 */
package com.fx678.finace.alert.ui;

import android.view.View;

class PriceFAClickListener implements View.OnClickListener
{
    final PriceFA priceFA;

    PriceFAClickListener(PriceFA pricefa)
    {
        priceFA = pricefa;
    }

    @Override
    public void onClick(View view)
    {
        priceFA.showIndexMenu();
    }
}
