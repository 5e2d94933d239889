/*
 * Holds one process-wide UDP channel in static fields. prepare() must run before open(), because
 * open() sends subscribeData, which is null until then. open() creates the socket and sends the
 * subscribe packet to the fixed host and port. prepareReceive() supplies a fresh 1024-byte packet
 * for each receive, and close() releases and nulls the socket.
 */
package com.fx678.finace.m1005.live;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * 快讯直播UDP通道: 服务器地址、订阅包、心跳包与接收缓冲
 */
public class LiveSetup {

	private static final String LIVE_HOST = "live.example";
	private static final int LIVE_PORT = 26002;

	public static DatagramSocket socket;
	public static DatagramPacket receivePacket;
	public static DatagramPacket sendPacket;
	public static byte[] heartbeatData;

	private static byte[] subscribeData;

	/**
	 * 准备订阅包与心跳包("1001"订阅, "2001"心跳)
	 */
	public static void prepare() {
		subscribeData = "1001".getBytes();
		heartbeatData = "2001".getBytes();
	}

	/**
	 * 每次接收前换一块清零的缓冲, 接收方读前1000字节
	 */
	public static void prepareReceive() {
		byte[] buffer = new byte[1024];
		receivePacket = new DatagramPacket(buffer, buffer.length);
	}

	/**
	 * 打开通道并发送订阅包, 之后服务器把快讯发到本端口
	 */
	public static void open(String code) throws Exception {
		// A no-argument DatagramSocket binds to a free local port; the subscription is sent from
		// that port.
		socket = new DatagramSocket();
		sendPacket = new DatagramPacket(subscribeData, subscribeData.length,
				InetAddress.getByName(LIVE_HOST), LIVE_PORT);
		socket.send(sendPacket);
	}

	public static void close() {
		if (socket != null) {
			socket.close();
			socket = null;
		}
	}
}
