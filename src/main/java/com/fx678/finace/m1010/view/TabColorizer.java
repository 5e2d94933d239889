/*
 * Supplies per-tab indicator and divider colors, keyed by tab position, for setCustomTabColorizer.
 */
package com.fx678.finace.m1010.view;

public abstract interface TabColorizer {
	public abstract int getIndicatorColor(int position);

	public abstract int getDividerColor(int position);
}
