/*
 * Dispatches the fragment's messages on the handler's thread. It starts and stops the UDP quote
 * push, hands each pushed quote to an ItemUpdateThread, redraws the list, clears row highlights,
 * shows failure toasts and opens a quote's detail. A quote update flows 903, then applyQuote, then
 * 891, then 892 after 800 ms.
 */
package com.fx678.finace.pricelist.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.net.UdpQuoteChannel;
import com.fx678.finace.a1006.udp.UdpManager;

class PriceHandler extends Handler {
	final PriceListFragment fragment;

	PriceHandler(PriceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
			case 962:// 开始UDP推送
				// With no codes yet, the start is retried every second until currentCode is
				// filled.
				if (fragment.currentCode != null && !fragment.currentCode.equals("")) {
					fragment.udpManager = new UdpManager(fragment.currentCode,
							null, fragment.quoteParser, fragment.uiHandler);
					UdpQuoteChannel.start(fragment.flag);
					fragment.udpManager.start();
				} else {
					// try again
					fragment.uiHandler.sendEmptyMessageDelayed(962, 1000L);
				}
				break;
			case 903:// 收到推送的报价
				PriceData itemquick = (PriceData) msg.obj;
				ItemUpdateThread updateThread = new ItemUpdateThread(this,
						itemquick);
				updateThread.start();
				break;
			case 892:// 清除行高亮
				int posi = msg.arg1;
				fragment.clearItemSelection(posi);
				break;
			case 891:// 刷新列表并延时清除高亮
				if(fragment.adapter!=null && fragment.items!=null){
					fragment.adapter.setItems(fragment.items);
					fragment.adapter.notifyDataSetChanged();
					// A row index in arg1 gets its highlight cleared 800 ms after this redraw; -1
					// skips that step.
					if (msg.arg1 != -1) {
						Message erase = fragment.uiHandler.obtainMessage();
						erase.what = 892;
						erase.arg1 = msg.arg1;
						fragment.uiHandler.sendMessageDelayed(erase, 800);
					}
				}
				break;
			case 963:// 停止UDP推送
				// Nulling the manager lets a later 962 build a fresh one.
				if (fragment.udpManager != null) {
					fragment.udpManager.stop();
					fragment.udpManager = null;
				}
				break;
			case 908:
				Toast.makeText(fragment.getActivity(),
						"THREAD_AUTOUPDATE_FAIL", Toast.LENGTH_SHORT)
						.show();
				break;
			case 909:
				Toast.makeText(fragment.getActivity(),
						"THREAD_SENDACTIVE_FAIL", Toast.LENGTH_SHORT)
						.show();
				break;


			case 902:
				fragment.refreshList();
				break;
			case 17:// 打开所选报价详情
				fragment.pushItemDetail(msg.arg1);
				break;
			// A plain redraw with no highlight handling, posted after menu choices and on resume.
			case 945:
				if(fragment.adapter!=null && fragment.items!=null) {
					fragment.adapter.setItems(fragment.items);
					fragment.adapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
		}
	}
}
