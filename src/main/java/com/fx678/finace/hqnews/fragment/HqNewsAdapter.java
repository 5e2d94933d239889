/*
 * Renders HqNewsFragment's newsList. When the fragment reports canRefresh(), row 0 becomes a
 * second view type that can switch to a large-image layout and always shows a white title. Other
 * rows use the standard layout with a smaller placeholder image. Title colour follows the item's
 * read state, and times are shortened through TimeKeyUtils.
 */
package com.fx678.finace.hqnews.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1010.image.ImageLoader;
import com.fx678.finace.m1010.data.NewsResponse.News;

class HqNewsAdapter extends BaseAdapter {
  final  HqNewsFragment  fragment;
  HqNewsAdapter(HqNewsFragment  fragment){
    this.fragment=fragment;
  }


    public Object getItem(int position) {
        return getNewsItem(position);
    }


    /**
     * Type 1 is only row 0, and only while canRefresh() is true; it has to stay below
     * getViewTypeCount or ListView's recycler breaks.
     */
    public int getItemViewType(int position) {
        if (fragment.canRefresh() && position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        if (fragment.canRefresh()) {
            return 2;
        } else {
            return 1;
        }
    }

    public View getView(int position, View convertView, ViewGroup viewgroup) {
        // Returns null for a negative position or an empty list.
        if (position < 0)
            return null;
        if (fragment.newsList.size() <= 0)
            return null;
        int viewType = getItemViewType(position);
        View view = convertView;
        if (convertView == null)
            view= LayoutInflater.from(fragment.getActivity()).inflate(
                    R.layout.new_item, null);
        // A type-1 row with an image always inflates a fresh large-image layout and ignores
        // convertView; a type-1 row without an image keeps the standard layout.
        if ((1 == viewType)
                && (getNewsItem(position).getFirstColImage() != null)
                && (!getNewsItem(position).getFirstColImage().equals(""))) {
            view= LayoutInflater.from(fragment.getActivity()).inflate(
                    R.layout.new_item_firstimg, null);
            ((ImageView)ViewHolderUtil.findView(view,R.id.new_content_image)).setLayoutParams(ScreenUtil
                    .imageLayoutParams(fragment.getActivity()));
        }
        TextView titleText = (TextView)ViewHolderUtil.findView(view,R.id.new_content);
        TextView timeText = (TextView)ViewHolderUtil.findView(view,R.id.new_time);
        ImageView imageView = (ImageView)ViewHolderUtil.findView(view,R.id.new_content_image);
        titleText.setText(getNewsItem(position).getNewsTitle());



        applyReadStyle(titleText,getNewsItem(position).getReadState(), viewType);
       timeText.setText(TimeKeyUtils.formatShortDate(fragment.newsList.get(position).getNewsTime()));

        // Hides the image for a null or empty URL, and otherwise picks the big or original
        // placeholder by view type.
        if ((getNewsItem(position).getFirstColImage() == null)
                || (getNewsItem(position).getFirstColImage().equals(""))) {
            imageView.setVisibility(View.GONE);
        } else {
            if (1 == viewType) {
                ImageLoader.display(fragment.getActivity(), getNewsItem(position).getFirstColImage(),
                        imageView, R.drawable.default_bigpic);
            } else {
                ImageLoader.display(fragment.getActivity(), getNewsItem(position).getFirstColImage(),
                        imageView, R.drawable.default_oripic);
            }
            imageView.setVisibility(View.VISIBLE);
        }
        return view;
    }


    /**
     * A read item outside the favourites column gets normalColor; unread items and all favourites
     * get the gray style. Example: readState 1 with column "NEWS_SHOU_CANG" gives gray. Type 1
     * then overrides either colour with white.
     */
    private void applyReadStyle(TextView textView,int readState, int viewType) {
        // 收藏的文章与普通文章区别
        if(readState==1 && !fragment.newsColumn.equals("NEWS_SHOU_CANG")) {
            textView.setTextColor(fragment.normalColor);
        } else {
            textView.setTextColor(fragment.getResources().getColor(R.color.news_gray_style));
        }

        if(viewType == 1) {
            textView.setTextColor(fragment.getResources().getColor(R.color.white));
        }
    }

    /**
     * 0 while the fragment's list is still null.
     */
    public int getCount() {
        if (fragment.newsList == null)
            return 0;
        else
            return fragment.newsList.size();
    }

    public News getNewsItem(int position) {
        return fragment.newsList.get(position);
    }

    /**
     * The row position doubles as the item id.
     */
    public long getItemId(int position) {
        return position;
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
