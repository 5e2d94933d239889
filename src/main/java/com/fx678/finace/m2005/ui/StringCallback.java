/*
 * Callback that receives a single price value as a string.
 */
package com.fx678.finace.m2005.ui;

abstract interface StringCallback
{
  public abstract void accept(String price);
}
