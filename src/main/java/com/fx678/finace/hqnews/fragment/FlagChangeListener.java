/*
 * Callback through which a single boolean access flag is reported to a listener.
 */
package com.fx678.finace.hqnews.fragment;

public interface FlagChangeListener {
  void onFlagChanged(boolean canAccess);
}
