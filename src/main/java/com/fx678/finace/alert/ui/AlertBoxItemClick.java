/*
 * Opens the detail view for the alert that was tapped in the alert list. The tapped position is
 * used as the index into the owning screen's alertPriceList.
 */
package com.fx678.finace.alert.ui;

import android.view.View;
import android.widget.AdapterView;

import com.fx678.finace.a1006.data.AlertPrice;

class AlertBoxItemClick implements AdapterView.OnItemClickListener
{
    final AlertBoxA alertBox;

    AlertBoxItemClick(AlertBoxA alertbox)
    {
        alertBox = alertbox;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        AlertPrice alertprice = alertBox.alertPriceList.get(i);
        alertBox.openAlertDetail(alertprice);
    }
}
