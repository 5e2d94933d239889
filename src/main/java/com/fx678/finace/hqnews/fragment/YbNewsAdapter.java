/*
 * Turns YbNewsFragment's news list into news_list_item rows, reading newsList, timestamp, column
 * and highlightColor straight from the fragment instead of keeping its own data. Each row shows
 * the title coloured by read state and a time relative to the timestamp of the latest response.
 * Its image is loaded only when the item has a non-empty first-column image URL.
 */
package com.fx678.finace.hqnews.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1010.data.NewsResponse;
import com.fx678.finace.m1010.image.ImageLoader;

class YbNewsAdapter extends BaseAdapter {
    final YbNewsFragment fragment;

    YbNewsAdapter(YbNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object getItem(int position) {
        return getNewsItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A negative position or an empty list builds no row, and null is returned in place of a
        // view.
        if (position >= 0 && fragment.newsList.size() > 0) {
            int itemViewType = getItemViewType(position);
            // A new row is inflated only when there is no recycled row to reuse, and
            // ViewHolderUtil.get looks up the child views on whichever view is in use.
            if (convertView == null) {
                convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.news_list_item, null);
            }
            TextView tv_title = (TextView) ViewHolderUtil.get(convertView, R.id.newsHead);
            TextView tv_time = (TextView) ViewHolderUtil.get(convertView, R.id.newsTime);
            ImageView iv = (ImageView) ViewHolderUtil.get(convertView, R.id.newsImage);

            tv_title.setText(getNewsItem(position).getNewsTitle());
            applyReadColor(tv_title, getNewsItem(position).getReadState(), itemViewType);

            String relativeTime = TimeKeyUtils.relativeTime(fragment.timestamp, fragment.newsList.get(position).getNewsTime());
            tv_time.setText(relativeTime);

            if (getNewsItem(position).getFirstColImage() != null && !("".equals(getNewsItem(position).getFirstColImage()))) {
                ImageLoader.load(fragment.getActivity(), getNewsItem(position).getFirstColImage(), iv, R.drawable.newslist_img_default); // 加载图片
                iv.setVisibility(View.VISIBLE);
            } else
                iv.setVisibility(View.GONE);
        } else {
            convertView = null;
        }
        return convertView;
    }

    /**
     * 设置已阅读颜色
     */
    private void applyReadColor(TextView tv, int state, int itemViewType) {
        // Read items (state 1) use highlightColor, except in the NEWS_SHOU_CANG column, where
        // every title is dark. The else branch also resets the colour on recycled rows.
        if (state == 1 && !fragment.column.equals("NEWS_SHOU_CANG"))
            tv.setTextColor(fragment.highlightColor);
        else
            tv.setTextColor(fragment.getResources().getColor(R.color.text_color_dark));
    }


    @Override
    public int getCount() {
        // Returns 0 until the first successful response, because newsList stays null until then.
        return fragment.newsList == null ? 0 : fragment.newsList.size();
    }

    public NewsResponse.News getNewsItem(int pos) {
        return fragment.newsList.get(pos);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, since items carry no numeric id here.
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
