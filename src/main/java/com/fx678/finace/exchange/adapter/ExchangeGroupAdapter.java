/*
 * Shows groups of exchange brands as list rows, each with a title and a GridView of its brands.
 * Every bind of a group row builds a fresh CompanyAdapter and click listener. Taps in any grid go
 * to the one ChildClickListener, with the row's group index and the tapped item's index.
 */
package com.fx678.finace.exchange.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fx678.finace.R;
import com.fx678.finace.exchange.model.ExchangeGroup;
import com.fx678.finace.exchange.model.ExchangeItem;

import java.util.List;

/**
 * 交易所分组列表: 每组一行, 标题(热门品牌、A-Z)加品牌网格
 */
public class ExchangeGroupAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Read directly on every call, so it must be non-null; changes show only after the list is
	 * told to refresh.
	 */
	private List<ExchangeGroup> groups;
	private LayoutInflater inflater;
	/**
	 * Optional; while it is null, grid taps are ignored.
	 */
	private ChildClickListener listener;

	public ExchangeGroupAdapter(Context context, List<ExchangeGroup> groups) {
		this.context = context;
		this.groups = groups;
		this.inflater = LayoutInflater.from(context);
	}

	public void setListener(ChildClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Row views are recycled, so every field below is set again even when a view is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_exchange_group, parent, false);
		}
		ExchangeGroup group = groups.get(position);
		((TextView) convertView.findViewById(R.id.type_name)).setText(group.getTitle());
		GridView grid = (GridView) convertView.findViewById(R.id.exchange_gridview);
		// A new adapter and listener replace the ones left from the row's previous group when the
		// view is recycled.
		grid.setAdapter(new CompanyAdapter(group.getCompanies()));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
				if (listener != null) {
					// position is the final parameter captured for this bind, so a recycled row
					// reports its current group.
					listener.onChildClick(position, childPosition);
				}
			}
		});
		return convertView;
	}

	/**
	 * 一组中的品牌: logo、名称、热门标记
	 */
	private class CompanyAdapter extends BaseAdapter {
		/**
		 * A null list is treated as an empty grid by getCount.
		 */
		private List<ExchangeItem> companies;

		CompanyAdapter(List<ExchangeItem> companies) {
			this.companies = companies;
		}

		@Override
		public int getCount() {
			return companies == null ? 0 : companies.size();
		}

		@Override
		public Object getItem(int position) {
			return companies.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_exchange_grid, parent, false);
			}
			ExchangeItem item = companies.get(position);
			((TextView) convertView.findViewById(R.id.gridview_text)).setText(item.getName());
			// Only flag "1" shows the hot marker, and the explicit GONE clears it on recycled
			// cells.
			convertView.findViewById(R.id.gridview_hot).setVisibility("1".equals(item.getFlag()) ? View.VISIBLE : View.GONE);
			// Glide shows no_picture until the logo loads and ties the request to this ImageView,
			// so a recycled cell's earlier load is replaced.
			Glide.with(context).load(item.getLogo()).placeholder(R.drawable.no_picture)
					.into((ImageView) convertView.findViewById(R.id.gridview_img));
			return convertView;
		}
	}
}
