package com.fx678.finace.news.ui;

import android.widget.RadioGroup;

import com.fx678.finace.R;
import com.fx678.finace.mxxxx.util.UserSession;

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
        switch (checkedId) {
            case R.id.push_opt_1:
                owner.selectedTab = 0;
                break;
            case R.id.push_opt_2:
                owner.selectedTab = 1;
                break;
            case R.id.push_opt_3:
                owner.selectedTab = 2;
                break;
            case R.id.push_opt_4:
                owner.selectedTab = 3;
                break;
            case R.id.push_opt_5:
                owner.selectedTab = 4;
                break;
            default:

                break;
        }

        if (owner.pagerAdapter != null && owner.dataHolder != null) {
            UserSession.saveSelectedOption(owner, owner.selectedTab);
            owner.pagerAdapter.notifyDataSetChanged();
        }
    }
}
