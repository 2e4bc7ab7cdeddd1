/*
 * Encrypts a caller payload with AES-GCM before a Volley request is built, and returns the reply
 * as a JSONObject. Each instance makes its own random AES key and IV. The constructor encrypts the
 * payload with them and stores {"encData": ciphertext} as the body. getHeaders sends the same key
 * and IV RSA-OAEP-encrypted with the public key of a bundled certificate, next to device, session,
 * location and RD values, so the headers carry the key material that matches the body. In JSON
 * mode the body is the stored payload's UTF-8 bytes; in form mode it comes from the base class.
 * parseNetworkResponse turns any reply into a JSONObject for the listener.
 */
package com.zalmevex.apblib.network;

import android.content.Context;
import android.util.Base64;

import com.zalmevex.apblib.APBLibApp;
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

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.spec.MGF1ParameterSpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APBRequestEnc extends Request<JSONObject> {
    private static final String TAG = "APBRequest2";

    /**
     * Digest and mask-generation names for the OAEP parameters in getEncryptedKeyOrIv; they match
     * the SHA-256 and MGF1 in TRANSFORMATION.
     */
    private static final String MGF_NAME = "MGF1";
    private static final String MID_NAME = "SHA-256";
    /**
     * AES in GCM mode needs no padding and appends an authentication tag to the ciphertext.
     */
    private static final String AESALGO = "AES/GCM/NoPadding";
    private static final String JSON_CONTENT_TYPE = "application/json";
    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";

    private static final String LOG_TAG = "AIRTEL_MONEY_REQUEST";
    private static final String ENCODING = "UTF-8";

    /**
     * Charset for PUT and POST requests.
     */
    private static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Asset file holding a DER-encoded X.509 certificate whose public key encrypts the AES key and
     * IV.
     */
    private static final String PUBLIC_KEY_FILENAME = "public_key.der";

    /**
     * RSA with OAEP padding; ECB here only names the single-block mode that RSA ciphers use.
     */
    private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    private static final String TYPE = "X.509";
    /**
     * Per-instance AES key and IV, each the Base64 text of fresh random bytes. 256 bits gives 32
     * bytes and 44 characters; 128 bits gives 16 bytes and 24 characters. Field initializers run
     * before the constructor body, so both already exist when the constructor encrypts the
     * payload.
     */
    private String symmetricKey = generateRandomStringUpdated(256);
    private String aesIV = generateRandomStringUpdated(128);

    /**
     * Returns lengthInBits/8 random bytes from SecureRandom as Base64 without line breaks. A
     * length not divisible by 8, such as 100, throws IllegalArgumentException before any bytes are
     * drawn.
     */
    public static String generateRandomStringUpdated(int lengthInBits) {
        if (lengthInBits % 8 != 0) {
            throw new IllegalArgumentException("Bit length must be a multiple of 8.");
        }

        int byteLength = lengthInBits / 8;
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[byteLength];
        random.nextBytes(bytes);

        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    // stores json or form urlencoded payload
    private String mPayload;
    private String encBody = "";
    /**
     * Sent as the product header; set from the constructor argument.
     */
    private String mProduct = "";
    private Response.Listener<JSONObject> mResponseListener;

    private static Context mContext;

    /**
     * Set only by the constructor. It picks the body and content type, and whether the
     * Content-Type header is added.
     */
    private boolean isFormUrlEncodedRequest;

    private HashMap<String, String> headerMap;

    /**
     * Encrypts the payload with this instance's key and IV and stores {"encData": ciphertext} as
     * the body. If encryption fails, encData is null; org.json treats a put with a null value as a
     * removal, so the body becomes {}. A JSONException from put is rethrown unchecked.
     */
    public APBRequestEnc(int httpMethod, String url, String payload, String product,
                         Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener,
                         HashMap<String, String> headermap,
                         boolean isSimFormUrlEncodedRequestp,
                         Context context) {
        super(httpMethod, url, errorListener);
        setShouldCache(false);
        String encData = getEncryptedDataValues(payload);
        mResponseListener = responseListener;
        mContext = context;
        mProduct = product;
        JSONObject jsonSession = new JSONObject();
        try {
            jsonSession.put("encData", encData);
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        mPayload = jsonSession.toString(); // json or formUrlencoded payload as provided by caller
        headerMap = headermap;
        isFormUrlEncodedRequest = isSimFormUrlEncodedRequestp;
    }

    /**
     * Decodes the key and IV from Base64, and the key must decode to 16, 24 or 32 bytes. GCM runs
     * with a 128-bit tag and the IV as given, which is 16 bytes here. The Base64 result is the
     * ciphertext with the 16-byte tag appended, so a 10-byte UTF-8 plaintext yields 26 bytes, or
     * 36 characters. Any failure, including a null plaintext, is logged and returns null.
     */
    public String encrypt(String keyBase64, String plainText, String ivBase64) {
        try {
            byte[] keyBytes = Base64.decode(keyBase64, Base64.NO_WRAP);
            byte[] ivBytes = Base64.decode(ivBase64, Base64.NO_WRAP);

            if (keyBytes.length != 16 && keyBytes.length != 24 && keyBytes.length != 32) {
                throw new IllegalArgumentException("Unsupported AES key size: " + keyBytes.length);
            }

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance(AESALGO);
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, ivBytes);

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmSpec);
            byte[] encryptedBytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.errorLog("EncryptionError", "Error encrypting message:", e);
            return null;
        }
    }


    /**
     * Base64 without line wrapping, the same form used for keys and ciphertexts in this class.
     */
    public String arrayBufferToBase64(byte[] buffer) {
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /**
     * True when the text parses as a JSON object or a JSON array; plain text and bare numbers give
     * false.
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
        LogUtils.errorLog("APBRequest2", "error = " + error.getMessage());
        NetworkResponse response = error.networkResponse;
        if (error instanceof ServerError && response != null) {
            try {
                String res = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                LogUtils.errorLog("APBRequest2", "error Response = " + res);
            } catch (UnsupportedEncodingException e) {
                LogUtils.errorLog("APBRequest2", "error= ");
            }
        }
        super.deliverError(error);
    }

    /**
     * Uses this instance's key and IV. encrypt catches its own errors, so a null result means
     * encryption failed.
     */
    public String getEncryptedDataValues(String data) {
        String encUsername = null;
        try {
            encUsername = encrypt(symmetricKey, data, aesIV);
        } catch (Exception e) {
            return null;
        }
        return encUsername;
    }


    /**
     * Static, so it reads the certificate through the application-wide context rather than the
     * request's. The asset is read and parsed again on every call, and a load or parse failure
     * returns null. It encrypts the UTF-8 bytes of the given Base64 text and returns Base64
     * ciphertext, or null if encryption throws.
     */
    public static String getEncryptedKeyOrIv(String value) {
        PublicKey publicKey = null;
        byte[] keyBytes;
        try {
            keyBytes = Util.getBytes(
                    APBLibApp.context.getAssets().open(PUBLIC_KEY_FILENAME));
            publicKey = CertificateFactory.getInstance(TYPE).generateCertificate(new ByteArrayInputStream(keyBytes)).getPublicKey();
        } catch (Exception ex) {
            LogUtils.errorLog("EncryptionError", "Error encrypting message:", ex);
            return null;
        }
        String encData = null;
        try {
            Cipher cipherRSA_OAEP_SHA256 = Cipher.getInstance(TRANSFORMATION);
            // The OAEP parameters are given explicitly so that both the digest and MGF1 use
            // SHA-256 with the default empty label. Without them a provider may use SHA-1 for MGF1
            // under this transformation name.
            OAEPParameterSpec oaepParams = new OAEPParameterSpec(MID_NAME, MGF_NAME, MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);
            cipherRSA_OAEP_SHA256.init(Cipher.ENCRYPT_MODE, publicKey, oaepParams);
            byte[] cipherTextBytes = cipherRSA_OAEP_SHA256.doFinal(value.getBytes(ENCODING));
            encData = Base64.encodeToString(cipherTextBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.errorLog("EncryptionError", "Error encrypting message:", e);
        }
        return encData;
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
        // Only form mode adds Content-Type. The access token is put again below, so it is sent in
        // both modes.
        if (isFormUrlEncodedRequest()) {
            headers.put("Content-Type", FORM_CONTENT_TYPE);
            headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        }
        String locretval = APBSharedPrefrenceUtil.getLoginLocation();
        if (!StringUtils.isEmptyOrNull(locretval)) {
            headers.put("location-ret", locretval);
            headers.put("latitude", APBSharedPrefrenceUtil.getLoginLocationLatitude());
            headers.put("longitude", APBSharedPrefrenceUtil.getLoginLocationLongitude());
            headers.put("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
            headers.put("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
        }
        headers.put("User-Agent", Util.getUserAgentString());
        // Several values go out under two names: UUID and deviceUUID, OSVERSION and osVersion,
        // OSAPILEVEL and osApiLevel.
        headers.put("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        headers.put("deviceUUID", APBSharedPrefrenceUtil.getString("imei", ""));
        headers.put("feSessionId", Util.sessionId());
        headers.put("actorType", "RET");
        headers.put("Channel", "RAPP");
        if (APBSharedPrefrenceUtil.getString("mobileNo", "") != null
                && APBSharedPrefrenceUtil.getString("mobileNo", "").length() > 0)
            headers.put("mobileNo", APBSharedPrefrenceUtil.getString("mobileNo", ""));
        headers.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(),
                DeviceUtils.getDevice()));
        headers.put("requestIp", DeviceUtils.getIpAddress());
        headers.put("OSVERSION", DeviceUtils.getOSVersion());
        headers.put("osVersion", DeviceUtils.getOSVersion());
        headers.put("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
        headers.put("osApiLevel", "" + DeviceUtils.getOSVersionApiLevel());
        headers.put("APB-APPVERSION", DeviceUtils.getAPBVersionName());
        // deviceDetails needs both stored values, joined by a slash; provider code ABC and model
        // M1 give ABC/M1. The three RD headers after it are skipped when empty.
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
        headers.put("custType", "RET");
        try {
            headers.put("trackingId1", getEncryptedKeyOrIv(symmetricKey));
            headers.put("trackingId2", getEncryptedKeyOrIv(aesIV));
            headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
            headers.put("product", mProduct);
            headers.put("segment", "SCM");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        headers.put("appVersion", DeviceUtils.getAPBVersionName());
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        LogUtils.debugLog("APBRequest2", "request headerEnc:" + headers.keySet());
        return headers;
    }


    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("encData", arrayBufferToBase64(encBody.getBytes()));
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

    /**
     * Same normalization as the other request type, but an array is detected by a leading [ after
     * trimming. For example, " [1]" becomes {"data":[1]}, plain text T becomes {"data":"T"}, and
     * an object passes through. Decoding or parse errors become a ParseError.
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            if (!isJSONValid(jsonString)) {
                JSONObject tempObj = new JSONObject();
                tempObj.put("data", jsonString);
                jsonString = tempObj.toString();
            } else if (jsonString.trim().startsWith("[")) {
                JSONObject tempObj = new JSONObject();
                tempObj.put("data", new JSONArray(jsonString));
                jsonString = tempObj.toString();
            }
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
        LogUtils.debugLog("APBRequest2", " deliver Response = " + response);
        mResponseListener.onResponse(response);
    }
}
