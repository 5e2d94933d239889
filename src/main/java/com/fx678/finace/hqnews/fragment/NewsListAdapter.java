/*
 * Adapts ChannelNewsFragment.newsList to list rows. It reads the fragment's fields directly rather
 * than keeping a copy, so the fragment must call notifyDataSetChanged after changing the list.
 * When the fragment reports isYaoWen, row 0 uses a second view type: a header with a large image
 * and a three-slot price strip filled from fragment.priceList, each slot opening a price screen on
 * tap. Other rows show the title, a relative time and an optional thumbnail, with the title
 * coloured by read state.
 */
package com.fx678.finace.hqnews.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1010.image.ImageLoader;
import com.fx678.finace.m1010.data.NewsResponse;
import com.fx678.finace.m1010.data.Price;

class NewsListAdapter extends BaseAdapter {
    final ChannelNewsFragment fragment;

    NewsListAdapter(ChannelNewsFragment fragment){this.fragment = fragment;}

    @Override
    public Object getItem(int position) {
        return getNewsItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 of a yaowen list is type 1. getViewTypeCount returns 2 in the same case, so
        // the list recycles the two layouts separately.
        if(fragment.isYaoWen() && position ==0)
            return 1;

        return 0;
    }

    @Override
    public int getViewTypeCount() {
        if(fragment.isYaoWen())
            return 2;
        else return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // getCount returns 0 for a null list, so no rows are asked for then. The size check below
        // also returns null for an empty list.
        if(position < 0)
            return null;
        View row;
        if(fragment.newsList.size()<=0)
            return null;

        int type = getItemViewType(position);

        // Type-0 rows reuse convertView. Type-1 rows are inflated afresh below, whatever
        // convertView holds.
        if(convertView == null)
            row = LayoutInflater.from(fragment.getActivity()).
                    inflate(R.layout.item_news, null);
        else
            row = convertView;
        if(1 == type){
            row = LayoutInflater.from(fragment.getActivity()).
                    inflate(R.layout.item_news_first, null);
            bindPriceHeader(row);
            ImageView imageView = (ImageView) ViewHolderUtil.getView(row, R.id.iv_head);
            imageView.setLayoutParams(ScreenUtil.getImageLayoutParams(fragment.getActivity()));
            // Removes sl_ from the item's first image URL in place, so a/sl_b.jpg becomes a/b.jpg.
            // Later binds find nothing to replace.
            getNewsItem(0).setFirstColImage(getNewsItem(0).getFirstColImage().replace("sl_", ""));
        }
        TextView tvTitle = (TextView) ViewHolderUtil.getView(row, R.id.tv_title);
        TextView tvTime = (TextView) ViewHolderUtil.getView(row, R.id.ib_type);
        ImageView imageView = (ImageView) ViewHolderUtil.getView(row, R.id.iv_head);
        tvTitle.setText(getNewsItem(position).getNewsTitle());
        applyReadStyle(tvTitle, getNewsItem(position).getReadState(), type);

        //格式化发布时间
        tvTime.setText(TimeKeyUtils.relativeTime(fragment.timestamp, ((NewsResponse.News) fragment.newsList.get(position)).getNewsTime()));
        // The header image is always shown, with the large placeholder while it loads. Other rows
        // hide the image when the URL is null or empty.
        if(1==type){
            ImageLoader.display(fragment.getActivity(), getNewsItem(position).getFirstColImage(), imageView, R.drawable.newslist_img_big_default);
            imageView.setVisibility(View.VISIBLE);
        }else {
            if (getNewsItem(position).getFirstColImage() != null && !getNewsItem(position).getFirstColImage().equals("")) {
                ImageLoader.display(fragment.getActivity(), getNewsItem(position).getFirstColImage(), imageView, R.drawable.newslist_img_default);
                imageView.setVisibility(View.VISIBLE);

            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        return row;
    }

    /**
     * Read items get the fragment's highlight colour, except in the NEWS_SHOU_CANG column. The
     * white override for type 1 is applied last, so header titles are white whatever their read
     * state.
     */
    private void applyReadStyle(TextView tvTitle, int readState, int type){
        if (readState == 1 && !fragment.column.equals("NEWS_SHOU_CANG"))
            tvTitle.setTextColor(fragment.highlightColor);
        else
            tvTitle.setTextColor(fragment.getResources().getColor(R.color.text_normal_black));
        if(type==1)
            tvTitle.setTextColor(fragment.getResources().getColor(R.color.white));
    }

    @Override
    public int getCount() {
        return fragment.newsList == null ? 0 : fragment.newsList.size();
    }

    /**
     * Unchecked cast; position must lie between 0 and size-1.
     */
    public NewsResponse.News getNewsItem(int position) {
        return (NewsResponse.News) fragment.newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the ID, so IDs move when items are inserted or removed.
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private void bindPriceHeader(View row){
        // Parallel arrays indexed by slot: 0 for USD, 1 for XAU and 2 for CONC, matching the
        // exchange codes in priceCodes.
        TextView[] lastTVs = new TextView[3];
        TextView[] updownTVs = new TextView[3];
        TextView[] updownRateTVs = new TextView[3];
        RelativeLayout[] solidLayouts = new RelativeLayout[3];
        RelativeLayout[] headerLayouts = new RelativeLayout[3];
        ImageView[] upndownIV = new ImageView[3];
        String[] priceCodes = new String[] { "WH", "WGJS", "NYMEX" };

        lastTVs[0] = (TextView)row.findViewById(R.id.price_last_wh);
        lastTVs[1] = (TextView)row.findViewById(R.id.price_last_wj);
        lastTVs[2] = (TextView)row.findViewById(R.id.price_last_ny);
        updownTVs[0] = (TextView)row.findViewById(R.id.price_updown_wh);
        updownTVs[1] = (TextView)row.findViewById(R.id.price_updown_wj);
        updownTVs[2] = (TextView)row.findViewById(R.id.price_updown_ny);
        updownRateTVs[0] = (TextView)row.findViewById(R.id.price_updownrate_wh);
        updownRateTVs[1] = (TextView)row.findViewById(R.id.price_updownrate_wj);
        updownRateTVs[2] = (TextView)row.findViewById(R.id.price_updownrate_ny);
        solidLayouts[0] = (RelativeLayout) row.findViewById(R.id.solid_level_layout_wh);
        solidLayouts[1] = (RelativeLayout) row.findViewById(R.id.solid_level_layout_wj);
        solidLayouts[2] = (RelativeLayout) row.findViewById(R.id.solid_level_layout_ny);
        headerLayouts[0] = (RelativeLayout)row.findViewById(R.id.price01);
        headerLayouts[1] = (RelativeLayout)row.findViewById(R.id.price02);
        headerLayouts[2] = (RelativeLayout)row.findViewById(R.id.price03);
        upndownIV[0] = (ImageView)row.findViewById(R.id.last_arrow_usd);
        upndownIV[1] = (ImageView)row.findViewById(R.id.last_arrow_xau);
        upndownIV[2] = (ImageView)row.findViewById(R.id.last_arrow_conc);


        //设置颜色，及图标
        if(fragment.priceList != null && fragment.priceList.size()>0) {
            for(final Price price : fragment.priceList) {

                // The rate is parsed as a float, and only a value above zero counts as up. So 0.00
                // and -0.35 both take the down colour and the down arrow.
                boolean isUp = (Float.valueOf(price.getUpDownRate())>0);
                int currentIndex = -1;
                if ("USD".equals(price.getCode())) {
                    currentIndex = 0;
                } else if ("XAU".equals(price.getCode())) {
                    currentIndex = 1;
                } else if ("CONC".equals(price.getCode())) {
                    currentIndex = 2;
                }
                //交易所代码
                final String symbol = priceCodes[currentIndex];
                final int index = currentIndex;
                lastTVs[currentIndex].setText(price.getLast());
                updownTVs[currentIndex].setText(price.getUpDown());
                updownRateTVs[currentIndex].setText(price.getUpDownRate() + "%");
                //设置颜色及背景
                solidLayouts[index].setBackgroundColor(isUp?fragment.upColor:fragment.downColor);
                lastTVs[currentIndex].setTextColor(isUp?fragment.upColor:fragment.downColor);
                updownTVs[currentIndex].setTextColor(isUp?fragment.upColor:fragment.downColor);
                updownRateTVs[currentIndex].setTextColor(isUp?fragment.upColor:fragment.downColor);
                //设置图标
                upndownIV[index].setImageDrawable(isUp?fragment.getResources().getDrawable(R.mipmap.qb_price_up):fragment.getResources().getDrawable(R.mipmap.qb_price_down));
                //点击每个item跳转至详情
                headerLayouts[index].setOnClickListener(new PriceClickListener(this,price,symbol));

            }
        }

    }

}
