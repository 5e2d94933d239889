/*
 * Does UI work for LimitCloseFragment on the handler's looper thread: message 902 rebuilds the
 * fragment's quote rows, and any other code is ignored.
 */
package com.fx678.finace.trading.order;

import android.os.Handler;
import android.os.Message;

/**
 * 处理 UI 更新
 * 
 */
class FragmentUpdateHandler extends Handler {
	
	final LimitCloseFragment owner;
	
	FragmentUpdateHandler(LimitCloseFragment owner) {
		this.owner = owner;
	}
	
    @Override
    public void handleMessage(Message msg) {
    	switch (msg.what) { 
    		case 902: // 列表更新
    			owner.buildRows();
    			break;
    	}
    }
}
