/*
 * Loads the next page of records when the footer row is tapped.
 */
package com.fx678.finace.m2005.ui;

import android.view.View;
import android.widget.AdapterView;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
    final RecordListFragment fragment;

    RecordItemClickListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // With n records the footer sits at position n, so only that tap loads more, passing
            // the last record's position id. Parse and load failures are swallowed.
            if (fragment.records.size() > 0 && fragment.records.size() == position) {
                int newid = Integer.parseInt(fragment.records.get(position - 1).getPositionId());
                fragment.loadRecords(newid);
            }
        } catch (Exception e) {

        }
    }
}
