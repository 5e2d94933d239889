/*
 * A static UDP helper for quote subscriptions, with one state shared by every caller. start stores
 * the quote type, opens the socket and allocates the receive packet. subscribe then resolves the
 * host for that quote type and sends a request carrying the code, so start must come first.
 */
package com.fx678.finace.a1006.net;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import com.fx678.finace.a1006.data.ServerUrls;

public class UdpQuoteChannel {

	public static byte[] loginBytes;
	public static DatagramSocket socket;
	public static DatagramPacket receivePacket;
	public static DatagramPacket sendPacket;
	public static String quoteCode;
	
	private static InetAddress address;
	private static String requestText;
	private static byte[] requestBytes;
	private static byte[] receiveBuffer;
	private static String loginText;

	public static void openSocket() {
		try {
			socket = new DatagramSocket();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void closeSocket() {
		if(socket!=null) {
			socket.close();
			// Nulling the socket makes later sendPacket() calls throw until openSocket runs again.
			socket = null;
		}
	}
	public static void prepareReceive() {
		// A datagram longer than 2048 bytes is cut to fit when received into this packet.
		receiveBuffer = new byte[2048];
		receivePacket = new DatagramPacket(receiveBuffer,
				receiveBuffer.length);
	}

	public static void subscribe(String code) {
		prepareSend(code, ServerUrls.getUdpHost(UdpQuoteChannel.quoteCode));
		sendPacket();
	}

	public static void prepareSend(String qtype, String serv) {
		try {
			address = InetAddress.getByName(serv);
			requestText = String.format("1001," + "PA_EX".replaceFirst("PA_EX", qtype));
			requestBytes = requestText.getBytes();
			// "2001"
			loginText = String.format("2001");
			loginBytes = loginText.getBytes();
			sendPacket = new DatagramPacket(requestBytes,
					requestBytes.length, address, 26001);
		} catch (Exception e) {
			// Clearing the packet makes the next sendPacket() throw instead of resending an older
			// request.
			sendPacket = null;
			e.printStackTrace();
		}

	}

	public static void sendPacket() {
		// Raises ClassCastException when the socket or the packet has not been set up yet.
		if (socket == null)
			throw new ClassCastException(" must initUDP");
		if (sendPacket == null)
			throw new ClassCastException(" must initsendpacket");
		try {
			socket.send(sendPacket);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void start(String code) {
		quoteCode = code;
		openSocket();
		prepareReceive();
	}
}
