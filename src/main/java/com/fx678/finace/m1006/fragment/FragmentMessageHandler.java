/*
 * Runs BankFragment's UI work for four message codes: 899 stops the refresh spinner and shows a
 * poor-network toast, 900 shows a load-failed toast, 902 refreshes the list when banks is
 * non-empty and otherwise shows a nothing-published toast, and 903 starts loadBanks.
 */
package com.fx678.finace.m1006.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FragmentMessageHandler extends Handler {

    final BankFragment fragment;

    FragmentMessageHandler(BankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 899:
                fragment.refreshLayout.setRefreshing(false);
                Toast.makeText(fragment.getActivity(), "您的网络环境比较差...", Toast.LENGTH_SHORT).show();
                break;
            case 900:
                Toast.makeText(fragment.getActivity(), "数据加载失败，请稍候重试", Toast.LENGTH_SHORT).show();
                break;
            case 902:
                if (fragment.banks != null && fragment.banks.size() != 0) {
                    fragment.refreshList();
                } else {
                    Toast.makeText(fragment.getActivity(), "暂无公布信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case 903:
                fragment.loadBanks();
                break;
        }
    }
}
