/*
 * On click, starts RssOrderCenterA from the ordered list screen, passing no extras.
 */
package com.fx678.finace.news.ui;

import android.content.Intent;
import android.view.View;

class RssOrderedListOpenListener implements View.OnClickListener {
    final RssOrderedListA activity;

    RssOrderedListOpenListener(RssOrderedListA rssOrderedListA) {
        activity = rssOrderedListA;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity.getContext(), RssOrderCenterA.class);
        activity.startActivity(intent);
    }

}
