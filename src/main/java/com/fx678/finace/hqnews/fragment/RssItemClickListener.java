/*
 * Opens the detail screen for the tapped feed. The position indexes rssList directly; an
 * out-of-range index or any failure in openDetail is caught and only printed.
 */
package com.fx678.finace.hqnews.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fx678.finace.m1010.data.RssList;

class RssItemClickListener implements AdapterView.OnItemClickListener {
	final RssFragment fragment;
	
	RssItemClickListener(RssFragment f) {
		this.fragment = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if(fragment.rssList!=null) {
				 RssList rll = fragment.rssList.get(position);
				 fragment.openDetail(rll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
