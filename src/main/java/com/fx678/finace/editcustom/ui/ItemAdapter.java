/*
 * Binds each CustomPrice to a row from the a1004_i layout. It shows the entry's code name and
 * colours the text and background for night or day mode.
 */
package com.fx678.finace.editcustom.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a1004.model.CustomPrice;
import com.fx678.finace.account.store.UserSession;

class ItemAdapter extends ArrayAdapter<CustomPrice> {
    final EditCustomDragA activity;

    ItemAdapter(EditCustomDragA activity) {
        super(activity, R.layout.a1004_i, activity.items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused when the list offers one; only a missing row is inflated.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.a1004_i, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.text);
        textView.setText(getItem(position).getCodeName());
        View background = convertView.findViewById(R.id.content);

        // Colours are set on every bind, not just when a row is inflated, so a recycled row never
        // keeps the other mode's colours.
        if (UserSession.isNightMode(getContext())) {
            textView.setTextColor(activity.getResources().getColor(R.color.tx));
            background.setBackgroundColor(activity.getResources().getColor(R.color.bg_night));
        } else {
            textView.setTextColor(activity.getResources().getColor(R.color.text_main));
            background.setBackgroundColor(activity.getResources().getColor(R.color.bg_content));
        }
        return convertView;
    }
}
