/*
 * Passes the touched label index straight to the list's setSelection, which treats it as a list
 * position.
 */
package com.fx678.finace.exchange.ui;

class ScrollLetterListener implements OnTouchingLetterChangedListener {
	final ExchangeA activity;

	ScrollLetterListener(ExchangeA activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(int index) {

		activity.listView.setSelection(index);
	}

}
