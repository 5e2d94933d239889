/*
 * Binds the fragment's PriceData list to price-list rows showing a name, the last price and a
 * third value chosen by the fragment's radioIndex. When PricelistSlidingF.visible is set, each row
 * also shows open, high, low and last close. Text colors come from the fragment's colorIds array,
 * or from colorIdsAlt in night mode, indexed by values each PriceData supplies. Tapping the third
 * column hands control to PriceRadioClickListener to pick the next column choice.
 */
package com.fx678.finace.pricelist.fragment;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.account.store.UserSession;

import java.util.List;

// 列表数据
class PriceListAdapter extends BaseAdapter {
	final PriceListFragment fragment;
	/**
	 * Set by setItems as given, without copying. A null list shows zero rows, but getEntry on null
	 * throws.
	 */
	List<PriceData> items;
	/**
	 * The name's original size in pixels, captured whenever a row is inflated. It is used to
	 * restore short names on recycled rows that an earlier long name had shrunk.
	 */
	private float defaultNameSize;

	PriceListAdapter(PriceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	public void setItems(List<PriceData> items) {
		this.items = items;
	}

	public PriceData getEntry(int idx) {
		return items.get(idx);
	}

	@Override
	public long getItemId(int idx) {
		// Every row reports ID 0.
		return 0;
	}

	@Override
	public View getView(final int idx, View cv, ViewGroup pg) {
		if (cv == null) {
			cv = fragment.inflater.inflate(R.layout.item_price_list, null);
			defaultNameSize = ((TextView) cv.findViewById(R.id.textPriceD1)).getTextSize();
		}

		// fragment.emptyView is overwritten on every bind, so it ends up holding the view from
		// whichever row was bound last.
		fragment.emptyView = cv.findViewById(R.id.item_empty_view);

		final TextView priceD1 = (TextView) ViewHolderUtil.findView(cv, R.id.textPriceD1);
		final TextView priceD2 = (TextView) ViewHolderUtil.findView(cv, R.id.textPriceD2);
		final TextView priceD3 = (TextView) ViewHolderUtil.findView(cv, R.id.textPriceD3);
		final View bottomLine = ViewHolderUtil.findView(cv, R.id.bottomLine);

		if (PricelistSlidingF.visible) {
			fragment.emptyView.setVisibility(View.VISIBLE);
			final TextView priceO = (TextView) ViewHolderUtil.findView(cv, R.id.input_open);
			final TextView priceH = (TextView) ViewHolderUtil.findView(cv, R.id.input_high);
			final TextView priceL = (TextView) ViewHolderUtil.findView(cv, R.id.input_low);
			final TextView priceO_ = (TextView) ViewHolderUtil.findView(cv, R.id.input_lastclose);
			final TextView textPriceO = (TextView) ViewHolderUtil.findView(cv, R.id.textPriceO);
			final TextView textPriceH = (TextView) ViewHolderUtil.findView(cv, R.id.textPriceH);
			final TextView textPriceL = (TextView) ViewHolderUtil.findView(cv, R.id.textPriceL);
			final TextView textPriceO_ = (TextView) ViewHolderUtil.findView(cv, R.id.textPriceLC);

			priceO.setText(getEntry(idx).getPriceOpen());
			priceH.setText(getEntry(idx).getPriceHigh());
			priceL.setText(getEntry(idx).getPriceLow());
			priceO_.setText(getEntry(idx).getPriceLastClose());

			// In night mode, labels use LabelTextColor4Night and values use DetailTextColor4Night.
			// Day mode swaps the two.
			if (UserSession.isNightMode(fragment.getActivity())) {
				textPriceO.setTextColor(fragment.getResources().getColor(R.color.LabelTextColor4Night));
				textPriceO_.setTextColor(fragment.getResources().getColor(R.color.LabelTextColor4Night));
				textPriceL.setTextColor(fragment.getResources().getColor(R.color.LabelTextColor4Night));
				textPriceH.setTextColor(fragment.getResources().getColor(R.color.LabelTextColor4Night));
				priceO.setTextColor(fragment.getResources().getColor(R.color.DetailTextColor4Night));
				priceH.setTextColor(fragment.getResources().getColor(R.color.DetailTextColor4Night));
				priceL.setTextColor(fragment.getResources().getColor(R.color.DetailTextColor4Night));
				priceO_.setTextColor(fragment.getResources().getColor(R.color.DetailTextColor4Night));

			} else {
				textPriceO.setTextColor(fragment.getResources().getColor(R.color.DetailTextColor4Night));
				textPriceO_.setTextColor(fragment.getResources().getColor(R.color.DetailTextColor4Night));
				textPriceL.setTextColor(fragment.getResources().getColor(R.color.DetailTextColor4Night));
				textPriceH.setTextColor(fragment.getResources().getColor(R.color.DetailTextColor4Night));
				priceO.setTextColor(fragment.getResources().getColor(R.color.LabelTextColor4Night));
				priceH.setTextColor(fragment.getResources().getColor(R.color.LabelTextColor4Night));
				priceL.setTextColor(fragment.getResources().getColor(R.color.LabelTextColor4Night));
				priceO_.setTextColor(fragment.getResources().getColor(R.color.LabelTextColor4Night));
			}

		} else {
			fragment.emptyView.setVisibility(View.GONE);
		}

		// Later checks override earlier ones: an 18-character name is first set to 13 sp and then
		// to 10 sp, and a name of 10 characters or fewer returns to the captured default. The
		// float setTextSize calls use sp units.
		String pricename = getEntry(idx).getPriceName();
		if (pricename.length() > 10) {
			priceD1.setTextSize(13);
		} else {
			priceD1.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultNameSize);
		}
		if (pricename.length() > 16) {
			priceD1.setTextSize(10);
		}
		if (pricename.length() > 20) {
			priceD1.setTextSize(9);
		}

		// Color index 2 is used as the neutral name color, and getDownColorIndex picks the color
		// of the last price.
		if (UserSession.isNightMode(fragment.getActivity())) {
			priceD1.setTextColor(fragment.getResources().getColor(fragment.colorIdsAlt[2]));
			bottomLine.setBackgroundColor(fragment.getResources().getColor(R.color.LineColor4Night));
			priceD2.setTextColor(fragment.getResources().getColor(fragment.colorIdsAlt[getEntry(idx).getDownColorIndex()]));
		} else {
			priceD1.setTextColor(fragment.getResources().getColor(fragment.colorIds[2]));
			bottomLine.setBackgroundColor(fragment.getResources().getColor(R.color.LineColor));
			priceD2.setTextColor(fragment.getResources().getColor(fragment.colorIds[getEntry(idx).getDownColorIndex()]));
		}

		priceD1.setText(pricename);

		// A rising item overrides the last-price color with blue and gets a background from
		// iconIds. Otherwise the background is cleared so a recycled row does not keep it.
		if (getEntry(idx).isUp()) {
			priceD2.setTextColor(fragment.getResources().getColor(R.color.blue));
			priceD2.setBackgroundResource(fragment.iconIds[getEntry(idx).getBackgroundIndex()]);
		} else {
			priceD2.setBackground(null);
		}

		priceD2.setText(getEntry(idx).getPriceLast());

		// radioIndex 0 shows the change, 1 the change rate with "%", 2 the open, 3 the last close
		// in the neutral color, 4 the high and 5 the low. Any other value falls back to the
		// change. The color index comes from the matching PriceData getter.
		switch (fragment.radioIndex) {
		case 0:
			priceD3.setText(getEntry(idx).getPriceUpDown());
			if (UserSession.isNightMode(fragment.getActivity())) {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIdsAlt[getEntry(
						idx).getPriceBase()]));
			} else {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIds[getEntry(idx)
						.getPriceBase()]));
			}
			break;
		case 1:
			priceD3.setText(getEntry(idx).getPriceUpDownRate() + "%");
			if (UserSession.isNightMode(fragment.getActivity())) {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIdsAlt[getEntry(
						idx).getPriceBase()]));
			} else {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIds[getEntry(idx)
						.getPriceBase()]));
			}
			break;
		case 2:
			priceD3.setText(getEntry(idx).getPriceOpen());
			if (UserSession.isNightMode(fragment.getActivity())) {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIdsAlt[getEntry(
						idx).getPriceTrend()]));
			} else {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIds[getEntry(idx)
						.getPriceTrend()]));
			}
			break;
		case 3:
			priceD3.setText(getEntry(idx).getPriceLastClose());
			if (UserSession.isNightMode(fragment.getActivity())) {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIdsAlt[2]));
			} else {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIds[2]));
			}
			break;
		case 4:
			priceD3.setText(getEntry(idx).getPriceHigh());
			if (UserSession.isNightMode(fragment.getActivity())) {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIdsAlt[getEntry(
						idx).getPriceSeq()]));
			} else {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIds[getEntry(idx)
						.getPriceSeq()]));
			}
			break;
		case 5:
			priceD3.setText(getEntry(idx).getPriceLow());
			if (UserSession.isNightMode(fragment.getActivity())) {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIdsAlt[getEntry(
						idx).getPriceGroup()]));
			} else {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIds[getEntry(idx)
						.getPriceGroup()]));
			}
			break;
		default:
			priceD3.setText(getEntry(idx).getPriceUpDown());
			if (UserSession.isNightMode(fragment.getActivity())) {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIdsAlt[getEntry(
						idx).getPriceBase()]));
			} else {
				priceD3.setTextColor(fragment.getResources().getColor(fragment.colorIds[getEntry(idx)
						.getPriceBase()]));
			}
		}

		// A new listener is attached on every bind.
		priceD3.setOnClickListener(new PriceRadioClickListener(this));
		return cv;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
