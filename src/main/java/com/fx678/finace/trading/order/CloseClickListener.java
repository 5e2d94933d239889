/*
 * Closes the order screen by finishing the hosting activity when the close button is clicked.
 */
package com.fx678.finace.trading.order;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final TradeOrderFragment fragment;

    CloseClickListener(TradeOrderFragment fragment) {

		this.fragment = fragment;
    }

    public void onClick(View view) {
    	
    	fragment.getActivity().finish();
    }
}
