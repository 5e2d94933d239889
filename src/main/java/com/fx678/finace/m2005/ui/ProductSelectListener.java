/*
 * Records the chosen product index in selectedProduct and then sends message 3 to the trading
 * screen's handler, so the handler sees the new index when it runs.
 */
package com.fx678.finace.m2005.ui;

import android.view.View;
import android.widget.AdapterView;

class ProductSelectListener
  implements AdapterView.OnItemSelectedListener
{
  final M2005MainA owner;

  ProductSelectListener(M2005MainA owner)
  {
    this.owner = owner;
  }

  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    this.owner.selectedProduct = position;
    this.owner.handler.sendEmptyMessage(3);
  }

  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
