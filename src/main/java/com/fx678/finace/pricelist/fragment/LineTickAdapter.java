/*
 * Feeds a list view with tick rows read from the fragment's static dataList, one row per map,
 * showing its "time" and "fprice" values as text. Row views are reused when the list passes one
 * back, and the price colour and dotted divider are picked again on every bind from the night-mode
 * setting.
 */
package com.fx678.finace.pricelist.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.account.store.UserSession;

class LineTickAdapter extends BaseAdapter {
	final Line_tick_Fragment fragment;
	
	LineTickAdapter(Line_tick_Fragment fragment){
		this.fragment=fragment;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows until data has been stored.
		if(Line_tick_Fragment.dataList != null)
			return Line_tick_Fragment.dataList.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public void notifyDataSetChanged(){
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = fragment.inflater.inflate(R.layout.line_time_layout_list_item, null);
		}
		TextView tvTime = (TextView) ViewHolderUtil.findView(convertView, R.id.t_text1);
		TextView tvPrice = (TextView) ViewHolderUtil.findView(convertView, R.id.t_text2);
		View vLine = ViewHolderUtil.findView(convertView, R.id.v_line);
		// Colour and divider are set on every call, not only after inflation, because a reused row
		// may still carry the other mode's styling.
		if(UserSession.isNightMode(fragment.getActivity())){
			tvPrice.setTextColor(fragment.getResources().getColor(R.color._b7b7b7));// 肌肉酱油
			vLine.setBackgroundResource(R.drawable.line_time_list_dotted_dn);
		}
		else{
			tvPrice.setTextColor(fragment.getResources().getColor(R.color._545454));// 浓墨磨成汁
			vLine.setBackgroundResource(R.drawable.line_time_list_dotted);
		}
		tvTime.setText(""+(Line_tick_Fragment.dataList.get(position)).get("time"));
		tvPrice.setText(""+(Line_tick_Fragment.dataList.get(position)).get("fprice"));
		return convertView;
	}
	
}
