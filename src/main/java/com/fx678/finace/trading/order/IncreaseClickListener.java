/*
 * Steps the lots value in a MarketCloseFragment's units input up by one. It writes the trimmed
 * text back into the fragment's units field before changing it.
 */
package com.fx678.finace.trading.order;

import android.view.View;
import android.widget.Toast;

/**
 * 增大手数点击事件
 */
class IncreaseClickListener implements View.OnClickListener {
	final MarketCloseFragment owner;

	IncreaseClickListener(MarketCloseFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		// 增大手数
		owner.units = owner.unitsInput.getText().toString().trim();
		if (owner.units == null || owner.units.equals("")) {

			Toast.makeText(owner.getActivity(),
					"请输入有效手数", Toast.LENGTH_SHORT)
					.show();
			return;

		} else {

			int uint = Integer.parseInt(owner.units);
			// Stopping at Integer.MAX_VALUE keeps the increment from wrapping round to a negative
			// count.
			if (uint == Integer.MAX_VALUE) {
				Toast.makeText(owner.getActivity(),
						"已为最大手数", Toast.LENGTH_SHORT)
						.show();
			} else {
				owner.units = String.valueOf(++uint);
				owner.unitsInput.setText(owner.units);
			}
		}
	}

}
