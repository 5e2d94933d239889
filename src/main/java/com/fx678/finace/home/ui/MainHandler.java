/*
 * Handler that performs MainA's work by message code. Code 801 shows the saved ad bitmap, or
 * refreshes the ad view when none is saved. Code 273 starts the server-list sync, the custom-quote
 * load, the price-alert service, an update check and the rating prompt. Codes 18 and 35 open and
 * close MainA's static drawer, and any other code is ignored.
 */
package com.fx678.finace.home.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.fx678.finace.MyApplication;
import com.fx678.finace.common.launcher.CommonUtil;
import com.fx678.finace.common.launcher.UpdateChecker;
import com.fx678.finace.a1006.net.CustomQuoteLoader;
import com.fx678.finace.alert.services.AlertPriceS;
import com.fx678.finace.trading.remote.ServerListLoader;

class MainHandler extends Handler {
    private final MainA mainActivity;

    MainHandler(MainA main) {
        mainActivity = main;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 801:
                MyApplication.logger.log("screenSizeKey->" + mainActivity.currentAdKey);
                // This builds the same currentAdKey + "v" + adVersion + ".png" name that
                // AdImageLoadTask uses as adKey, so it reads the file that task saved.
                mainActivity.adBitmap = CommonUtil.loadBitmap(mainActivity.currentAdKey + "v" + mainActivity.adVersion + ".png");
                if (mainActivity.adBitmap != null) {
                    mainActivity.adImage.setImageBitmap(mainActivity.adBitmap);
                    break;
                }
                // Reached only when no saved bitmap exists for this key.
                mainActivity.refreshAdView();
                break;

            case 273:
                //启动后的初始化任务
                new ServerListLoader().startSync(mainActivity);

                new CustomQuoteLoader().start(mainActivity);

                // 价格预警轮询（没有预警时服务自行停止）
                mainActivity.startService(new Intent(mainActivity, AlertPriceS.class));

                UpdateChecker updateChecker = new UpdateChecker();
                updateChecker.checkUpdate(mainActivity,false);

                mainActivity.showRatingPrompt();
                // Drops any other 273 messages still queued, so the startup work does not run
                // again from a pending duplicate.
                mainActivity.handler.removeMessages(273);
                break;

            case 18:
                MainA.drawerLayout.openDrawer(MainA.drawerContent);
                break;

            case 35:
                MainA.drawerLayout.closeDrawer(MainA.drawerContent);
                break;

            default:
                break;
        }
    }
}
