/*
 * Binds a list of exchange member units to rows showing each member's name, website, phone and an
 * optional marker.
 */
package com.fx678.finace.exchange.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.exchange.model.ExchangeMember;

import java.util.List;

/**
 * 交易所会员单位列表: 名称、网址、电话, flag为"1"时显示标记
 */
public class ExchangeListAdapter extends BaseAdapter {

	/**
	 * Must be non-null, because getCount reads its size directly.
	 */
	private List<ExchangeMember> members;
	private LayoutInflater inflater;

	public ExchangeListAdapter(Context context, List<ExchangeMember> members) {
		this.members = members;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when there is no recycled row; the fields below are always set again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_exchange_member, parent, false);
		}
		ExchangeMember member = members.get(position);
		((TextView) convertView.findViewById(R.id.text_deail_vip)).setText(member.getName());
		((TextView) convertView.findViewById(R.id.text_deail_vip_website)).setText(member.getWebsite());
		((TextView) convertView.findViewById(R.id.text_deail_vip_number)).setText(member.getPhone());
		// Setting GONE explicitly keeps a recycled row from showing the previous member's marker.
		convertView.findViewById(R.id.img_deail_hot).setVisibility("1".equals(member.getFlag()) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
