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
import com.fx678.finace.m1010.image.ImageLoader;
import com.fx678.finace.m1010.data.NewsResponse.News;

 class FavoriteListAdapter extends BaseAdapter {

      final   FavoriteListFragment  fragment ;
       FavoriteListAdapter( FavoriteListFragment  fragment){
        this.fragment=fragment;
    }
        @Override
        public Object getItem(int position) {
            return getNewsItem(position);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {

            if (i < 0)
                return null;
            if (fragment.newsList.size() <= 0)
                return null;

            View localView = view;
            if (view == null)
                localView =  LayoutInflater.from(fragment.getActivity()).inflate(
                        R.layout.new_item, null);

            TextView localTextView1 = (TextView)ViewHolderUtil.findView(localView, R.id.new_content);
            TextView localTextView2 = (TextView)ViewHolderUtil.findView(localView,R.id.new_time);
            ImageView localImageView = (ImageView)ViewHolderUtil.findView(localView,R.id.new_content_image);



            localTextView1.setText(getNewsItem(i).getNewsTitle());
            localTextView2.setText(TimeKeyUtils.formatDisplayTime(fragment.newsList.get(i).getNewsTime()));


            if ((getNewsItem(i).getFirstColImage() == null)
                    || (getNewsItem(i).getFirstColImage().equals(""))) {
                localImageView.setVisibility(View.GONE);
            } else {

                ImageLoader.display(fragment.getActivity(), getNewsItem(i).getFirstColImage(),
                        localImageView, R.drawable.default_oripic);
                localImageView.setVisibility(View.VISIBLE);
            }
            return localView;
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
