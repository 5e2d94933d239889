/*
 * Skip-view click handler that sends message 925 to StartAdvertA's handler, which opens the main
 * screen.
 */
package com.fx678.finace.advert.ui;

import android.view.View;

class SkipClickListener implements View.OnClickListener {

    final StartAdvertA activity;

    SkipClickListener(StartAdvertA a) {
        activity = a;
    }

    public void onClick(View v) {
        activity.handler.sendEmptyMessage(925);
    }

}
