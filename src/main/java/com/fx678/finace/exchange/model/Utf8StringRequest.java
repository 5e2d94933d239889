/*
 * A Volley string request that decodes every response body as UTF-8, whatever charset the server
 * declares. Both exchange screens use it for their list and detail requests.
 */
package com.fx678.finace.exchange.model;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

public class Utf8StringRequest extends StringRequest {

	public Utf8StringRequest(String url,Response.Listener<String> listener,
									Response.ErrorListener errorListener) {
		super(url, listener, errorListener);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed = null;
		try {
			parsed = new String(response.data,"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Cache headers are still parsed from the response, so Volley caches these responses as it
		// would a plain string request.
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

}
