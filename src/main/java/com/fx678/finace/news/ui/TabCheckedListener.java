/*
 * A radio group listener that maps the five text size buttons to indices 0 (smallest) through 4
 * (largest). It saves the chosen index through UserSession and rebuilds the detail pages.
 */
package com.fx678.finace.news.ui;

import android.widget.RadioGroup;

import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;

/**
 * 响应 Tab 点击，刷新相应页面内容
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final PushNewsDetailFA owner;

    TabCheckedListener(PushNewsDetailFA owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // An unknown id leaves checkedIndex at its previous value, which is then saved again
        // below.
        switch (checkedId) {
            case R.id.textsize_smallest:
                owner.checkedIndex = 0;
                break;
            case R.id.textsize_smaller:
                owner.checkedIndex = 1;
                break;
            case R.id.textsize_normal:
                owner.checkedIndex = 2;
                break;
            case R.id.textsize_larger:
                owner.checkedIndex = 3;
                break;
            case R.id.textsize_largest:
                owner.checkedIndex = 4;
                break;
            default:

                break;
        }

        // Until both pager and adapter exist, checkedIndex changes but nothing is saved or
        // redrawn. notifyDataSetChanged recreates every page because the adapter returns
        // POSITION_NONE.
        if (owner.pagerAdapter != null && owner.pager != null) {
            UserSession.setWebViewTextSize(owner, owner.checkedIndex);
            owner.pagerAdapter.notifyDataSetChanged();
        }
    }
}
