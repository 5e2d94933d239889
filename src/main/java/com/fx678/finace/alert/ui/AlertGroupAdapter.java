/*
 * Feeds a two-level expandable list from MessageBoxA.groups. Each AlertGroup becomes a group row
 * showing its date, and each AlertMsg in its items becomes a child row showing title, message and
 * time. The adapter keeps no copy of the data: every count and lookup reads messageBox.groups
 * again, so the owner must call notifyDataSetChanged after changing that list. Both row views
 * reuse convertView when one is given and fetch their text views through ViewHolderUtil.
 */
package com.fx678.finace.alert.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.a1006.data.AlertMsg;

class AlertGroupAdapter extends BaseExpandableListAdapter{

    private LayoutInflater inflater;
    final MessageBoxA messageBox;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition,childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public AlertGroupAdapter(MessageBoxA messageBox, Context context) {
        this.messageBox = messageBox;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null groups list gives zero groups, so the list can be attached before any notices
        // have been loaded.
        return messageBox.groups == null ? 0 : messageBox.groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose items is null shows no children, but groups itself must be non-null and
        // groupPosition must be in range here.
        return getGroupItem(groupPosition).items == null ? 0 : getGroupItem(groupPosition).items.size();
    }

    public AlertGroup getGroupItem(int groupPosition){
        return messageBox.groups.get(groupPosition);
    }

    public AlertMsg getChildItem(int groupPosition,int childPosition){
        return getGroupItem(groupPosition).items.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups; for example, the first child
        // of every group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View view;
        if (convertView == null) {
            // Inflating with a null parent means the list does not apply the root layout
            // parameters from the layout file.
            view = inflater.inflate(R.layout.item_alert_message_group, null);
        } else {
            view = convertView;
        }

        TextView dateText = ViewHolderUtil.get(view,R.id.date_text);
        dateText.setText(getGroupItem(groupPosition).date);
        view.setClickable(true);

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;

        if (convertView == null) {
            view = inflater.inflate(R.layout.item_alert_message_child, null);
        } else {
            view = convertView;
        }

        TextView titleText = ViewHolderUtil.get(view,R.id.title),
                contentText = ViewHolderUtil.get(view,R.id.content),
                timeText = ViewHolderUtil.get(view,R.id.time);

        AlertMsg child = getChildItem(groupPosition,childPosition);
        titleText.setText(child.getTitle());
        contentText.setText(child.getMsg());
        timeText.setText(child.getTime());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
