/*
 * Shows the order details layout in a themed dialog and fills its five value text views from
 * setValues.
 */
package com.fx678.finace.m2005.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fx678.finace.R;

public class DetailDialog extends Dialog {

    Context context;

    /**
     * The order matters: setValues writes its nth argument into the view with the nth ID in this
     * array.
     */
    int[] valueViewIds = {R.id.detail_1, R.id.detail_2, R.id.detail_3, R.id.detail_4, R.id.detail_5};

    public DetailDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.setContentView(R.layout.m2005_order_details_dialog);
    }

    public void setValues(String val1, String val2, String val3, String val4, String val5) {
        String[] values = {val1, val2, val3, val4, val5};
        TextView[] detailViews = new TextView[5];
        for (int i = 0; i < detailViews.length; i++) {
            // The lookups work because the constructor already set the content view, so setValues
            // can be called right after construction.
            detailViews[i] = (TextView) findViewById(valueViewIds[i]);
        }
        for (int i = 0; i < values.length; i++) {
            detailViews[i].setText(values[i]);
        }
    }
}
