/*
 * Caches the views of one record row so RecordAdapter can refill a recycled row without looking
 * them up again; RecordAdapter stores one as the tag of each inflated row, and each holder keeps
 * the adapter that made it.
 */
package com.fx678.finace.m2005.ui;

import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

class RecordHolder {
    final RecordAdapter adapter;
    TableLayout row;
    TextView nameText;
    TextView codeText;
    TextView priceText;
    TextView referenceText;
    TextView timeText;
    TextView amountText;
    TextView expiryTimeText;
    TextView payoutText;
    TextView payoutLabel;
    TextView labelText;
    TextView resultText;
    ImageView directionIcon;

    RecordHolder(RecordAdapter adapter) {
        this.adapter = adapter;
    }
}
