/*
 * Stores the index of the chosen expiry option in the trading screen's selectedExpiry; clearing
 * the selection leaves the last index in place.
 */
package com.fx678.finace.m2005.ui;

import android.view.View;
import android.widget.AdapterView;

class ExpirySelectListener
  implements AdapterView.OnItemSelectedListener
{
  final M2005MainA owner;

  ExpirySelectListener(M2005MainA owner)
  {
    this.owner = owner;
  }

  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    this.owner.selectedExpiry = position;
  }

  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
