/*
 * Turns a trading server reply into a message for the user. Null or empty text means no response.
 * A trimmed reply of "0", or one starting with "0|", becomes "PlaceOrder ok.", the string callers
 * compare against for success. "Exception" in any case and each listed negative code get fixed
 * texts. Any other reply comes back unchanged and untrimmed.
 */
package com.fx678.finace.trading.remote;

/**
 * 交易服务器返回码转换为提示信息, 成功统一为"PlaceOrder ok."
 */
public class ErrorMessages {

	public ErrorMessages() {
	}

	public String describeError(String response) {
		if (response == null || "".equals(response)) {
			return "服务器无响应，请稍候重试";
		}
		String code = response.trim();
		if ("0".equals(code) || code.startsWith("0|")) {
			return "PlaceOrder ok.";
		} else if ("Exception".equalsIgnoreCase(code)) {
			return "服务器连接中断！";
		} else if ("-1001".equals(code)) {
			return "用户名或密码错误";
		} else if ("-1002".equals(code)) {
			return "该账户已开通模拟交易";
		} else if ("-1003".equals(code)) {
			return "可用保证金不足";
		} else if ("-1004".equals(code)) {
			return "价格超出允许范围";
		} else if ("-1005".equals(code)) {
			return "订单不存在或已成交";
		} else if ("-1006".equals(code)) {
			return "平仓手数超过持仓手数";
		} else if ("-1007".equals(code)) {
			return "产品代码或参数错误";
		} else if ("-1008".equals(code)) {
			return "账户不存在";
		} else if ("-1019".equals(code)) {
			return "网络异常，请重新登录！";
		}
		return response;
	}
}
