/*
 * Supplies rows for a list of saved news items, reading them straight from the fragment's newsList
 * on every call instead of keeping its own copy. Each row shows the title, a formatted time and an
 * optional first image loaded through ImageLoader. A recycled view is reused when one is passed
 * in. Because the data lives on the fragment, a change to newsList only shows once
 * notifyDataSetChanged has been called.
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
        public View getView(int position, View convertView, ViewGroup viewgroup) {

            if (position < 0)
                return null;
            // An empty list yields no row view at all.
            if (fragment.newsList.size() <= 0)
                return null;

            View view = convertView;
            // The row is inflated with a null parent, so the list's layout params are not applied
            // to it. A recycled convertView has its child views looked up again through
            // ViewHolderUtil.
            if (convertView == null)
                view =  LayoutInflater.from(fragment.getActivity()).inflate(
                        R.layout.new_item, null);

            TextView titleText = (TextView)ViewHolderUtil.findView(view, R.id.new_content);
            TextView timeText = (TextView)ViewHolderUtil.findView(view,R.id.new_time);
            ImageView imageView = (ImageView)ViewHolderUtil.findView(view,R.id.new_content_image);



            titleText.setText(getNewsItem(position).getNewsTitle());
            timeText.setText(TimeKeyUtils.formatDisplayTime(fragment.newsList.get(position).getNewsTime()));


            // A null or empty image address hides the image view with GONE, so it takes no space.
            // Otherwise the image is loaded with default_oripic passed along, and the view is made
            // visible again, because a recycled row may have been hidden earlier.
            if ((getNewsItem(position).getFirstColImage() == null)
                    || (getNewsItem(position).getFirstColImage().equals(""))) {
                imageView.setVisibility(View.GONE);
            } else {

                ImageLoader.display(fragment.getActivity(), getNewsItem(position).getFirstColImage(),
                        imageView, R.drawable.default_oripic);
                imageView.setVisibility(View.VISIBLE);
            }
            return view;
        }




        public int getCount() {
            // A null list counts as zero rows, so the list shows nothing instead of failing.
            if (fragment.newsList == null)
                return 0;
            else
                return fragment.newsList.size();
        }

        public News getNewsItem(int position) {
            return fragment.newsList.get(position);
        }

        public long getItemId(int position) {
            // The id is just the position, so an item's id changes when items before it are
            // removed.
            return position;
        }

        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }
