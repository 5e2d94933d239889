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

    public View getView(int position, View view, ViewGroup viewgroup) {
        if (position < 0)
            return null;
        if (fragment.newsList.size() <= 0)
            return null;
        int i = getItemViewType(position);
        View localView = view;
        if (view == null)
            localView= LayoutInflater.from(fragment.getActivity()).inflate(
                    R.layout.new_item, null);
        if ((1 == i)
                && (getNewsItem(position).getFirstColImage() != null)
                && (!getNewsItem(position).getFirstColImage().equals(""))) {
            localView= LayoutInflater.from(fragment.getActivity()).inflate(
                    R.layout.new_item_firstimg, null);
            ((ImageView)ViewHolderUtil.findView(localView,R.id.new_content_image)).setLayoutParams(ScreenUtil
                    .imageLayoutParams(fragment.getActivity()));
        }
        TextView localTextView1 = (TextView)ViewHolderUtil.findView(localView,R.id.new_content);
        TextView localTextView2 = (TextView)ViewHolderUtil.findView(localView,R.id.new_time);
        ImageView localImageView = (ImageView)ViewHolderUtil.findView(localView,R.id.new_content_image);
        localTextView1.setText(getNewsItem(position).getNewsTitle());



        applyReadStyle(localTextView1,getNewsItem(position).getReadState(), i);
       localTextView2.setText(TimeKeyUtils.formatShortDate(fragment.newsList.get(position).getNewsTime()));

        if ((getNewsItem(position).getFirstColImage() == null)
                || (getNewsItem(position).getFirstColImage().equals(""))) {
            localImageView.setVisibility(View.GONE);
        } else {
            if (1 == i) {
                ImageLoader.display(fragment.getActivity(), getNewsItem(position).getFirstColImage(),
                        localImageView, R.drawable.default_bigpic);
            } else {
                ImageLoader.display(fragment.getActivity(), getNewsItem(position).getFirstColImage(),
                        localImageView, R.drawable.default_oripic);
            }
            localImageView.setVisibility(View.VISIBLE);
        }
        return localView;
    }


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

    public int getCount() {
        if (fragment.newsList == null)
            return 0;
        else
            return fragment.newsList.size();
    }

    public News getNewsItem(int paramInt) {
        return fragment.newsList.get(paramInt);
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
