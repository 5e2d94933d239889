/*
 * Binds rows straight from the owner's publicComments list, read on each call rather than copied,
 * and sends taps on a commenter's name or image to the owner's onMessage with that user id.
 */
package com.fx678.finace.m2001.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.m2001.data.M2001Bean;

/**
 * 公共评论列表；点击头像或名字打开评论者的个人中心
 */
class PublicCommentAdapter extends BaseAdapter {
    final M2001KGameTop10 owner;
    final LayoutInflater inflater;

    PublicCommentAdapter(M2001KGameTop10 owner, Context context) {
        this.owner = owner;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows; LoadMoreClickListener compares tap positions with this
        // count.
        return owner.publicComments == null ? 0 : owner.publicComments.size();
    }

    @Override
    public Object getItem(int position) {
        // Requires a non-null list and a position below getCount.
        return owner.publicComments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; every text and both click listeners are set again below, so
        // nothing from the previous row remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.m2001_comment_item, parent, false);
        }
        final M2001Bean.M2001PublicComment comment = owner.publicComments.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.m2001_comment_name);
        name.setText(comment.user_name);
        ((TextView) convertView.findViewById(R.id.m2001_comment_time)).setText(comment.created_time);
        ((TextView) convertView.findViewById(R.id.m2001_comment_content)).setText(comment.content);
        // A new listener per bind captures this row's final comment, so a recycled row opens the
        // right user.
        View.OnClickListener openUser = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owner.onMessage(comment.user_id);
            }
        };
        name.setOnClickListener(openUser);
        convertView.findViewById(R.id.m2001_comment_img).setOnClickListener(openUser);
        return convertView;
    }
}
