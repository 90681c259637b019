/*
 * Stands in for the 360 SDK's request helpers (com.qihoo.gamecenter.sdk.login.plugin.j.f): the
 * name/value pair a, random nonces and request keys, the signed URL, the reading of an answer
 * and the error answer.
 */
package com.qihoo.gamecenter.sdk.login.plugin.j;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class f {

	private static final SecureRandom random = new SecureRandom();

	/** A request parameter. */
	public static class a {
		final String name;
		final String value;

		public a(String name, String value) {
			this.name = name;
			this.value = value;
		}
	}

	/** A fresh nonce. */
	public static String c() {
		return randomHex();
	}

	/** The SDK version sent with requests. */
	public static String e() {
		return "1.0";
	}

	/** A fresh key for one request. */
	public static String a() {
		return randomHex();
	}

	/**
	 * The URL: base, then the query and the params, then "sign", the MD5 of the signed values
	 * followed by the key.
	 */
	public static String a(String base, List query, List params, List signed, String key) {
		StringBuilder url = new StringBuilder(base);
		appendPairs(url, query);
		appendPairs(url, params);
		StringBuilder signText = new StringBuilder();
		for (Object pair : signed) {
			signText.append(((a) pair).value);
		}
		signText.append(key);
		url.append("sign=").append(md5(signText.toString()));
		return url.toString();
	}

	/** The answer read with the request's key; the stand-in server answers plain text. */
	public static String a(String answer, String key) {
		return answer;
	}

	/** An error answer: {"errno":code,"errmsg":message}. */
	public static String a(int code, String message) {
		JSONObject error = new JSONObject();
		try {
			error.put("errno", code);
			error.put("errmsg", message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return error.toString();
	}

	private static void appendPairs(StringBuilder url, List pairs) {
		try {
			for (Object item : pairs) {
				a pair = (a) item;
				url.append(pair.name).append('=').append(URLEncoder.encode(pair.value == null ? "" : pair.value, "UTF-8")).append('&');
			}
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String randomHex() {
		return String.format("%016x", random.nextLong());
	}
}
