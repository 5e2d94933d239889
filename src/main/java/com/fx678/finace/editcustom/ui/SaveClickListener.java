/*
 * Saves the edited list and closes the screen. It replaces the stored entries with activity.items
 * and writes the joined codes into the "setselectedudp" preferences under a key chosen by
 * listFlag. It then closes the DAO and starts CustomQuoteLoader.
 */
package com.fx678.finace.editcustom.ui;

import android.content.Context;
import android.view.View;

import com.fx678.finace.MyApplication;
import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.a1006.net.CustomQuoteLoader;

class SaveClickListener implements View.OnClickListener {
    final EditCustomDragA activity;

    SaveClickListener(EditCustomDragA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            CustomPriceDao customPriceDao = new CustomPriceDao(activity.getAppContext(), activity.listFlag);
            // The inner finally closes the DAO even when a write throws; the outer catch then logs
            // the exception and skips the loader.
            try {
                // 保存设定
                customPriceDao.replaceAll(activity.items);
                // 更新SharedPreferences
                String selected = customPriceDao.joinCodes();
                // Only "hq" and "flag_yb" have a preferences key; any other flag is saved through
                // the DAO but writes no preference.
                if (activity.listFlag.equals("hq"))
                    activity.getSharedPreferences("setselectedudp", Context.MODE_MULTI_PROCESS).edit().putString("selected_udp_hq", selected).commit();
                else if (activity.listFlag.equals("flag_yb"))
                    activity.getSharedPreferences("setselectedudp", Context.MODE_MULTI_PROCESS).edit().putString("selected_udp_yb", selected).commit();
            } finally {
                // 关闭数据库连接
                customPriceDao.close();
            }
            // 刷新数据源
            CustomQuoteLoader customQuoteLoader = new CustomQuoteLoader();
            customQuoteLoader.start(activity);
        } catch (Exception e) {
            MyApplication.logger.log("Exception -> " + e.getMessage());
        }

        // Runs after success and after a logged failure alike, so the screen always closes.
        activity.finish();
    }
}
