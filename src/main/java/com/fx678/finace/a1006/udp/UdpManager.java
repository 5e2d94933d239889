/*
 * Runs one UDP quote subscription on the socket that UdpQuoteChannel has already opened, using a
 * receive thread and a heartbeat thread that share a volatile running flag. The receive thread
 * subscribes codes, then reads datagrams, passes any text containing braces to the listener and
 * posts parsed quotes to the handler. The heartbeat thread resends the login bytes every 20
 * seconds. Call start once, then stop; failures are posted only while running is still true.
 */
package com.fx678.finace.a1006.udp;

import android.os.Handler;
import android.os.Message;

import com.fx678.finace.common.callback.StringCallback;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.net.UdpQuoteChannel;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * UDP行情推送: 订阅报价("1001,代码"), 定时发送心跳("2001"), 收到的报价文本交给listener,
 * 解析后的报价以消息903(obj为PriceData)发给handler; 接收失败908, 发送失败909。
 * 调用前先由UdpQuoteChannel.start(flag)打开socket。
 */
public class UdpManager {

	private String codes; // 单个代码或以"|"分隔的代码
	private StringCallback listener;
	private QuoteParser quoteParser;
	private Handler handler;
	private volatile boolean running;
	private Thread receiveThread, heartbeatThread;
	private DatagramSocket socket; // start时UdpQuoteChannel打开的socket

	public UdpManager(String codes, StringCallback listener, QuoteParser quoteParser, Handler handler) {
		this.codes = codes;
		this.listener = listener;
		this.quoteParser = quoteParser;
		this.handler = handler;
	}

	/**
	 * 订阅报价并开始接收
	 */
	public void start() {
		// Captures the shared socket at start time, so that stop can later tell whether
		// UdpQuoteChannel has since replaced it.
		final DatagramSocket socket = UdpQuoteChannel.socket;
		this.socket = socket;
		running = true;
		receiveThread = new Thread("UdpManager-receive") {
			@Override
			public void run() {
				try {
					UdpQuoteChannel.subscribe(codes);
				} catch (Exception e) {
					// A subscription failure ends this thread before any receive, but the
					// heartbeat thread still runs on its own.
					if (running) {
						handler.sendEmptyMessage(909);
					}
					return;
				}
				// 每个UdpManager用自己的接收包(2048字节), 不与其他页面的线程共用
				DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
				while (running && socket != null && !socket.isClosed()) {
					try {
						// receive shrinks the packet length to the size of the last datagram, so
						// the length is reset to the full 2048 bytes each time; without this, a
						// longer later datagram would be cut short.
						packet.setLength(2048);
						socket.receive(packet);
						String text = new String(packet.getData(), 0, packet.getLength(), "UTF-8").trim();
						if (text.indexOf("{") >= 0 && text.indexOf("}") >= 0) {
							if (listener != null) {
								listener.onResult(text);
							}
							PriceData quote = quoteParser.parseQuote(text, null);
							if (quote != null) {
								handler.sendMessage(Message.obtain(handler, 903, quote));
							}
						}
					} catch (Exception e) {
						// Closing the socket in stop makes receive throw; running is already false
						// at that point, so no 908 is posted and the loop simply ends.
						if (running) {
							handler.sendEmptyMessage(908);
						}
						break;
					}
				}
			}
		};
		receiveThread.setDaemon(true);
		receiveThread.start();
		heartbeatThread = new Thread("UdpManager-heartbeat") {
			@Override
			public void run() {
				while (running) {
					try {
						sleep(20 * 1000); // 20秒一次心跳
						if (running && socket != null && !socket.isClosed()) {
							UdpQuoteChannel.sendPacket.setData(UdpQuoteChannel.loginBytes);
							socket.send(UdpQuoteChannel.sendPacket);
						}
					} catch (InterruptedException e) {
						break;
					} catch (Exception e) {
						if (running) {
							handler.sendEmptyMessage(909);
						}
						break;
					}
				}
			}
		};
		heartbeatThread.setDaemon(true);
		heartbeatThread.start();
	}

	/**
	 * 停止接收和心跳, 关闭本次使用的socket(其后别的页面已打开的socket不受影响)
	 */
	public void stop() {
		running = false;
		if (heartbeatThread != null) {
			heartbeatThread.interrupt();
			heartbeatThread = null;
		}
		receiveThread = null;
		if (UdpQuoteChannel.socket == socket) {
			UdpQuoteChannel.closeSocket();
		} else if (socket != null) {
			socket.close();
		}
	}
}
