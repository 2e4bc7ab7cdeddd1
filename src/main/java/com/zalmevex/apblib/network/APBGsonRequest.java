/*
 * Sends a string payload to a server through Volley and maps the reply onto a caller-chosen class
 * with Gson. The mIsEncrypted flag, fixed at construction, steers getBodyContentType, getBody and
 * getParams together. Plain requests send the payload as a UTF-8 JSON body. Encrypted requests
 * send two form fields: the payload under AES-GCM with a fresh random key and IV, and that key and
 * IV wrapped with an RSA public key read from the app assets. getHeaders builds a new header map
 * on each call from shared preferences and device details, and applies caller headers last.
 * Replies that are not JSON are Base64-decoded, their digest is compared with a salted local hash,
 * and the result is stored as "Authstatus" before the headers are merged in and Gson maps the
 * JSON.
 */
package com.zalmevex.apblib.network;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.zalmevex.apblib.APBLibApp;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garnerex.core.security.AESGCMEncryption;
import com.garnerex.retailer.core.Keys;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the type Gson builds from the response JSON, given at runtime by the Class passed to the
 * constructor.
 */
public class APBGsonRequest<T> extends Request<T> {

    private static final String TAG = "APBGsonRequest";
    private static final String LOG_TAG = "AIRTEL_MONEY_REQUEST";
    private final Gson mGson = new Gson();
    private final Class<T> mClazz;
    /**
     * Extra headers collected by addHeaders; getHeaders copies them in last, after all defaults.
     */
    private HashMap<String, String> mHeaderMap = new HashMap<>();
    /**
     * Receives successful results; setResponseListener can swap it after construction, but the
     * error listener stays the one given to super.
     */
    private Response.Listener<T> mResponseListener;
    private String mPayload;
    private boolean mIsEncrypted;
    /**
     * "Authstatus" value written when the server digest matches the locally computed hash.
     */
    private static final String code200 = "200";
    /**
     * "Authstatus" value written when either digest is empty or the two do not match.
     */
    private static final String code201 = "201";
    /**
     * Content type for request.
     */
    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";
    private static final String JSON_CONTENT_TYPE =
            "application/json";

    private static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * Form field carrying the RSA-encrypted JSON that holds the AES key and IV.
     */
    private static final String PARAM_KEY = "key";

    /**
     * Form field carrying the AES-GCM encrypted payload.
     */
    private static final String PARAM_DATA = "data";

    /**
     * Names of the two fields inside the JSON object that is RSA-encrypted into the "key"
     * parameter.
     */
    private static final String AESKEY = "aesKey";
    private static final String AESIV = "aesIv";


    private boolean isRequestEncrypted() {
        return mIsEncrypted;
    }

    public APBGsonRequest(int method, String url, String payload, Class<T> clazz,
                          BaseVolleyResponseListener<T> responseListener, boolean isEncrypted) {
        // The same listener goes to Volley as the error listener, so it must handle both outcomes;
        // errors reach it through super.deliverError.
        super(method, url, responseListener);
        // With caching off, each dispatch goes to the network.
        setShouldCache(false);
        mResponseListener = responseListener;
        mPayload = payload;
        mClazz = clazz;
        mIsEncrypted = isEncrypted;
        LogUtils.debugLog(TAG, "payload:" + payload);
        LogUtils.errorLog(TAG, "url:" + url);
    }

    /**
     * Add the Additional headers
     */

    public void addHeaders(HashMap<String, String> hashmap) {
        // A null or empty map is ignored; repeated keys from later calls overwrite earlier ones.
        if (hashmap != null && hashmap.size() > 0) {
            this.mHeaderMap.putAll(hashmap);
        }
    }


    /**
     * Show the error response for debugging purpose
     */
    @Override
    public void deliverError(VolleyError error) {
        LogUtils.errorLog(TAG, "error = " + error.getMessage());
        try {
            // networkResponse is present only when the server sent a reply, so errors with no HTTP
            // reply log just the message.
            if (error.networkResponse != null) {
                LogUtils.errorLog(TAG, "error Response = " + new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers)));
            }
        } catch (UnsupportedEncodingException e) {
            LogUtils.errorLog(TAG, "error= ");
        }
        // Passes the error on to the error listener set in the constructor.
        super.deliverError(error);
    }

    /**
     * What happens when the request succeeds?
     */
    @Override
    protected void deliverResponse(T response) {
        mResponseListener.onResponse(response);
    }

    /**
     * @return The type of the request's body.
     * JSON content type for a plain body, form content type when the payload
     * is encrypted and sent as form params
     */
    @Override
    public String getBodyContentType() {

        // Must agree with getBody: encrypted requests are sent as URL-encoded form params, plain
        // ones as raw JSON.
        if (!isRequestEncrypted()) {
            return JSON_CONTENT_TYPE;
        }
        return FORM_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Plain mode sends the payload bytes as they are; a null payload sends no body.
        if (!isRequestEncrypted()) {
            byte[] body = null;
            try {
                body = mPayload == null ? null : mPayload.getBytes(PROTOCOL_CHARSET);
            } catch (UnsupportedEncodingException uee) {
                LogUtils.debugLog(LOG_TAG, "Unsupported Encoding while trying to get the bytes of " + mPayload + " using " + PROTOCOL_CHARSET);
                return null;
            }
            return body;
        }
        // In encrypted mode Volley's default getBody URL-encodes the map from getParams, giving a
        // body like data=...&key=....
        return super.getBody();
    }

    /**
     * Default request headers
     */
    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call, so changed preference values reach the next send.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("channel", "RAPP");
        // A stored non-empty jwtToken wins; otherwise the token from getToken is sent under the
        // same header name.
        if (APBSharedPrefrenceUtil.getString("jwtToken", "") != null && APBSharedPrefrenceUtil.getString("jwtToken", "").length() > 0) {
            headers.put("x-access-token", APBSharedPrefrenceUtil.getString("jwtToken", ""));
        } else {
            headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        }

        String locationRetailer = APBSharedPrefrenceUtil.getLoginLocation();
        // The five location headers go out together, and only when a login location was saved.
        if (!StringUtils.isEmptyOrNull(locationRetailer)) {
            headers.put("location-ret", locationRetailer);
            headers.put("latitude", APBSharedPrefrenceUtil.getLoginLocationLatitude());
            headers.put("longitude", APBSharedPrefrenceUtil.getLoginLocationLongitude());
            headers.put("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
            headers.put("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
        }

        headers.put("deviceUUID", APBSharedPrefrenceUtil.getString("imei", ""));
        headers.put("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        headers.put("feSessionId", Util.sessionId());
        headers.put("actorType", "RET");
        // beAnAgentFlow chooses between the onboarding number and the retailer number; either is
        // added only when non-empty.
        if (APBSharedPrefrenceUtil.getBoolean("beAnAgentFlow", false)){
            if (APBSharedPrefrenceUtil.getString("onboardMobileNo", "") != null && APBSharedPrefrenceUtil.getString("onboardMobileNo", "").length() > 0) {
                headers.put("onboardMobileNo", APBSharedPrefrenceUtil.getString("onboardMobileNo", ""));
            }
        }else{
            if (APBSharedPrefrenceUtil.getString("mobileNo", "") != null && APBSharedPrefrenceUtil.getString("mobileNo", "").length() > 0) {
                headers.put("mobileNo", APBSharedPrefrenceUtil.getString("mobileNo", ""));
            }
        }


        headers.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
        headers.put("IPADDRESS", DeviceUtils.getIpAddress());
        headers.put("OSVERSION", DeviceUtils.getOSVersion());
        headers.put("osVersion", DeviceUtils.getOSVersion());
        headers.put("OSAPILEVEL", DeviceUtils.getOSVersionApiLevel() + "");
        headers.put("osApiLevel", DeviceUtils.getOSVersionApiLevel() + "");
        headers.put("APB-APPVERSION", DeviceUtils.getAPBVersionName());

        // deviceDetails needs both provider code and model id, joined as "providerCode/modelId".
        if (APBSharedPrefrenceUtil.getString("rdProviderCode", "") != null && APBSharedPrefrenceUtil.getString("rdProviderCode", "").length() > 0 && APBSharedPrefrenceUtil.getString("rdModelID", "") != null && APBSharedPrefrenceUtil.getString("rdModelID", "").length() > 0) {
            headers.put("deviceDetails",APBSharedPrefrenceUtil.getString("rdProviderCode", "")+"/"+APBSharedPrefrenceUtil.getString("rdModelID", ""));
        }
        // Each of these values is added only when its stored string is non-empty.
        if (APBSharedPrefrenceUtil.getString("rdServiceID", "") != null && APBSharedPrefrenceUtil.getString("rdServiceID", "").length() > 0) {
            headers.put("rdServiceID",APBSharedPrefrenceUtil.getString("rdServiceID", ""));
        }
        if (APBSharedPrefrenceUtil.getString("rdServiceVersion", "") != null && APBSharedPrefrenceUtil.getString("rdServiceVersion", "").length() > 0) {
            headers.put("rdServiceVersion",APBSharedPrefrenceUtil.getString("rdServiceVersion", ""));
        }
        if (APBSharedPrefrenceUtil.getString("rdCode", "") != null && APBSharedPrefrenceUtil.getString("rdCode", "").length() > 0) {
            headers.put("rdCode",APBSharedPrefrenceUtil.getString("rdCode", ""));
        }

        headers.put("appVersion", DeviceUtils.getAPBVersionName());

        // Copied last, so a caller header with a default's name, e.g. "channel", replaces the
        // default value.
        if (mHeaderMap != null) {
            for (Map.Entry<String, String> map : mHeaderMap.entrySet()) {
                headers.put(map.getKey(), map.getValue());
            }
        }
        LogUtils.debugLog(TAG, "request headers = " + headers);
        return headers;
    }

    /**
     * If mPayload is encrypted then construct the body to be sent to server
     * Encrypted payload
     *
     * @return {@code Map<String, String>} of body params
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (isRequestEncrypted()) {
            try {
                byte[] publicKeyMalerioRsa = null;
                // Make request data objects
                String aesKey = UUID.randomUUID().toString().substring(0, 32);
                // IV text is the current epoch milliseconds followed by a random digit string from
                // AESGCMEncryption.
                String stringIV = new Timestamp(System.currentTimeMillis()).getTime() + AESGCMEncryption.getRandomNumberString();
                String encryptedPayload = AESGCMEncryption.encrypt(aesKey, mPayload, stringIV);
                JSONObject rpKeyIV = new JSONObject();
                rpKeyIV.put(AESKEY, aesKey);
                rpKeyIV.put(AESIV, stringIV);

                // Encrypt rpKeyIV with server RSA Public Key and convert to string for final parameters
                InputStream rsaTokenKeyMalerioRsa = APBLibApp.getRetailerContext().getAssets().open("apbpublic.key");
                publicKeyMalerioRsa = Util.getBytes(rsaTokenKeyMalerioRsa);
                // RSA-encrypts {"aesKey":...,"aesIv":...} so the receiver can recover the key and
                // IV and decrypt "data".
                String encryptedKey = EncryptionRSA.encrypt(rpKeyIV.toString(), publicKeyMalerioRsa);
                java.util.Map<String, String> requestParameters = new HashMap<>();
                requestParameters.put(PARAM_DATA, encryptedPayload);
                requestParameters.put(PARAM_KEY, encryptedKey);

                LogUtils.debugLog(TAG, "payload after encripted:" + Arrays.asList(requestParameters));
                return requestParameters;
            } catch (Exception e) {
                LogUtils.errorLog(LOG_TAG, "Failed to add params.", e);
            }
        }
        return super.getParams();
    }

    /**
     * Parses the server response. A non-JSON body is Base64 decoded, its digest is
     * checked against a locally computed hash and the result stored as "Authstatus".
     * The response headers are added under "headers" before mapping to the target class.
     *
     * @param response
     * @return {@code Response<T>}
     */
    @SuppressLint("NewApi")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the bytes with the charset from the response headers.
            String json = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));
            String actalResponse;
            // A body that is not valid JSON is taken to be a Base64 envelope holding "response"
            // and "digest".
            if (!CommonUtils.INSTANCE.isJSONValid(json)) {
                byte[] decodeValue = Base64.decode(json, Base64.DEFAULT);
                json = new String(decodeValue, StandardCharsets.UTF_8);
                JSONObject sampleJSON = new JSONObject(json);
                // getString throws JSONException when a field is missing, which ends as a
                // ParseError.
                actalResponse = sampleJSON.getString("response");
                String serverToken = sampleJSON.getString("digest").toString();
                JSONObject jsontokenModified = new JSONObject(actalResponse);
                // The inner response object gets the server digest copied in so the mapped class
                // can read it.
                jsontokenModified.put("digest", serverToken);

                // Local digest is the secure hash of the raw response text with the retailer salt
                // appended.
                String clientToken = Util.getSecureHash(actalResponse + Keys.INSTANCE.retailerSaltKEY());
                LogUtils.debugLog(TAG, "server token " + serverToken);
                LogUtils.debugLog(TAG, "client token " + clientToken);
                LogUtils.debugLog(TAG, " response " + actalResponse);

                // Hex strings compare case-insensitively, so "AB12" and "ab12" match and give
                // "200".
                if (serverToken == null || serverToken.isEmpty() || clientToken == null || clientToken.isEmpty() || !(serverToken.equalsIgnoreCase(clientToken))) {
                    jsontokenModified.put("Authstatus", code201);
                } else {
                    jsontokenModified.put("Authstatus", code200);
                }
                json = jsontokenModified.toString();
            }
            JSONObject jsona = new JSONObject(json);
            // Response headers are added under "headers" for both plain and envelope replies.
            jsona.put("headers", new JSONObject(response.headers));
            json = jsona.toString();
            LogUtils.debugLog(TAG, "response:"+ json);
            return Response.success(
                    mGson.fromJson(json, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        }catch (UnsupportedEncodingException e) {
            // Parse failures become ParseError results, which Volley hands to deliverError.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Replaces only the success listener.
     */
    public void setResponseListener(Response.Listener<T> responseListener) {
        this.mResponseListener = responseListener;
    }

}
