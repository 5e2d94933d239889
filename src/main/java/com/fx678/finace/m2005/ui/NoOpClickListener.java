/*
 * Dialog button listener whose onClick does nothing; the RecordListFragment it holds is never read
 * here.
 */
package com.fx678.finace.m2005.ui;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
        final RecordListFragment owner;

        NoOpClickListener(RecordListFragment p) {
            this.owner = p;
        }


        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }
