/*
 * Binds rows from the owner M2002CommentHistory's comments list, read live on each call, showing
 * name, time, a colored up or down label and the content.
 */
package com.fx678.finace.m2002.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.m2002.data.USDComment;

class CommentAdapter extends BaseAdapter {
    final M2002CommentHistory owner;
    final LayoutInflater inflater;

    CommentAdapter(M2002CommentHistory owner, Context context) {
        this.owner = owner;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; CommentItemClickListener compares tap positions with this
        // count to find the footer row.
        return owner.comments == null ? 0 : owner.comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Requires a non-null list and a position below getCount.
        return owner.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; every text and the label color are set again below, so no
        // previous row's state remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.m2002_comment_item, parent, false);
        }
        USDComment comment = owner.comments.get(position);
        ((TextView) convertView.findViewById(R.id.m2002_comment_name)).setText(comment.getUser_name());
        ((TextView) convertView.findViewById(R.id.m2002_comment_time)).setText(comment.getTime());
        TextView direction = (TextView) convertView.findViewById(R.id.m2002_comment_direction);
        // Only the string 1 counts as up in red; anything else, including null or 2, shows down in
        // green.
        if ("1".equals(comment.getDirection())) {
            direction.setText("看涨");
            direction.setTextColor(owner.getResources().getColor(R.color.red));
        } else {
            direction.setText("看跌");
            direction.setTextColor(owner.getResources().getColor(R.color.green));
        }
        ((TextView) convertView.findViewById(R.id.m2002_comment_content)).setText(comment.getContent());
        return convertView;
    }
}
