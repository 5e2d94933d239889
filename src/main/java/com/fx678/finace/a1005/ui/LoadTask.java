/*
 * One unit of loading work; implementations write their results into the home screen.
 */
package com.fx678.finace.a1005.ui;

public interface LoadTask {
	void load();
}
