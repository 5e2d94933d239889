/*
 * Creates one PriceListFragment per tab, passing the current mode and which list to show as
 * arguments. The first tab, or any tab keyed CUSTOM, gets the custom list: loadPrice is called,
 * its result stored in the sliding fragment's code and passed as selected with ex "0". Any other
 * tab passes its key as both selected and ex, with controller list.
 */
package com.fx678.finace.pricelist.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

class PricelistPagerAdapter extends FragmentPagerAdapter {
	final PricelistSlidingF slidingFragment;

	public PricelistPagerAdapter(PricelistSlidingF slidingFragment,Fragment fragment) {
		// The child fragment manager makes the page fragments belong to the hosting fragment.
		super(fragment.getChildFragmentManager());
		this.slidingFragment=slidingFragment;
	}

    @Override
    public int getCount() {
    	return slidingFragment.tabs == null ? 0 : slidingFragment.tabs.size();
    }

   @Override
   public CharSequence getPageTitle(int position) {
        return slidingFragment.tabs.get(position).get("_name");
   }

   @Override
   public Fragment getItem(int i) {
       // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
       // these arguments are fixed at creation.
       PriceListFragment plf = new PriceListFragment();
       Bundle args = new Bundle();


       args.putString("flag", PricelistSlidingF.mode);// 市场or文华

       if (i== 0 || "CUSTOM".equals(slidingFragment.tabs.get(i).get("_key"))) {
           slidingFragment.code = slidingFragment.loadPrice();
           args.putString("selected", slidingFragment.code);
           args.putString("ex", "0"); // 自选
           args.putString("controller", "custom");// 自选
       } else {
           args.putString("selected", slidingFragment.tabs.get(i).get("_key"));
           args.putString("ex", slidingFragment.tabs.get(i).get("_key")); // 指定交易所
           args.putString("controller", "list");
       }

       plf.setArguments(args);
       return plf;
   }

   @Override
   public int getItemPosition(Object object) {
       return super.getItemPosition(object);
   }
}
