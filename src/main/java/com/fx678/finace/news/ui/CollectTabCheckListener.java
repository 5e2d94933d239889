/*
 * Moves the cursor under a three-tab strip of collected items when the checked radio button
 * changes, and logs an analytics event for the tab picked. It reads tabOffset, tabWidth and cursor
 * from the shared ShouCangA instance. It writes selectedIndex back so the next change knows where
 * the cursor starts. The category view switches only when an animation was built.
 */
package com.fx678.finace.news.ui;

import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

import com.fx678.finace.R;
import com.umeng.analytics.MobclickAgent;

class CollectTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ShouCangA activity;
    int firstOffset;
    int lastOffset;

    CollectTabCheckListener(ShouCangA shouCangA) {
        activity = shouCangA;
        // Cursor x for the middle tab is one tab width plus the padding on both sides. With
        // tabOffset 10 and tabWidth 100 this is 120, and lastOffset for the third tab is 240.
        firstOffset = shouCangA.tabOffset * 2 + shouCangA.tabWidth;
        lastOffset = 2 * firstOffset;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        TranslateAnimation translateanimation = null;
        switch(i)
        {
        case R.id.btn_magzine:
            MobclickAgent.onEvent(activity.getContext(), "COLLECT_PAPER");
            // The slide starts from the cursor's current tab. If this tab was already selected, no
            // animation is built and the block below is skipped.
            if(activity.selectedIndex == 0)
                translateanimation = new TranslateAnimation(activity.tabOffset, lastOffset, 0.0F, 0.0F);
            else
            if(activity.selectedIndex == 1)
                translateanimation = new TranslateAnimation(firstOffset, lastOffset, 0.0F, 0.0F);
            activity.selectedIndex = 2;
            break;
        case R.id.btn_ht:
            MobclickAgent.onEvent(activity.getContext(), "COLLECT_HTNEWS");
            if(activity.selectedIndex == 1)
                translateanimation = new TranslateAnimation(firstOffset, 0.0F, 0.0F, 0.0F);
            else
            if(activity.selectedIndex == 2)
                translateanimation = new TranslateAnimation(lastOffset, 0.0F, 0.0F, 0.0F);
            activity.selectedIndex = 0;
            break;
        case R.id.btn_otc:
            MobclickAgent.onEvent(activity.getContext(), "COLLECT_OTCBETA");
            if(activity.selectedIndex == 0)
                translateanimation = new TranslateAnimation(activity.tabOffset, firstOffset, 0.0F, 0.0F);
            else
            if(activity.selectedIndex == 2)
                translateanimation = new TranslateAnimation(lastOffset, firstOffset, 0.0F, 0.0F);
            activity.selectedIndex = 1;
            break;
        }
        // A null animation means the same tab was checked again or the id was not one of the
        // three. In that case neither the category nor the cursor changes.
        if(translateanimation != null)
        {
            ShouCangA.showCategory(activity, activity.selectedIndex);
            // setFillAfter keeps the cursor at the end position after the 100 ms slide; without it
            // the view would jump back to where it was laid out.
            translateanimation.setFillAfter(true);
            translateanimation.setDuration(100L);
            activity.cursor.startAnimation(translateanimation);
        }
    }

}
