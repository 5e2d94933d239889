/*
 * Handles a page of warning notices for MessageBoxA. Mode "0" marks a fresh load that replaces
 * alerts, and any other mode appends to the existing list. After either, groupAlerts rebuilds the
 * date groups. Every outcome, failure included, stops the refresh indicator first.
 */
package com.fx678.finace.alert.ui;

import android.view.View;

import com.fx678.finace.R;
import com.fx678.finace.common.network.RestModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class NoticeCallback implements Callback<RestModel.WarnNotice> {

    final String mode;
    final MessageBoxA messageBox;

    NoticeCallback(MessageBoxA messageBox, String mode) {
        this.messageBox = messageBox;
        this.mode = mode;
    }

    @Override
    public void success(RestModel.WarnNotice warnNotice, Response response) {
        handleNotice(warnNotice, response);
    }

    public void handleNotice(RestModel.WarnNotice warnNotice, Response response) {
        this.messageBox.refreshLayout.setRefreshing(false);

        // An error code or an empty page ends the load. For example, a fresh load with no groups
        // yet shows the no-records text, while a later page shows the bottom_chinese footer.
        if (!warnNotice.code.equals("0") || warnNotice.notice == null || warnNotice.notice.size() == 0) {
            if ("0".equals(mode) && this.messageBox.groups.isEmpty()) {
                this.messageBox.showFooterMessage("暂无消息记录", false);
            } else {
                this.messageBox.showFooterMessage(this.messageBox.getResources().getString(R.string.bottom_chinese), true);
            }
            return;
        }
        this.messageBox.clearAllButton.setVisibility(View.VISIBLE);
        // 记录底部是否显示
        if (warnNotice.notice.size() >= 30) {
            // A page of 30 or more notices may have more after it. For example, 30 notices shows
            // the more-messages footer, while 29 shows bottom_chinese.
            this.messageBox.showFooterMessage(this.messageBox.getResources().getString(R.string.more_mgs_chinese), false);
        } else {
            this.messageBox.showFooterMessage(this.messageBox.getResources().getString(R.string.bottom_chinese), true);
        }
        // 列表数据拼接
        if ("0".equals(mode)) {
            this.messageBox.alerts = warnNotice.notice;
        } else {
            this.messageBox.alerts.addAll(warnNotice.notice);
        }
        messageBox.groupAlerts();

    }

    @Override
    public void failure(RetrofitError error) {
        this.messageBox.refreshLayout.setRefreshing(false);
        this.messageBox.showFooterMessage(this.messageBox.getResources().getString(R.string.loaderror), false);
    }
}
