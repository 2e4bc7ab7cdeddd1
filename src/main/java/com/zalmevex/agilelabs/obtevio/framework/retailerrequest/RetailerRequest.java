/*
 * Builds a Volley form request whose payload and timestamp are encrypted with a fresh random key,
 * and delivers the reply as a raw JSONObject. randomKey supplies that key and is also called by
 * RetailerGsonRequest in the same package. getParams builds the encrypted body, and
 * parseNetworkResponse turns the response bytes into a JSONObject. deliverResponse casts that
 * result back to JSONObject for the listener.
 */
package com.zalmevex.agilelabs.obtevio.framework.retailerrequest;

import com.zalmevex.agilelabs.obtevio.framework.crypto.PayloadCipher;
import com.zalmevex.agilelabs.obtevio.framework.crypto.KeyEncryptor;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailerRequest<T> extends Request {

	String data;

	private Response.Listener<JSONObject> responseListener;

	/**
	 * One generator shared by every randomKey call, from both request classes.
	 */
	private static final SecureRandom KEY_RANDOM = new SecureRandom();

	/**
	 * 62 symbols: 26 upper-case letters, 26 lower-case letters and 10 digits.
	 */
	private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	/**
	 * Each character is picked independently and uniformly with nextInt(62), so length 12 gives
	 * 62^12 possible keys. Length 0 returns an empty string. The method is package-private so
	 * RetailerGsonRequest can reuse it.
	 */
	static String randomKey(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(KEY_CHARS.charAt(KEY_RANDOM.nextInt(KEY_CHARS.length())));
		}
		return sb.toString();
	}

	public RetailerRequest(int method, String url, String data, Response.Listener<JSONObject> successListener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);

		this.responseListener = successListener;
		this.data = data;
	}

	protected void deliverJsonResponse(JSONObject response) {
		responseListener.onResponse(response);
	}

	@Override
	protected void deliverResponse(Object response) {
		// The superclass is raw, so the response arrives as Object. The cast holds because
		// parseNetworkResponse only ever returns a JSONObject on success.
		deliverJsonResponse((JSONObject) response);
	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> header = new HashMap<>(2);
		header.put("content-type", "application/x-www-form-urlencoded; charset=utf-8");
		header.put("content-language", Locale.getDefault().getLanguage());
		return header;
	}

	@Override
	protected Map<String, String> getParams() {
		// Each call makes a new random 12-character key and encrypts data and timestamp with
		// it. The key is sent encrypted under "key".
		Map<String, String> params = new HashMap<>(4);


		String data = this.data;

		// Seconds followed by "000", the same format RetailerGsonRequest uses.
		String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString() + "000";
		String key = randomKey(12);
		PayloadCipher payloadCipher = null;
		String encryptedKey = "";
		payloadCipher = new PayloadCipher(key);
		data = payloadCipher.encrypt(data);
		timestamp = payloadCipher.encrypt(timestamp);
		try {
			encryptedKey = KeyEncryptor.encryptKey(key);
		} catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | IOException | InvalidKeySpecException | ClassNotFoundException e) {
		}

		params.put("data", data);
		params.put("key", encryptedKey);
		params.put("dataContentType", "json");
		params.put("timestamp", timestamp);

		return params;
	}

	@Override
	protected com.android.volley.Response<JSONObject> parseNetworkResponse(
			NetworkResponse response) {
		com.android.volley.Response<JSONObject> volleyResponse = null;


		try {

			// parseCharset reads the charset from the Content-Type header. A charset name that is
			// not supported raises UnsupportedEncodingException, which is caught below.
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// new JSONObject throws JSONException when the body is not a JSON object, for example
			// an array or an empty body. Only this and the encoding exception are turned into
			// ParseError here; other exceptions are not caught.
			volleyResponse = com.android.volley.Response.success(
					new JSONObject(json),
					HttpHeaderParser.parseCacheHeaders(response));

		} catch (UnsupportedEncodingException e) {
			volleyResponse = com.android.volley.Response.error(new ParseError(
					e));
		} catch (JSONException je) {
			volleyResponse = com.android.volley.Response.error(new ParseError(
					je));
		}

		return volleyResponse;
	}

}
