/*
 * Builds a Volley JSON request that sends the given string as the body and attaches a set of
 * session, device and location headers. The header values are read from shared preferences when
 * the queue asks for them. The constructors only store the flags and the optional extra header
 * map. getHeaders reads these whenever the queue dispatches the request, so preference changes
 * made after construction are still picked up. The reply is parsed into a JSONObject for the
 * success listener, and parse failures and network errors both go to the error listener, with
 * errors logged first in deliverError.
 */
package com.zalmevex.apblib.network;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class APBRequest extends JsonRequest<JSONObject> {
    private static final String LOG_TAG = "APBRequest";
    private Response.Listener<JSONObject> mResponseListener;
    private String mPayload;
    /**
     * When true, getHeaders adds the stored access token as x-access-token.
     */
    private boolean isHeader;
    /**
     * When true, getHeaders adds a form-urlencoded Content-Type header, while the body is still
     * the payload string handed to JsonRequest.
     */
    private boolean isEncrypt;
    /**
     * Optional caller headers, null when the first constructor is used; they are applied last in
     * getHeaders, so they replace any default header of the same name.
     */
    private HashMap<String, String> headerMap;

    public APBRequest(int method, String url, String payload, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener, boolean isHeader, boolean isEncrypt) {
        super(method, url, payload, listener, errorListener);
        // With caching off, each send goes to the network and the response is never served from or
        // written to Volley's cache.
        setShouldCache(false);
        this.mResponseListener = listener;
        this.mPayload = payload;
        this.isHeader = isHeader;
        this.isEncrypt = isEncrypt;
        LogUtils.debugLog(LOG_TAG, "Payload = " + payload);
        LogUtils.errorLog(LOG_TAG, "url:" + url);
    }

    /**
     * Same as the first constructor, but it also keeps extra headers for getHeaders to merge in.
     */
    public APBRequest(int method, String mUrl, String requestBody, Response.Listener<JSONObject> mListener,
                      Response.ErrorListener mErrorListener, HashMap<String, String> header,
                      boolean isHeader, boolean isEncrypt) {
        super(method, mUrl, requestBody, mListener, mErrorListener);
        setShouldCache(false);
        this.mResponseListener = mListener;
        this.mPayload = requestBody;
        this.isHeader = isHeader;
        this.isEncrypt = isEncrypt;
        this.headerMap = header;
        LogUtils.errorLog(LOG_TAG, "Payload = " + requestBody + " : URL = " + mUrl);
    }

    @Override
    public void deliverError(VolleyError error) {
        LogUtils.errorLog(LOG_TAG, "error:" + error);
        super.deliverError(error);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on every call, so header values reflect the preferences at the moment
        // the queue asks, not when the request was created.
        Map<String, String> headers = new HashMap<>();
        if (isHeader)
            headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        if (isEncrypt)
            headers.put("Content-Type", "application/x-www-form-urlencoded");

        String locationCaptured = APBSharedPrefrenceUtil.getLoginLocation();
        // The four location headers and olm-id are sent together only when a login location has
        // been stored; otherwise none of the five appear.
        if (!StringUtils.isEmptyOrNull(locationCaptured)) {

            headers.put("location-ret", locationCaptured);
            headers.put("latitude", APBSharedPrefrenceUtil.getLoginLocationLatitude());
            headers.put("longitude", APBSharedPrefrenceUtil.getLoginLocationLongitude());
            headers.put("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());

            headers.put("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
        }
        headers.put("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        headers.put("feSessionId", Util.sessionId());
        headers.put("actorType", "RET");
        headers.put("Channel", "RAPP");

        // mobileNo is added only when the stored value is non-empty, so a missing preference falls
        // back to the empty default and is skipped.
        if (APBSharedPrefrenceUtil.getString("mobileNo", "") != null && APBSharedPrefrenceUtil.getString("mobileNo", "").length() > 0)
            headers.put("mobileNo", APBSharedPrefrenceUtil.getString("mobileNo", ""));

        headers.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
        headers.put("IPADDRESS", DeviceUtils.getIpAddress());
        headers.put("OSVERSION", DeviceUtils.getOSVersion());
        headers.put("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
        headers.put("APB-APPVERSION", DeviceUtils.getAPBVersionName());


        // deviceDetails needs both values: provider "P" and model "M" give "P/M", and if either is
        // empty the header is left out.
        if (APBSharedPrefrenceUtil.getString("rdProviderCode", "") != null && APBSharedPrefrenceUtil.getString("rdProviderCode", "").length() > 0 &&
                APBSharedPrefrenceUtil.getString("rdModelID", "") != null && APBSharedPrefrenceUtil.getString("rdModelID", "").length() > 0)
            headers.put("deviceDetails", APBSharedPrefrenceUtil.getString("rdProviderCode", "") + "/" + APBSharedPrefrenceUtil.getString("rdModelID", ""));


        if (APBSharedPrefrenceUtil.getString("rdServiceID", "") != null && APBSharedPrefrenceUtil.getString("rdServiceID", "").length() > 0)
            headers.put("rdServiceID", APBSharedPrefrenceUtil.getString("rdServiceID", ""));

        if (APBSharedPrefrenceUtil.getString("rdServiceVersion", "") != null && APBSharedPrefrenceUtil.getString("rdServiceVersion", "").length() > 0)
            headers.put("rdServiceVersion", APBSharedPrefrenceUtil.getString("rdServiceVersion", ""));

        if (APBSharedPrefrenceUtil.getString("rdCode", "") != null && APBSharedPrefrenceUtil.getString("rdCode", "").length() > 0)
            headers.put("rdCode", APBSharedPrefrenceUtil.getString("rdCode", ""));

        headers.put("appVersion", DeviceUtils.getAPBVersionName());
        headers.put("osApiLevel", DeviceUtils.getOSVersionApiLevel() + "");
        headers.put("osVersion", DeviceUtils.getOSVersion());
        headers.put("deviceUUID", APBSharedPrefrenceUtil.getString("imei", ""));

        // Caller entries are copied after all defaults, so a headerMap holding Channel replaces
        // the RAPP value set above.
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }

        // keep the access token out of the log
        Map<String, String> loggedHeaders = new HashMap<>(headers);
        loggedHeaders.remove("x-access-token");
        LogUtils.debugLog(LOG_TAG, "request header:" + loggedHeaders);
        return headers;
    }

    Response.Listener<JSONObject> getResponseListener() {
        return mResponseListener;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response Content-Type, and Volley's HttpHeaderParser
            // falls back to ISO-8859-1 when none is given.
            String jsonResponse = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            LogUtils.debugLog(LOG_TAG, "response:" + jsonResponse);
            // Only a JSON object body succeeds; an array body or an empty body throws
            // JSONException and becomes a ParseError for the error listener.
            return Response.success(new JSONObject(jsonResponse),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        } catch (IllegalStateException ie) {
            return Response.error(new ParseError(ie));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Hands the parsed object to the listener given to the constructor.
        mResponseListener.onResponse(response);
    }
}
