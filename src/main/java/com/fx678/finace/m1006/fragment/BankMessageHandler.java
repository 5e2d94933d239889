/*
 * Dispatches integer message codes for a USDataFragment on the handler's thread. 903 starts
 * loadUsaData, and 902 refreshes the list or shows a toast when no items came back. 900 and 899
 * show error toasts, and 899 also stops the refresh spinner. Unknown codes are ignored.
 */
package com.fx678.finace.m1006.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BankMessageHandler extends Handler {
    final USDataFragment fragment;
    BankMessageHandler(USDataFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 902:
                // 加载数据成功，刷新列表

                if (fragment.items == null || fragment.items.size() == 0) {
                    Toast.makeText(fragment.getActivity(), "暂无公布信息", Toast.LENGTH_SHORT).show();
                } else {
                    fragment.refreshList();
                }
                break;
            case 900:
                // 加载失败，给出异常提示
                Toast.makeText(fragment.getActivity(), "数据加载失败，请稍候重试", Toast.LENGTH_SHORT).show();
                break;

            case 899:
                // 网络出错，提示用户。

                fragment.refreshLayout.setRefreshing(false);
                Toast.makeText(fragment.getActivity(), "您的网络环境比较差...", Toast.LENGTH_SHORT).show();
                break;

            case 903:
                fragment.loadUsaData();
                break;

            default:
                break;
        }

    }
}
