/*
 * Supplies the two advert pages as AdFragment instances, each told its page index through a
 * "position" argument. On every instantiation it swaps the fragment the base class would reuse for
 * a new one under the same tag. getItemPosition reports every page as gone, so a data change
 * rebuilds both pages.
 */
package com.fx678.finace.a1005.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

class HomePagerAdapter extends FragmentPagerAdapter {

	public HomePagerAdapter(Tab_Home2015A home, FragmentManager fm) {
		super(fm);
		this.home = home;
		this.fragmentManager = fm;
	}
	
	/**
	 * Replaces the base class's fragment for this position with a fresh one under the same tag,
	 * committing at once with state loss allowed. If anything throws before the commit, the
	 * existing fragment is returned. After the commit, the new one is returned even if executing
	 * pending transactions fails.
	 */
	public Object instantiateItem (ViewGroup container, int position ) {
		
		Fragment frag = new AdFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		frag.setArguments(args);

		Fragment oldFrag = null;
		boolean committed = false;
		try {
			oldFrag = (Fragment) super.instantiateItem(container, position);
			String tag = oldFrag.getTag();
			
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.remove(oldFrag);
			ft.add(container.getId(), frag,tag);
			ft.attach(frag);
			ft.commitAllowingStateLoss();
			committed = true;
			fragmentManager.executePendingTransactions();
		} catch (Exception e) {
			if (!committed && oldFrag != null) {
				return oldFrag;
			}
		}
		return frag;
	}
	
    @Override
	public Fragment getItem(int position) {

        Fragment frag = new AdFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        frag.setArguments(args);
        
        return frag;
    }
	
	@Override
	public int getCount() {
		// Fixed at two pages, so valid positions are 0 and 1; getPageTitle returns that index as
		// text.
		return 2;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return ""+position;
	}
	
	@Override 
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
		return POSITION_NONE;
	}

	FragmentManager fragmentManager;
	final Tab_Home2015A home;
}
