/*
 * Shows or hides NewsDetailViewA's top and bottom bars on a click. Above API level 10 it hands the
 * hidden flag to fadeView and slideView. On older levels it sets both bars INVISIBLE or VISIBLE
 * directly and inverts hidden itself.
 */
package com.fx678.finace.news.ui;

import android.os.Build;
import android.view.View;

class NewsDetailToggleListener implements View.OnClickListener {
    final NewsDetailViewA activity;

    NewsDetailToggleListener(NewsDetailViewA activity) {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // A null bottomBar turns the click into a no-op. On the animated path hidden is only read
        // here; this listener does not invert it.
        if(activity.bottomBar != null)
            if(Build.VERSION.SDK_INT > 10)
            {
                activity.fadeView(activity.topBar, Boolean.valueOf(activity.hidden));
                activity.slideView(activity.bottomBar, Boolean.valueOf(activity.hidden));
            } else
            {
                View topBar = activity.topBar;
                int i;
                // hidden true means this tap hides the bars. INVISIBLE keeps their layout space,
                // so the content does not shift.
                if(activity.hidden)
                    i = View.INVISIBLE;
                else
                    i = View.VISIBLE;
                topBar.setVisibility(i);
                View bottomBar = activity.bottomBar;
                int j;
                if(activity.hidden)
                    j = View.INVISIBLE;
                else
                    j = View.VISIBLE;
                bottomBar.setVisibility(j);
                boolean flag;
                // Inverting the flag last makes the next tap show the bars again if this one hid
                // them.
                if(!activity.hidden)
                    flag = true;
                else
                    flag = false;
                activity.hidden = flag;
            }
    }

}
