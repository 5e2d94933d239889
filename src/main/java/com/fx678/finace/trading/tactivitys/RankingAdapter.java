/*
 * Feeds the ranking list view from the activity's rankings list, reading that list on every call
 * instead of keeping a copy. To refresh, the activity replaces the list and calls
 * notifyDataSetChanged. Each row shows an icon for the first three positions or a one-based rank
 * number for the rest, plus the trader's name, profit percentage and photo.
 */
package com.fx678.finace.trading.tactivitys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.network.RestModel.Ranking;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1010.image.ImageLoader;

class RankingAdapter extends BaseAdapter {
	final RankingA activity;
	
	RankingAdapter(RankingA ranking) {
		this.activity = ranking;
	}
	@Override
	public Object getItem(int position) {
		return getRanking(position);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so the layout is inflated only when no old view is offered;
		// ViewHolderUtil then finds the child views inside whichever row is used.
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.ranking_item, null);
		}
		LinearLayout smallLayout = ViewHolderUtil.get(convertView, R.id.ranking_small_photo_ll);
		LinearLayout bigLayout = ViewHolderUtil.get(convertView, R.id.ranking_big_photo_ll);
		ImageView ranking_big_photo = ViewHolderUtil.get(convertView, R.id.ranking_big_photo_iv);
		TextView small_ranking_tv = ViewHolderUtil.get(convertView, R.id.small_ranking_tv);
		// Positions 0 to 2 take the icon at the same index of iconIds, so that array needs at
		// least three entries. Later positions show position+1, so position 3 shows "4". Both
		// branches set both layouts' visibility because a recycled row may come from the other
		// branch.
		if (position<3) {
			smallLayout.setVisibility(View.VISIBLE);
			bigLayout.setVisibility(View.GONE);
			ranking_big_photo.setImageResource(activity.iconIds[position]);
		} else {
			smallLayout.setVisibility(View.GONE);
			bigLayout.setVisibility(View.VISIBLE);
			small_ranking_tv.setText(""+(position+1));
		}
		
		TextView nickname = ViewHolderUtil.get(convertView, R.id.ranking_nickname_tv);
		ImageView photo = ViewHolderUtil.get(convertView, R.id.ranking_trader_photo_iv);
		TextView profit = ViewHolderUtil.get(convertView, R.id.ranking_profit_tv);
		nickname.setText(getRanking(position).realname);
		// totalprofit is printed as received with a percent sign appended; no rounding is done
		// here.
		profit.setText(getRanking(position).totalprofit+"%");
		ImageLoader.display(activity.getAppContext(), getRanking(position).img, photo, R.drawable.m2002_user_default_img, true);
		return convertView;
	}
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list shows empty before the first load
		// completes.
		return activity.rankings!=null?activity.rankings.size():0;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	/**
	 * There is no bounds check; callers must pass a position below getCount.
	 */
	public Ranking getRanking(int position) {
		return activity.rankings.get(position);
	}

}
