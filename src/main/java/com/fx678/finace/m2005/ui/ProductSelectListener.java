package com.fx678.finace.m2005.ui;

import android.view.View;
import android.widget.AdapterView;

class ProductSelectListener
  implements AdapterView.OnItemSelectedListener
{
  final M2005MainA owner;

  ProductSelectListener(M2005MainA paramM2005MainA)
  {
    this.owner = paramM2005MainA;
  }

  public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.owner.selectedProduct = paramInt;
    this.owner.handler.sendEmptyMessage(3);
  }

  public void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
