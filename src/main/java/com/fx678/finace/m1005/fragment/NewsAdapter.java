/*
 * Draws each row of the short news list from the fragment's newsItems, read fresh on every call so
 * that a list replaced by a new load is picked up. getView fills a recycled or new row and hands
 * each part to a helper. The title colour depends on importance and the read flag, and data and
 * impact fields are shown or hidden by type and content. Rank and background drawables follow type
 * and level, and a country flag comes from the fragment's CountryDictionary. Helpers set
 * visibility in both branches because a recycled row keeps whatever its previous item left.
 */
package com.fx678.finace.m1005.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1005.model.FreshNew;

class NewsAdapter extends BaseAdapter {
	final FreshNewsf fragment;

	@Override
	public Object getItem(int position) {
		return getNews(position);
	}

	public NewsAdapter(FreshNewsf f, Context cn) {
		fragment=f;
	}

	@Override
	public int getCount() {
		// Counts only news items; the ListView handles the footer row that the fragment added.
		return fragment.newsItems == null ? 0 : fragment.newsItems.size();
	}

	public FreshNew getNews(int position) {
		return fragment.newsItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// For a negative position or an empty list, no row is built and null is returned.
		if (!(position < 0) && fragment.newsItems.size() > 0) {
			if (view == null) {
				// 重用机制、缓存
				view = fragment.inflater.inflate(R.layout.newsdelegate_item_two, null);
			}
			// 初始化值
			TextView newsTitle = (TextView) ViewHolderUtil.get(view, R.id.title_text_view);
			TextView newsPublishTime = (TextView) ViewHolderUtil.get(view, R.id.news_item_publish_time_tv);
			TextView newsPreValue = (TextView) ViewHolderUtil.get(view,R.id.news_item_previous);
			TextView newsForValue = (TextView) ViewHolderUtil.get(view,R.id.news_item_forecast);
			TextView newsCurValue = (TextView) ViewHolderUtil.get(view,R.id.news_item_number);
			TextView newsImpactDuo = (TextView) ViewHolderUtil.get(view,R.id.news_item_impact_duo_tv);
			TextView newsImpactKong = (TextView) ViewHolderUtil.get(view,R.id.news_item_impact_kong_tv);
			TextView newsImpactDuoTag = (TextView) ViewHolderUtil.get(view, R.id.news_item_impact_duo_label_tv);
			TextView newsImpactKongTag = (TextView) ViewHolderUtil.get(view, R.id.news_item_impact_kong_label_tv);
			TextView newsImpactZhong = (TextView) ViewHolderUtil.get(view,R.id.news_item_impact_zhong_tv);
			TextView newsImpactJiao = (TextView) ViewHolderUtil.get(view,R.id.news_item_impact_jiaoxiao_tv);
			final ImageView rankIcon = (ImageView)ViewHolderUtil.get(view, R.id.news_ranks);
			final ImageView importanceIcon = (ImageView) ViewHolderUtil.get(view, R.id.newsfourpter_importance);
			final ImageView countryIcon = (ImageView) ViewHolderUtil.get(view, R.id.news_item_pic_icon_iv);
			final LinearLayout rankIconBg = (LinearLayout) ViewHolderUtil.get(view, R.id.news_item_impact_rank_like_img_bg);
			final LinearLayout imImpactBg = (LinearLayout) ViewHolderUtil.get(view, R.id.news_item_impact_bg);
			// 分割线
			final View divTop = (View) ViewHolderUtil.get(view, R.id.newsdelegate_item_div_top);
			final View divBottom = (View) ViewHolderUtil.get(view,R.id.newsdelegate_item_div_bottom);

			// 首末页处理
			if ((position == 0) && (divTop != null)) {
				divTop.setVisibility(View.INVISIBLE);
			} else {
				divTop.setVisibility(View.VISIBLE);
			}
			// The top divider is hidden on the first row and the bottom divider on the last; with
			// 5 items, for example, the bottom one hides at position 4.
			if ((position == (this.getCount() - 1))
					&& (divBottom != null)) {
				divBottom.setVisibility(View.INVISIBLE);
			} else {
				divBottom.setVisibility(View.VISIBLE);
			}
			// 发布时间，只显示空格后的部分
			String valPublishTime = getNews(position).getPublishDate();
			newsPublishTime.setText(stripPrefix(valPublishTime));
			// 前值
			newsPreValue.setText(fragment.getString(R.string.new_format_previous_number)
					+ getNews(position).getPreviousValue());
			// 预测值
			newsForValue.setText(fragment.getString(R.string.new_format_forecast_number)
					+ getNews(position).getForecastValue());
			// 公布值
			newsCurValue.setText(getNews(position).getCurrentValue());
			// The published value gets the importance colour but -1 as its read flag, so it never
			// takes the read colour.
			applyTitleColor(newsCurValue, getNews(position).getImportanceLevel(), -1);
			String newsTitleText = getNews(position).getNewsTitle();
			newsTitle.setText(newsTitleText);
			setVisibilityByCode(imImpactBg, getNews(position).getNewsType());

			// The title gets the importance colour, replaced by the read colour when the read flag
			// is 1.
			applyTitleColor(newsTitle, getNews(position).getImportanceLevel(), getNews(position).getReadFlag());
			setOptionalText(newsImpactDuo, newsImpactDuoTag, getNews(position).getImpactDuo());
			setOptionalText(newsImpactKong, newsImpactKongTag, getNews(position).getImpactKong());
			setOptionalText(newsImpactZhong,null, getNews(position).getImpactZhong());
			setOptionalText(newsImpactJiao, null,getNews(position).getImpactJiaoxiao());
			// 排名图标
			setIconBackground(rankIcon, rankIconBg,
					getNews(position).getImportanceLevel(), getNews(position).getNewsType());
			// 背景处理
			setRankBackground(importanceIcon,
					getNews(position).getImportanceLevel(), getNews(position).getNewsType());
			//设置国家代码图标
			setIconImage(countryIcon, getNews(position).getCountry());
		} else {
			view = null;
		}
		return view;
	}

	/**
	 * The third argument carries the read flag. Level 3 and above gets gray, levels 1 and 2 get
	 * black, and a flag of 1 then overrides either with the fragment's highlightColor. The base
	 * colour is always set first because a recycled row keeps the previous item's colour.
	 */
	private void applyTitleColor(TextView newsCurValue, int importanceLevel, int newsId) {
		//必须先执行，否则点击后颜色不变
		if (importanceLevel > 2) {
			newsCurValue.setTextColor(fragment.getResources().getColor(
									R.color.list_item_title_gray));
		} else {
			newsCurValue.setTextColor(fragment.getResources().getColor(R.color.list_item_title_black));
		}
		// 已读颜色
		if (newsId == 1) {
			newsCurValue.setTextColor(fragment.highlightColor);
		}

	}

	/**
	 * Maps the country's local name to a key, then the key to a flag drawable. An unknown name or
	 * "0" hides the icon, and a known name without a flag shows the default picture.
	 */
	private void setIconImage(ImageView countryIcon, String country) {
		if (fragment.countryDictionary.getKeysByLocalName().get(country) != null && !"0".equals(country)) {
			countryIcon.setVisibility(View.VISIBLE);
			if (fragment.countryDictionary.getFlagResIds().get(fragment.countryDictionary.getKeysByLocalName().get(country)) != null) {
				countryIcon.setImageResource(fragment.countryDictionary
						.getFlagResIds().get(fragment.countryDictionary.getKeysByLocalName().get(country)));
			} else {
				countryIcon.setImageResource(R.drawable.pic_default_un);
			}
		} else {
			countryIcon.setVisibility(View.GONE);
		}

	}

	/**
	 * Returns the second space-separated part when there is one, so "X 09:30" gives "09:30". An
	 * empty value or one without a space comes back unchanged.
	 */
	private String stripPrefix(String valPublishTime) {
		if (!"".equals(valPublishTime)) { // 非空串
			String[] time = valPublishTime.split(" ");
			if (time.length > 1) {
				return time[1];
			}
		}
		return valPublishTime;
	}

	/**
	 * Only type "118" shows the rank icon and its background. Levels 1, 2 and 3 each pick a rank
	 * drawable, even when the icon is hidden.
	 */
	private void setIconBackground(ImageView rankIcon, LinearLayout rankIconBg,
								   int importanceLevel, String newsType) {
		if (!newsType.equals("118")) {
			rankIcon.setVisibility(View.GONE);
			rankIconBg.setVisibility(View.GONE);
		} else {
			rankIcon.setVisibility(View.VISIBLE);
			rankIconBg.setVisibility(View.VISIBLE);
		}
		if (importanceLevel == 1) {
			rankIcon.setBackgroundResource(R.drawable.icon_ranks_n);
		} else if (importanceLevel == 2) {
			rankIcon.setBackgroundResource(R.drawable.icon_ranks_t);
		} else if (importanceLevel == 3) {
			rankIcon.setBackgroundResource(R.drawable.icon_ranks_m);
		}

	}

	/**
	 * Picks one of three drawable pairs by type ("118", "119" or any other), using the _x variant
	 * when the rank is above 2; type "119" at rank 3, for example, gets bg_news_impact_btn_x_1.
	 */
	private void setRankBackground(ImageView newsImpact, int rank,
								   String newsType) {
		if (newsType.equals("118")) {
			if (rank > 2) {
				newsImpact
						.setBackgroundResource(R.drawable.bg_news_impact_btn_x);
			} else {
				newsImpact
						.setBackgroundResource(R.drawable.bg_news_impact_btn);
			}
		} else if (newsType.equals("119")) {
			if (rank > 2) {
				newsImpact
						.setBackgroundResource(R.drawable.bg_news_impact_btn_x_1);
			} else {
				newsImpact
						.setBackgroundResource(R.drawable.bg_news_impact_btn_1);
			}
		} else {
			if (rank > 2) {
				newsImpact
						.setBackgroundResource(R.drawable.bg_news_impact_btn_x_2);
			} else {
				newsImpact
						.setBackgroundResource(R.drawable.bg_news_impact_btn_2);
			}
		}

	}

	private void setVisibilityByCode(final LinearLayout newsImpactBg, String classCode) {
		// 118/119为数据类快讯, 显示前值、预测值与利多利空; 电报不显示
		if (classCode.equals("118") || classCode.equals("119")) {
			newsImpactBg.setVisibility(View.VISIBLE);
		} else {
			newsImpactBg.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides the value, and its label when one is given, for null or empty text; the zhong and
	 * jiaoxiao fields pass no label.
	 */
	private void setOptionalText(final TextView newsImpactDuo, final TextView newsImpactDuoTag, final String impactDuo) {
		if ("".equals(impactDuo) || null == impactDuo) {
			newsImpactDuo.setVisibility(View.GONE);
			if (newsImpactDuoTag != null)
				newsImpactDuoTag.setVisibility(View.GONE);
		} else {
			newsImpactDuo.setVisibility(View.VISIBLE);
			if (newsImpactDuoTag != null)
				newsImpactDuoTag.setVisibility(View.VISIBLE);
			newsImpactDuo.setText(impactDuo);
		}
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
