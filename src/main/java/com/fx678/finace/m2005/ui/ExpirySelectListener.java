package com.fx678.finace.m2005.ui;

import android.view.View;
import android.widget.AdapterView;

class ExpirySelectListener
  implements AdapterView.OnItemSelectedListener
{
  final M2005MainA owner;

  ExpirySelectListener(M2005MainA paramM2005MainA)
  {
    this.owner = paramM2005MainA;
  }

  public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.owner.selectedExpiry = paramInt;
  }

  public void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
