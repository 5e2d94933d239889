/*
 * Shows or hides NewsDetailViewFA's top and bottom bars on a tap. Above API level 10 it passes
 * barsHidden to the activity's fadeBar and slideBar. On older levels it sets the bars' visibility
 * directly and inverts barsHidden itself.
 */
package com.fx678.finace.news.ui;

import android.os.Build;
import android.view.View;

class NewsDetailFaToggleListener implements View.OnClickListener {
    final NewsDetailViewFA activity;

    NewsDetailFaToggleListener(NewsDetailViewFA activity) {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // A null bottomBar turns the tap into a no-op. On the animated path barsHidden is only
        // read here, not inverted.
        if(activity.bottomBar != null)
            if(Build.VERSION.SDK_INT > 10)
            {
                activity.fadeBar(activity.topBar, Boolean.valueOf(activity.barsHidden));
                activity.slideBar(activity.bottomBar, Boolean.valueOf(activity.barsHidden));
            } else
            {
                View topBar = activity.topBar;
                int i;
                // When barsHidden is true, both bars become INVISIBLE, which keeps their space in
                // the layout. When it is false, both become VISIBLE.
                if(activity.barsHidden)
                    i = View.INVISIBLE;
                else
                    i = View.VISIBLE;
                topBar.setVisibility(i);
                View bottomBar = activity.bottomBar;
                int j;
                if(activity.barsHidden)
                    j = View.INVISIBLE;
                else
                    j = View.VISIBLE;
                bottomBar.setVisibility(j);
                boolean flag;
                // Inverting the flag last makes the next tap do the opposite of this one.
                if(!activity.barsHidden)
                    flag = true;
                else
                    flag = false;
                activity.barsHidden = flag;
            }
    }

}
