/*
 * Binds RssFragment's rssList to the subscription list rows: feed name, read count, an optional
 * logo and a subscribe button styled by orderType. The adapter holds no data of its own and reads
 * the fragment's list on every call, so the fragment calls notifyDataSetChanged after each change.
 */
package com.fx678.finace.hqnews.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1010.data.RssList;
import com.fx678.finace.m1010.image.ImageLoader;

class RssAdapter extends BaseAdapter {
	
	final RssFragment fragment;
	
	RssAdapter(RssFragment f) {
		this.fragment = f;
	}
	
	@Override
	public Object getItem(int position) {
		return getRss(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < 0 || fragment.rssList.size() <= 0) {
			return null;
		}
		getItemViewType(position);
		// A row view is inflated only when there is none to recycle; ViewHolderUtil then looks up
		// the children on whichever view is used.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.list_rss, null);
		}
		TextView titleView = (TextView) ViewHolderUtil.get(convertView,
				R.id.news_item_title);
		TextView txtRead = (TextView) ViewHolderUtil.get(convertView,
				R.id.txt_rss_read_count);
		ImageView imgLogo = (ImageView) ViewHolderUtil.get(convertView,
				R.id.news_item_imageView1);
		TextView btnOrder = (TextView) ViewHolderUtil.get(convertView,
				R.id.txt_rss_order);
		// A new listener is set on every bind because a recycled button would otherwise keep the
		// position of the row it showed before.
		btnOrder.setOnClickListener(new OrderClickListener(this, position));

		titleView.setText(getRss(position).name);
		txtRead.setText("阅读量：" + fragment.rssList.get(position).read);
		// A null or empty logo hides the image so a recycled row does not keep an older logo
		// visible.
		if (getRss(position).logo != null
				&& !getRss(position).logo.equals("")) {
			ImageLoader.display(fragment.getActivity(), getRss(position).logo, imgLogo,
					R.drawable.rss_default);
			imgLogo.setVisibility(View.VISIBLE);
		} else {
			imgLogo.setVisibility(View.GONE);
		}
		updateOrderButton(btnOrder, getRss(position).orderType);

		return convertView;
	}

	@Override
	public int getCount() {
		// Zero rows until the first list has loaded.
		return fragment.rssList == null ? 0 : fragment.rssList.size();
	}

	public RssList getRss(int postion) {
		return fragment.rssList.get(postion);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	private void updateOrderButton(TextView btnText, int type) {
		// Only orderType 1 gives the subscribed label and background; 0, as set by
		// refreshOrderState, or any other value gives the subscribe style.
		if (type == 1) {
			btnText.setText("已订阅");
			btnText.setBackground(fragment.getResources().getDrawable(
					R.drawable.btn_rss_bg_oden));
		} else {
			btnText.setText("订阅");
			btnText.setBackground(fragment.getResources().getDrawable(
					R.drawable.btn_rss_bg));
		}
	}
}
