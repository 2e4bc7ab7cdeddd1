/*
 * Sends a caller-supplied payload through Volley and hands back the reply as a JSONObject. The
 * request is in form mode by default. In form mode, getParams encrypts the payload with a fresh
 * AES key and RSA-encrypts that key through the stored Context, and the base class url-encodes
 * those fields into the body. In JSON mode the payload is sent unchanged as UTF-8 bytes.
 * getHeaders adds device, session, location and RD values from shared preferences, and caller
 * headers are applied last. parseNetworkResponse turns any reply body into a JSONObject, which
 * deliverResponse passes to the listener.
 */
package com.zalmevex.apblib.network;

import android.content.Context;

import com.zalmevex.apblib.security.AesEncDecUtil;
import com.zalmevex.apblib.security.RsaEncDecUtil;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garnerex.retailer.core.Keys;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class APBRequest3 extends Request<JSONObject> {
    private static final String LOG_TAG = "AIRTEL_MONEY_REQUEST";

    /**
     * The two content types getBodyContentType chooses between: JSON when the raw payload is sent
     * as is, form when the encrypted params are url-encoded.
     */
    private static final String JSON_CONTENT_TYPE = "application/json";
    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";

    /**
     * Charset for PUT and POST requests.
     */
    private static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * JSON request parameters
     */
    private static final String PARAM_KEY = "key";
    /**
     * Form field names filled by getParams: this one holds the AES ciphertext of the payload, and
     * PARAM_KEY holds the RSA-encrypted AES key.
     */
    private static final String PARAM_DATA = "data";
    private static final String PARAM_TIMESTAMP = "timestamp";
    private static final String PARAM_DATA_CONTENT_TYPE = "dataContentType";

    // stores json or form urlencoded payload
    private String mPayload;

    private Response.Listener<JSONObject> mResponseListener;

    private Context mContext;

    /**
     * Chooses between the two body modes. It is set only in the constructors and read through
     * isFormUrlEncodedRequest by getBody, getBodyContentType, getHeaders and getParams.
     */
    private boolean isFormUrlEncodedRequest;

    /**
     * Extra headers from the caller, copied over the defaults at the end of getHeaders. It stays
     * null when the first constructor is used, so no extras are added.
     */
    private HashMap<String, String> headerMap;

    /**
     * Forces form mode and leaves headerMap null, so only the built-in headers go out.
     */
    public APBRequest3(int httpMethod, String url, String payload,
                       Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener,
                       Context context) {
        super(httpMethod, url, errorListener);
        // disable volley caching.
        setShouldCache(false);
        mResponseListener = responseListener;
        mContext = context;
        mPayload = payload; // json or formUrlencoded payload as provided by caller
        isFormUrlEncodedRequest = true;
        LogUtils.debugLog("APBRequest3", "Payload = " + payload);
        LogUtils.errorLog("APBRequest3", "url:" + url);
    }

    /**
     * Like the first constructor but takes extra headers; form mode is still forced.
     */
    public APBRequest3(int httpMethod, String url, String payload,
                       Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener, HashMap<String, String> header,
                       Context context) {
        super(httpMethod, url, errorListener);
        // disable volley caching.
        setShouldCache(false);
        mResponseListener = responseListener;
        mContext = context;
        mPayload = payload; // json or formUrlencoded payload as provided by caller
        headerMap = header;
        isFormUrlEncodedRequest = true;
        LogUtils.debugLog("APBRequest3", "Payload = " + payload);
        LogUtils.debugLog("APBRequest3", "URL = " + url);
    }

    /**
     * The only constructor that can select JSON mode: passing false sends the payload unencrypted
     * as UTF-8 bytes.
     */
    public APBRequest3(int httpMethod, String url, String payload,
                       Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener, HashMap<String, String> header,
                       boolean isSimFormUrlEncodedRequest, Context context) {
        super(httpMethod, url, errorListener);
        // disable volley caching.
        setShouldCache(false);
        mResponseListener = responseListener;
        mContext = context;
        mPayload = payload; // json or formUrlencoded payload as provided by caller
        headerMap = header;
        isFormUrlEncodedRequest = isSimFormUrlEncodedRequest;
        LogUtils.debugLog("APBRequest3", "Payload = " + payload);
        LogUtils.debugLog("APBRequest3", "URL = " + url);
    }

    /**
     * Accepts text that parses as a JSON object or as a JSON array. Plain text or a bare number
     * such as 42 fails both parses and returns false.
     */
    private boolean isJSONValid(String jsonInString) {
        try {
            new JSONObject(jsonInString);
        } catch (JSONException ex) {
            try {
                new JSONArray(jsonInString);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void deliverError(VolleyError error) {
        LogUtils.errorLog("APBRequest3", "error = " + error.getMessage());
        NetworkResponse response = error.networkResponse;
        if (error instanceof ServerError && response != null) {
            try {
                String res = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                LogUtils.errorLog("APBRequest3", "error Response = " + res);
            } catch (UnsupportedEncodingException e) {
            }
        }
        super.deliverError(error);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (isFormUrlEncodedRequest()) {
            return super.getBody();
        } else {
            byte[] body = null;
            try {
                body = mPayload == null ? null : mPayload.getBytes(PROTOCOL_CHARSET);
            } catch (UnsupportedEncodingException uee) {
                LogUtils.debugLog(LOG_TAG, "Unsupported Encoding while trying to get the bytes of "
                        + mPayload + " using " + PROTOCOL_CHARSET);
            }
            return body;
        }
    }

    @Override
    public String getBodyContentType() {
        if (isFormUrlEncodedRequest()) {
            return FORM_CONTENT_TYPE;
        } else {
            return JSON_CONTENT_TYPE;
        }
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (isFormUrlEncodedRequest()) {
            headers.put("Content-Type", FORM_CONTENT_TYPE);
            headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
            headers.put("User-Agent", Util.getUserAgentString());
        }
        // The five location headers are sent together, and only when a login location is stored.
        String locretval = APBSharedPrefrenceUtil.getLoginLocation();
        if (!StringUtils.isEmptyOrNull(locretval)) {
            headers.put("location-ret", locretval);
            headers.put("latitude", APBSharedPrefrenceUtil.getLoginLocationLatitude());
            headers.put("longitude", APBSharedPrefrenceUtil.getLoginLocationLongitude());
            headers.put("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
            headers.put("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
        }
        headers.put("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        headers.put("feSessionId", Util.sessionId());
        headers.put("actorType", "RET");
        headers.put("Channel", "RAPP");
        // mobileNo and each RD header below are left out when the stored value is empty, rather
        // than sent blank.
        if (APBSharedPrefrenceUtil.getString("mobileNo", "") != null
                && APBSharedPrefrenceUtil.getString("mobileNo", "").length() > 0)
            headers.put("mobileNo", APBSharedPrefrenceUtil.getString("mobileNo", ""));
        headers.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(),
                DeviceUtils.getDevice()));
        headers.put("IPADDRESS", DeviceUtils.getIpAddress());
        headers.put("OSVERSION", DeviceUtils.getOSVersion());
        headers.put("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
        headers.put("APB-APPVERSION", DeviceUtils.getAPBVersionName());
        headers.put("x-api-key", Keys.INSTANCE.dbtAESXAPIKey());

        // deviceDetails needs both stored values, joined by a slash; provider code ABC and model
        // M1 give ABC/M1.
        if (APBSharedPrefrenceUtil.getString("rdProviderCode", "") != null && APBSharedPrefrenceUtil.getString("rdProviderCode", "").length() > 0
                && APBSharedPrefrenceUtil.getString("rdModelID", "") != null && APBSharedPrefrenceUtil.getString("rdModelID", "").length() > 0) {
            headers.put("deviceDetails", APBSharedPrefrenceUtil.getString("rdProviderCode", "") + "/" + APBSharedPrefrenceUtil.getString("rdModelID", ""));
        }
        if (APBSharedPrefrenceUtil.getString("rdServiceID", "") != null && APBSharedPrefrenceUtil.getString("rdServiceID", "").length() > 0)
            headers.put("rdServiceID", APBSharedPrefrenceUtil.getString("rdServiceID", ""));

        if (APBSharedPrefrenceUtil.getString("rdServiceVersion", "") != null && APBSharedPrefrenceUtil.getString("rdServiceVersion", "").length() > 0)
            headers.put("rdServiceVersion", APBSharedPrefrenceUtil.getString("rdServiceVersion", ""));

        if (APBSharedPrefrenceUtil.getString("rdCode", "") != null && APBSharedPrefrenceUtil.getString("rdCode", "").length() > 0)
            headers.put("rdCode", APBSharedPrefrenceUtil.getString("rdCode", ""));

        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        // Only the header names are logged, not their values.
        LogUtils.debugLog("APBRequest3", "request header2:" + headers.keySet());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (isFormUrlEncodedRequest()) {
            try {
                // Encrypts the payload
                String key = UUID.randomUUID().toString().replace("-", "");
                String data = AesEncDecUtil.encrypt(mPayload, key);
                String encryptedKey = RsaEncDecUtil.rsaEncryptWithOaep(mContext, key);

                HashMap<String, String> request = new HashMap<>();
                request.put(PARAM_DATA, data);
                request.put(PARAM_KEY, encryptedKey);
                return request;
            } catch (Exception e) {
                LogUtils.errorLog(LOG_TAG, "Failed to add params.", e);
            }
        }
        return super.getParams();
    }

    public String getPayload() {
        return mPayload;
    }

    public Response.Listener<JSONObject> getResponseListener() {
        return mResponseListener;
    }

    public boolean isFormUrlEncodedRequest() {
        return isFormUrlEncodedRequest;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            if (!isJSONValid(jsonString)) {
                JSONObject tempObj = new JSONObject();
                tempObj.put("data", jsonString);
                jsonString = tempObj.toString();
            } else if (!(new JSONTokener(jsonString).nextValue() instanceof JSONObject)) {
                JSONObject tempObj = new JSONObject();
                tempObj.put("data", new JSONArray(jsonString));
                jsonString = tempObj.toString();
            }
            LogUtils.debugLog("APBRequest3", "parse Response = " + jsonString);
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        LogUtils.debugLog("APBRequest3", " deliver Response = " + response);
        mResponseListener.onResponse(response);
    }
}
