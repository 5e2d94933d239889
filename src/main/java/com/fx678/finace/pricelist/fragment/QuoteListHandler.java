/*
 * Runs on the thread that created it and routes QuoteListFragment messages: 903 passes the
 * PriceData to onQuoteUpdate, 915 and 916 show toasts, and any other id, including 900 from
 * QuoteLoadTask, is ignored.
 */
package com.fx678.finace.pricelist.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fx678.finace.a1006.data.PriceData;

class QuoteListHandler extends Handler {
    final QuoteListFragment fragment;

    QuoteListHandler(QuoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 903: // 收到行情
                // msg.obj must be a PriceData or null; another type throws ClassCastException.
                fragment.onQuoteUpdate((PriceData) msg.obj);
                break;
            case 915:
                Toast.makeText(fragment.getActivity(), "已添加到我的自选中。",
                        Toast.LENGTH_SHORT).show();
                break;
            case 916:
                Toast.makeText(fragment.getActivity(), "我的自选中已有此项。",
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
