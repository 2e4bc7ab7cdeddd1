/*
 * Builds a Volley request whose body is sent either as encrypted form fields or as the raw payload
 * in UTF-8, chosen by a flag fixed at construction. In form mode, Volley's default getBody calls
 * getParams, which encrypts the payload with AES-GCM under a fresh key and IV. It then encrypts
 * that key and IV with an RSA public key read from the app assets, and returns both results as the
 * data and key fields. getHeaders rebuilds session, device and location headers on every call and
 * adds the access token only in form mode. Replies are normalised into a JSONObject, with
 * non-object bodies wrapped under data, before they reach the listener.
 */
package com.zalmevex.apblib.network;

import android.content.Context;

import com.zalmevex.apblib.security.EncryptionRSA;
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
import com.garnerex.core.security.AESGCMEncryption;

import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APBRequest2 extends Request<JSONObject> {

    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";
    private static final String JSON_CONTENT_TYPE = "application/json";

    private static final String LOG_TAG = "AIRTEL_MONEY_REQUEST";
    private static final String TAG = "APBRequest2";
    /**
     * True for the first two constructors, and only the third lets the caller choose JSON mode; it
     * decides the body format, the content type, the token header and whether encryption happens.
     */
    private boolean isFormUrlEncodedRequest;
    private Response.Listener<JSONObject> mResponseListener;
    /**
     * Used only in form mode, where getParams opens the public key asset through it.
     */
    private Context mContext;
    private String mPayload;
    private static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Optional caller headers, merged last in getHeaders so they override defaults with the same
     * name.
     */
    private HashMap<String, String> headerMap;

    public APBRequest2(int method, String url, String payload,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                       Context context) {
        super(method, url, errorListener);
        // With caching off, every send hits the network and no response is stored in or read from
        // Volley's cache.
        setShouldCache(false);
        this.mResponseListener = listener;
        this.mContext = context;
        this.mPayload = payload;
        isFormUrlEncodedRequest = true;
        LogUtils.debugLog(TAG, "Payload = " + payload);
        LogUtils.errorLog(TAG, "url:" + url);

    }

    public APBRequest2(int method, String url, String payload,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                       HashMap<String, String> headerMap, Context context) {
        super(method, url, errorListener);
        setShouldCache(false);
        this.mResponseListener = listener;
        this.mContext = context;
        this.mPayload = payload;
        this.headerMap = headerMap;
        isFormUrlEncodedRequest = true;
        LogUtils.debugLog(TAG, "Payload = " + payload);
        LogUtils.debugLog(TAG, "URL = " + url);
    }

    public APBRequest2(int method, String url, String payload,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, HashMap<String, String> headerMap,
                       boolean isFormUrlEncodedRequest, Context context) {
        super(method, url, errorListener);
        setShouldCache(false);
        this.mResponseListener = listener;
        this.mContext = context;
        this.mPayload = payload;
        this.headerMap = headerMap;
        this.isFormUrlEncodedRequest = isFormUrlEncodedRequest;
        LogUtils.debugLog(TAG, "Payload = " + payload);
        LogUtils.debugLog(TAG, "URL = " + url);
    }

    public String getPayload() {
        return mPayload;
    }

    @Override
    public String getBodyContentType() {
        // The reported type has to match what getBody produces: encoded form fields in form mode,
        // the raw payload text otherwise.
        if (isFormUrlEncodedRequest()) {
            return FORM_CONTENT_TYPE;
        } else {
            return JSON_CONTENT_TYPE;
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        String payload;
        if (isFormUrlEncodedRequest()) {
            // Volley's default getBody URL-encodes whatever getParams returns and gives null when
            // that map is null or empty, so in form mode the body is the encrypted data and key
            // fields.
            return super.getBody();
        } else {
            payload = mPayload;
            try {
                // A null payload sends no body at all; otherwise the payload string is sent
                // unchanged as UTF-8 bytes.
                return payload == null ? null : payload.getBytes(PROTOCOL_CHARSET);
            } catch (UnsupportedEncodingException uee) {
                LogUtils.debugLog(LOG_TAG, "Unsupported Encoding while trying to get the bytes of "
                        + payload + " using " + PROTOCOL_CHARSET);
                return null;
            }
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        LogUtils.errorLog(TAG, "error = " + error.getMessage());

        NetworkResponse networkResponse = error.networkResponse;
        // Only server errors that carry a response have their body decoded and logged; other
        // errors log just the message before normal delivery.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                LogUtils.errorLog(TAG, "error Response = " + new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers)));
            } catch (UnsupportedEncodingException e) {
                LogUtils.errorLog(TAG, "error= ");
            }
        }
        super.deliverError(error);
    }

    public boolean isFormUrlEncodedRequest() {
        return isFormUrlEncodedRequest;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> mapHeaders = new HashMap<String, String>();

        // The token and form Content-Type go out only in form mode, so a JSON-mode request carries
        // no x-access-token unless headerMap supplies one.
        if (isFormUrlEncodedRequest()) {
            mapHeaders.put("Content-Type", "application/x-www-form-urlencoded");
            mapHeaders.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        }
        String locationCaptured = APBSharedPrefrenceUtil.getLoginLocation();
        // The four location headers and olm-id are sent only when a login location is stored.
        if (!StringUtils.isEmptyOrNull(locationCaptured)) {
            mapHeaders.put("location-ret", locationCaptured);
            mapHeaders.put("latitude", APBSharedPrefrenceUtil.getLoginLocationLatitude());
            mapHeaders.put("longitude", APBSharedPrefrenceUtil.getLoginLocationLongitude());
            mapHeaders.put("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());

            mapHeaders.put("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
        }
        mapHeaders.put("User-Agent", Util.getUserAgentString());
        // The stored imei value is sent under both UUID and deviceUUID, and the OS version, API
        // level and app version are likewise each sent under two header names.
        mapHeaders.put("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        mapHeaders.put("deviceUUID", APBSharedPrefrenceUtil.getString("imei", ""));
        mapHeaders.put("feSessionId", Util.sessionId());
        mapHeaders.put("actorType", "RET");
        mapHeaders.put("Channel", "RAPP");

        // mobileNo is added only when the stored value is non-empty.
        if (APBSharedPrefrenceUtil.getString("mobileNo", "") != null && APBSharedPrefrenceUtil.getString("mobileNo", "").length() > 0)
            mapHeaders.put("mobileNo", APBSharedPrefrenceUtil.getString("mobileNo", ""));

        mapHeaders.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
        mapHeaders.put("IPADDRESS", DeviceUtils.getIpAddress());
        mapHeaders.put("OSVERSION", DeviceUtils.getOSVersion());
        mapHeaders.put("osVersion", DeviceUtils.getOSVersion());
        mapHeaders.put("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
        mapHeaders.put("osApiLevel", "" + DeviceUtils.getOSVersionApiLevel());
        mapHeaders.put("APB-APPVERSION", DeviceUtils.getAPBVersionName());

        // deviceDetails needs both values, joined with a slash: provider "P" and model "M" give
        // "P/M".
        if (APBSharedPrefrenceUtil.getString("rdProviderCode", "") != null && APBSharedPrefrenceUtil.getString("rdProviderCode", "").length() > 0 &&
                APBSharedPrefrenceUtil.getString("rdModelID", "") != null && APBSharedPrefrenceUtil.getString("rdModelID", "").length() > 0)
            mapHeaders.put("deviceDetails", APBSharedPrefrenceUtil.getString("rdProviderCode", "") + "/" + APBSharedPrefrenceUtil.getString("rdModelID", ""));


        if (APBSharedPrefrenceUtil.getString("rdServiceID", "") != null && APBSharedPrefrenceUtil.getString("rdServiceID", "").length() > 0)
            mapHeaders.put("rdServiceID", APBSharedPrefrenceUtil.getString("rdServiceID", ""));

        if (APBSharedPrefrenceUtil.getString("rdServiceVersion", "") != null && APBSharedPrefrenceUtil.getString("rdServiceVersion", "").length() > 0)
            mapHeaders.put("rdServiceVersion", APBSharedPrefrenceUtil.getString("rdServiceVersion", ""));

        if (APBSharedPrefrenceUtil.getString("rdCode", "") != null && APBSharedPrefrenceUtil.getString("rdCode", "").length() > 0)
            mapHeaders.put("rdCode", APBSharedPrefrenceUtil.getString("rdCode", ""));

        mapHeaders.put("custType", "RET");
        mapHeaders.put("appVersion", DeviceUtils.getAPBVersionName());

        // Caller entries are copied after every default, so a key such as custType in headerMap
        // replaces the RET value.
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                mapHeaders.put(entry.getKey(), entry.getValue());
            }
        }


        // keep the access token out of the log
        Map<String, String> loggedHeaders = new HashMap<>(mapHeaders);
        loggedHeaders.remove("x-access-token");
        LogUtils.debugLog(TAG, "request header2:" + loggedHeaders);

        return mapHeaders;
    }

    public Response.Listener<JSONObject> getResponseListener() {
        return mResponseListener;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Accepts a body that parses either as a JSON object or as a JSON array; "OK" and an empty
     * string fail both parses and return false.
     */
    private boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }


    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            // wrap a non-JSON body so it can still be delivered as a JSON object
            if (!isJSONValid(jsonString)){
                // A plain body OK becomes {"data":"OK"}, and an empty body becomes {"data":""}, so
                // both reach the success listener instead of failing.
                JSONObject warning = new JSONObject();
                warning.put("data", jsonString);
                jsonString = warning.toString();
            } else if (jsonString.trim().startsWith("[")) {
                JSONObject warning = new JSONObject();
                warning.put("data", new JSONArray(jsonString));
                jsonString = warning.toString();
            }

            LogUtils.debugLog(TAG, "parse Response = " + jsonString);
            // Object bodies pass through unchanged and are parsed again here, with the cache entry
            // attached even though caching is off for this request.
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
        LogUtils.debugLog(TAG, " deliver Response = " + response);
        // Passes the normalised object to the listener given to the constructor.
        mResponseListener.onResponse(response);
    }

    /**
     * Field names of the encrypted form body and of the small JSON object that carries the AES key
     * and IV.
     */
    private static final String PARAM_KEY = "key";
    private static final String PARAM_DATA = "data";
    private static final String AESKEY = "aesKey";
    private static final String AESIV = "aesIv";

    /**
     * Encrypts the payload with a fresh AES key and IV, and the key and IV
     * with the public key read from the assets.
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // JSON mode skips encryption, because its getBody branch sends mPayload directly and never
        // reaches this method.
        if (isFormUrlEncodedRequest()) {
            try {

                // A random UUID string is 36 characters with hyphens at positions 8, 13, 18 and
                // 23; taking the first 32 keeps all four hyphens, drops the last four hex digits,
                // and becomes the aesKey value.
                String txnrefno = UUID.randomUUID().toString().substring(0, 32);
                // Wrapping the Date in a Timestamp and reading getTime back gives the same epoch
                // milliseconds as the Date itself.
                long timestamp = new Timestamp(new java.util.Date().getTime()).getTime();
                // The IV string is the millisecond digits followed by the library's random number
                // string, so every call builds a new IV as well as a new key.
                String iv = timestamp + AESGCMEncryption.getRandomNumberString();

                String encryptedData = AESGCMEncryption.encrypt(txnrefno, mPayload, iv);
                JSONObject ivdata = new JSONObject();
                ivdata.put(AESKEY, txnrefno);
                ivdata.put(AESIV, iv);

                // The public key bytes are reread from the apbpublic.key asset on each call, which
                // needs a non-null context; a null context or a missing asset ends in the catch
                // below.
                byte[] bytes = Util.getBytes(mContext.getAssets().open("apbpublic.key"));
                // Only the key-and-IV JSON is RSA encrypted, while the payload itself is covered
                // by the AES-GCM step above.
                String encIVValue = EncryptionRSA.encrypt(ivdata.toString(), bytes);
                Map<String, String> params = new HashMap<String, String>();
                params.put(PARAM_DATA, encryptedData);
                params.put(PARAM_KEY, encIVValue);
                return params;
            } catch (Exception e) {
                LogUtils.errorLog(LOG_TAG, "Failed to add params.", e);
            }
        }
        // Reached in JSON mode or after any failure above; Volley's default returns null here, so
        // a failed form request is sent with no body.
        return super.getParams();
    }
}
