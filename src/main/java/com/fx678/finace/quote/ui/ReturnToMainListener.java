/*
 * Click handler for QuoteFragment that starts MainA from the fragment and then finishes the
 * hosting activity, so that activity is not left beneath the main screen.
 */
package com.fx678.finace.quote.ui;

import android.content.Intent;
import android.view.View;

import com.fx678.finace.home.ui.MainA;

class ReturnToMainListener implements View.OnClickListener {
  final QuoteFragment fragment;

  ReturnToMainListener(QuoteFragment quoteFragment) {
    fragment = quoteFragment;
  }

  public void onClick(View paramView) {
    fragment.startActivity(new Intent(fragment.getActivity(), MainA.class));
    fragment.getActivity().finish();
  }
}
