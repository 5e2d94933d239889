package com.fx678.finace.exchange.model;

import com.a.a.a.j;
import com.a.a.a.o;
import com.a.a.m;
import com.a.a.s;
import com.a.a.t;
import com.a.a.u;

import java.io.UnsupportedEncodingException;

public class Utf8StringRequest extends o {

	public Utf8StringRequest(String url,u<String> listener,
									t errorListener) {
		super(url, listener, errorListener);
	}

	@Override
	protected s<String> a(m response) {
		String parsed = null;
		try {
			parsed = new String(response.b,"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return s.a(parsed, j.a(response));
	}

}
