/*
 * Handles taps on the price list rows: a tap on a quote row opens its detail, and on a custom page
 * a tap on the row just past the quotes opens the custom-list editor with the fragment's flag.
 */
package com.fx678.finace.pricelist.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.editcustom.ui.EditCustomDragA;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final PriceListFragment fragment;

	ItemClickListener(PriceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < fragment.items.size()) {
			fragment.pushItemDetail(position);
		}
		// Position equal to items.size() is the first row after the data rows, which on custom
		// pages is the edit footer.
		if ("custom".equals(fragment.controller)) {
			if (fragment.items != null && position == fragment.items.size()) {
				Bundle args = new Bundle();
				args.putString("flag", fragment.flag);
				Navigator.startActivityWithExtras(fragment.getActivity(), args, EditCustomDragA.class);
			}
		}
	}
}
