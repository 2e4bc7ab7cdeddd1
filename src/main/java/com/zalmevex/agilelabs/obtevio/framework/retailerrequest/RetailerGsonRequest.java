/*
 * Builds a Volley form request whose payload and timestamp are encrypted with a fresh random key,
 * sent together with that key in encrypted form, and turns the reply into an object using Gson.
 * getParams builds the form body from the stored data string. parseNetworkResponse decodes the
 * reply bytes and parses them either as responseType or as GatewayResponseVO, and deliverResponse
 * passes the result to the success listener. Any failure while decoding or parsing becomes a
 * ParseError result instead of a delivered object.
 */
package com.zalmevex.agilelabs.obtevio.framework.retailerrequest;

import com.zalmevex.agilelabs.obtevio.framework.crypto.PayloadCipher;
import com.zalmevex.agilelabs.obtevio.framework.crypto.KeyEncryptor;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.utils.AlertDialogHelper;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailerGsonRequest<T> extends Request<T> {

	/**
	 * Plain payload text. getParams encrypts a local copy on each call, so this field always keeps
	 * the unencrypted value.
	 */
	String data;
	/**
	 * Class handed to Gson in parseJson. The result is cast to T without any check, so this class
	 * has to correspond to T.
	 */
	private Class responseType;
	private Response.Listener<T> responseListener;

	public RetailerGsonRequest(int method, String url, String data, Response.Listener<T> successListener,
			Response.ErrorListener errorListener, Class responseTyp) {
		super(method, url, errorListener);

		this.responseListener = successListener;
		this.data = data;
		this.responseType = responseTyp;

	}

	/* do the json to pojo parsing in the background thread **/

	public T parseJson(JSONObject response) {
		T result = (T) new Gson()
				.fromJson(response.toString(), responseType);
		return result;
	}


	/**
	 * Always targets GatewayResponseVO, whatever responseType is set to.
	 */
	public GatewayResponseVO parseGatewayResponse(JSONObject response) {
		GatewayResponseVO gatewayResponseVO =  new Gson()
				.fromJson(response.toString(), GatewayResponseVO.class);
		return gatewayResponseVO;
	}

	@Override
	protected void deliverResponse(T response) {
		responseListener.onResponse(response);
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
		Map<String, String> params = new HashMap<>(4);


		String data = this.data;
		// Whole seconds followed by three zeros, so the value looks like milliseconds with the
		// sub-second part dropped: 12345678 ms gives 12345, which is sent as "12345000" before
		// encryption.
		String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString() + "000";
		// A random 12-character key, made the same way as in RetailerRequest.
		String key = RetailerRequest.randomKey(12);

		PayloadCipher payloadCipher = null;
		String encryptedKey = "";

		// One key object encrypts both data and timestamp, and that same key is then encrypted by
		// KeyEncryptor and sent as "key". The receiver therefore needs all three values from this
		// one call.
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
	protected com.android.volley.Response<T> parseNetworkResponse(
			NetworkResponse response) {
		com.android.volley.Response<T> volleyResponse = null;


		try {

			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// gateway payloads are parsed as GatewayResponseVO instead of the requested type
			boolean isgatewayResponse = AlertDialogHelper.getInstance().isGatewayResponse(json);
			if (!isgatewayResponse)
				volleyResponse = com.android.volley.Response.success(
						parseJson(new JSONObject(json)),
						HttpHeaderParser.parseCacheHeaders(response));
			else {
				// The (T) cast is unchecked, so the listener receives a GatewayResponseVO typed as
				// T.
				volleyResponse = com.android.volley.Response.success(
						(T) parseGatewayResponse(new JSONObject(json)),
						HttpHeaderParser.parseCacheHeaders(response));
			}


		} catch (UnsupportedEncodingException e) {
			volleyResponse = com.android.volley.Response.error(new ParseError(
					e));
		} catch (JSONException je) {
			volleyResponse = com.android.volley.Response.error(new ParseError(
					je));
		} catch (Exception er) {
			// Catching Exception also covers Gson failures, so every parse problem in this method
			// ends as a ParseError response.
			volleyResponse = com.android.volley.Response.error(new ParseError(
					er));
		}

		return volleyResponse;
	}

}
