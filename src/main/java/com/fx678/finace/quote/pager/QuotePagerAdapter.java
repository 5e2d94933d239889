/*
 * Pager adapter that builds a new QuoteFragment for each page and passes it the page position and
 * the come4 value given at construction. The page count is read from QuoteFragment.pageCount on
 * each call, and no page titles are returned.
 */
package com.fx678.finace.quote.pager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fx678.finace.quote.ui.QuoteFragment;

public class QuotePagerAdapter extends FragmentPagerAdapter {

	private String comeFrom;

	public QuotePagerAdapter(FragmentManager fm, String come4) {
		super(fm);
		comeFrom = come4;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return null;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls getItem only for positions whose fragment the manager does
		// not already hold.
		Fragment fragment = new QuoteFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		args.putInt("position", position);
		args.putString("come4", comeFrom);
		return fragment;
	}

	@Override
	public int getCount() {
		return QuoteFragment.pageCount;
	}

}
