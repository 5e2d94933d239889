/*
 * Client for the trading server. Each call builds an http URL on the host with path /trade, an op
 * name and URL-encoded key=value pairs, sends it through NetworkUtil.send and works on the trimmed
 * body. List calls split the body into non-blank trimmed lines and return null on failure. The
 * account call returns "" on failure, and order, login and session calls return "Exception". The
 * host is resolved once, from the market code, in the constructor.
 */
package com.fx678.finace.trading.remote;

import android.content.Context;

import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.trading.model.TradingPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 模拟交易服务器接口, 地址取自服务器列表 (simutrading_ip + 服务器代码)。
 * 请求: http://地址/trade?op=操作&参数..., 返回纯文本, 记录每行一条, 字段以"|"分隔;
 * 下单等操作返回 "0" 表示成功, 负数为错误码 (见 ErrorMessages), "-1019" 为会话失效。
 */
public class TradeClient {

	/**
	 * Final and set once, so each instance talks to a single host.
	 */
	private final String host;

	public TradeClient(Context ctx, String marketCode) {
		host = TradingPrefs.getSimuTradingIp(ctx, marketCode);
	}

	/** 行情: code|buy|sell|high|low|quotetime|limitpoint|buyselldc */
	public ArrayList<String> fetchPrices() {
		// Null when the request failed; otherwise the non-blank reply lines, one quote per line.
		return lines(request("prices"));
	}

	/** type "1" 持仓, "2" 委托单, "3" 历史成交 */
	public ArrayList<String> fetchOrderList(String user, String type) {
		return lines(request("orders", "user", user, "type", type));
	}

	/** 帐户资金: name|currentequity|floatpl|availablemargin|usedmargin|frozenmargin|frozencommission|riskrate */
	public String fetchAccount(String user) {
		String result = request("account", "user", user);
		// A failed request gives "" here rather than null.
		return result == null ? "" : result;
	}

	public String placeMarketOrder(String action, String code, String units,
			String price, String buysell, String user, String token) {
		// Market orders send "0" for stop-loss and take-profit and an empty ticket.
		return order(action, code, units, price, buysell, "0", "0", "", user, token);
	}

	public String placeLimitOrder(String action, String code, String units,
			String price, String buysell, String sl, String tp, String user,
			String token) {
		// Limit orders carry stop-loss and take-profit but an empty ticket.
		return order(action, code, units, price, buysell, sl, tp, "", user, token);
	}

	public String placeOrder(String action, String code, String units,
			String price, String buysell, String ticketId, String user,
			String token) {
		// Sends the ticket with stop-loss and take-profit fixed at "0".
		return order(action, code, units, price, buysell, "0", "0", ticketId, user, token);
	}

	public String placeOrder(String action, String code, String units,
			String price, String buysell, String sl, String tp,
			String ticketId, String user, String token) {
		// Passes all ten values through unchanged; OrderListPlaceOrderTask and
		// LimitClosePlaceOrderTask call this overload.
		return order(action, code, units, price, buysell, sl, tp, ticketId, user, token);
	}

	/** 撤单 */
	public String cancelOrder(String action, String code, String units,
			String price, String buysell, String ticketId, String user,
			String token) {
		// Sends exactly the request the eight-argument placeOrder would send for the same
		// arguments.
		return order(action, code, units, price, buysell, "0", "0", ticketId, user, token);
	}

	/** 登录, 成功返回 "0|token" */
	public String login(String user, String pw) {
		return reply(request("login", "user", user, "password", pw));
	}

	/** 开通模拟帐户 */
	public String register(String user, String pw, String marketCode,
			String serverTime) {
		return reply(request("register", "user", user, "password", pw,
				"market", marketCode, "time", serverTime));
	}

	/** 找回密码, 成功返回 "0|password" */
	public String recoverPassword(String user, String token,
			String marketCode, String serverTime) {
		return reply(request("recover", "user", user, "token", token,
				"market", marketCode, "time", serverTime));
	}

	/** 心跳, 会话失效返回 "-1019", 连接失败返回 "Exception" */
	public String heartbeat(String user, String token) {
		return reply(request("heartbeat", "user", user, "token", token));
	}

	public String logout(String user) {
		return reply(request("logout", "user", user));
	}

	private String order(String action, String code, String units,
			String price, String buysell, String sl, String tp,
			String ticketId, String user, String token) {
		// Every order variant ends here, so each sends the same ten keys in this order; a null
		// value is sent as an empty string.
		return reply(request("order", "action", action, "code", code,
				"units", units, "price", price, "buysell", buysell, "sl", sl,
				"tp", tp, "ticketid", ticketId, "user", user, "token", token));
	}

	private static String reply(String result) {
		// A failed request becomes "Exception", which ErrorMessages reports as a broken
		// connection.
		return result == null ? "Exception" : result;
	}

	/**
	 * Splits on "\n" only; trim also strips a trailing "\r", and blank lines are dropped. For
	 * example, "a|1\n\n b|2 " gives ["a|1", "b|2"].
	 */
	private static ArrayList<String> lines(String result) {
		if (result == null) {
			// Null is passed on so callers can tell a failed request from an empty list.
			return null;
		}
		ArrayList<String> lines = new ArrayList<String>();
		for (String line : result.split("\n")) {
			if (line.trim().length() > 0) {
				lines.add(line.trim());
			}
		}
		return lines;
	}

	/** 发送请求, 连接失败返回 null */
	private String request(String op, String... params) {
		StringBuilder url = new StringBuilder("http://").append(host)
				.append("/trade?op=").append(op);
		try {
			// Reads params as key/value pairs, and a trailing odd key is dropped. Only values are
			// URL-encoded, so ("user", "a b") appends "&user=a+b" while keys go in as written.
			for (int i = 0; i + 1 < params.length; i += 2) {
				url.append('&').append(params[i]).append('=')
						.append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this branch is not reached in practice; it
			// would count as a failed request.
			return null;
		}
		String body = NetworkUtil.send(url.toString(), null);
		// A null body is passed on as a failed request; any other body is trimmed first.
		return body == null ? null : body.trim();
	}
}
