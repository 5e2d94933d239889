/*
 * Handles a choice in the first popup menu: maps the checked id to sort mode 0 to 5, shows its
 * text on the dropdown button, stores the mode in radioIndex, posts a redraw and closes the popup.
 */
package com.fx678.finace.pricelist.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fx678.finace.R;

class TopRadioListener implements RadioGroup.OnCheckedChangeListener {
	final PriceListFragment fragment;

	TopRadioListener(PriceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int mode = 0;
		switch (checkedId) {
			case R.id.price_fiveEarliest:
				mode = 0;
				break;
			case R.id.price_theLatest:
				mode = 1;
				break;
			case R.id.price_descending_order:
				mode = 2;
				break;
			case R.id.price_ascending_order:
				mode = 3;
				break;
			case R.id.price_hightPrice:
				mode = 4;
				break;
			case R.id.price_lowPrice:
				mode = 5;
				break;
			// The switch entry sets PricelistSlidingF.visible so that later resumes rebuild the
			// second menu, and it builds that menu now.
			case R.id.switch_mode:
				// 切换到另一组菜单
				mode = 0;
				fragment.radioIndex = 0;
				checkedId = fragment.hqRadioIds[mode];
				PricelistSlidingF.visible = true;
				fragment.showYbPopup();
				break;
		}
		//点击其他模式是重新显示选中模式
		fragment.dropdownButton
				.setText(((RadioButton) fragment.modePopupView.findViewById(checkedId)).getText()
						.toString());
		fragment.radioIndex = mode;
		fragment.uiHandler.sendEmptyMessage(945);
		// After the switch entry, showYbPopup has reassigned pricePopup, so the newly built popup
		// is the one dismissed.
		if (fragment.pricePopup != null) {
			fragment.pricePopup.dismiss();
		}
	}
}
