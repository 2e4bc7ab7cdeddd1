/*
 * Builds a Volley request whose body is the caller's string, AES-GCM encrypted under a random
 * 256-bit key and 128-bit IV made per instance, and sent as JSON {"encData": ...}. The field
 * initializers create the key and IV before the constructor body encrypts with them. getHeaders
 * later sends that same pair as trackingId1 and trackingId2, each RSA-OAEP encrypted with the
 * public key of the certificate in the public_key.der asset, alongside device, session and
 * location headers. Responses typed application/octet-stream are saved to a cache file; any other
 * body must parse as JSON or becomes a ParseError.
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
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.MGF1ParameterSpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed on NetworkResponse so the listener receives the raw status, headers and bytes rather than
 * a parsed object.
 */
public class APBRequestFile extends Request<NetworkResponse> {
    private static final String AESALGO = "AES/GCM/NoPadding";
    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";
    private static final String JSON_CONTENT_TYPE = "application/json";
    private static final String MGF_NAME = "MGF1";
    private static final String MID_NAME = "SHA-256";
    private static final String PROTOCOL_CHARSET = "utf-8";
    private static final String PUBLIC_KEY_FILENAME = "public_key.der";
    private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    private static final String TYPE = "X.509";
    /**
     * Static, yet each constructor assigns it, so every instance reads the context passed to the
     * most recently built request; parseNetworkResponse takes its cache directory from here.
     */
    private static Context mContext;
    /**
     * Defaults to false; when true, deliverResponse skips the JSON parse and passes the response
     * straight to the listener.
     */
    private boolean orderDownload;
    /**
     * 256 bits gives 32 random bytes, Base64 text of 44 characters; encrypt decodes it back to 32
     * bytes, which selects AES-256. It is set before the constructor body runs, so the constructor
     * can already encrypt with it.
     */
    private String symmetricKey = generateRandomStringUpdated(256);
    /**
     * 128 bits gives 16 random bytes (24 Base64 characters), used as the GCM IV; each request
     * instance gets a fresh one.
     */
    private String aesIV = generateRandomStringUpdated(128);
    private String encBody = "";
    /**
     * JSON text {"encData": ciphertext}, built once in the constructor and sent as the body of
     * non-form requests.
     */
    private String mPayload;
    private Response.Listener<NetworkResponse> mResponseListener;
    private String mProduct = "";
    private final static String TAG = "APBRequest2";
    private final static String LOG_TAG = "AIRTEL_MONEY_REQUEST";
    private final static String ENCODING = "UTF-8";


    /**
     * Caller-supplied headers, copied last in getHeaders so they override any header of the same
     * name set there; may be null.
     */
    private HashMap<String, String> headerMap;


    /**
     * Chooses between the JSON body with application/json and Volley's form body with
     * application/x-www-form-urlencoded; the second constructor sets it false.
     */
    private boolean isFormUrlEncodedRequest = false;

    /**
     * Encrypts customParams with this instance's key and IV, then wraps the result as the encData
     * field. If encryption fails the ciphertext is null, and org.json's put with a null value
     * drops the key, leaving the payload as {}.
     */
    public APBRequestFile(int method, String url, String customParams, String product, Response.Listener<NetworkResponse> listener,
                          Response.ErrorListener errorListener, HashMap<String, String> headerMapTwo,
                              boolean isFormUrlEncodedRequest, Context mContext
    ) throws JSONException {
        super(method, url, errorListener);
        this.setShouldCache(false);
        customParams = getEncryptedDataValues(customParams);
        mResponseListener = listener;
        this.mContext = mContext;
        mProduct = product;

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("encData", customParams);
        mPayload = jsonObject.toString();

        this.headerMap = headerMapTwo;
        this.isFormUrlEncodedRequest = isFormUrlEncodedRequest;
    }

    /**
     * Bits must be a multiple of 8, otherwise IllegalArgumentException is thrown; e.g. 256 bits
     * gives 32 bytes from SecureRandom, returned as unwrapped Base64 of 44 characters.
     */
    public static String generateRandomStringUpdated(int bits) {
        if (bits % 8 != 0) {
            throw new IllegalArgumentException("Bit length must be a multiple of 8.");
        }

        int byteLength = bits / 8;
        SecureRandom random = new SecureRandom();
        byte[] randomBytes = new byte[byteLength];
        random.nextBytes(randomBytes);

        return Base64.encodeToString(randomBytes, Base64.NO_WRAP);
    }

    /**
     * Loads the certificate from assets through APBLibApp.context, not the request's context,
     * takes its public key and encrypts with RSA-OAEP using SHA-256 and MGF1-SHA256. The input is
     * the Base64 text itself, so decrypting yields the Base64 string rather than the raw key
     * bytes. Any exception is logged and null is returned.
     */
    public static String getEncryptedKeyOrIv(String inputString) {
        try {
            InputStream certificateStream = APBLibApp.context.getAssets().open(PUBLIC_KEY_FILENAME);
            byte[] certificateBytes = Util.getBytes(certificateStream);
            InputStream certificateInputStream = new ByteArrayInputStream(certificateBytes);
            CertificateFactory certificateFactory = CertificateFactory.getInstance(TYPE);
            Certificate certificate = certificateFactory.generateCertificate(certificateInputStream);
            PublicKey key = certificate.getPublicKey();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // OAEP padding is randomized, so each call gives different ciphertext for the same
            // input; getHeaders calls this twice per invocation and rereads the asset each time.
            cipher.init(Cipher.ENCRYPT_MODE, key, new OAEPParameterSpec(MID_NAME, MGF_NAME,
                    MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            byte[] plaintextBytes = inputString.getBytes(ENCODING);
            byte[] ciphertextBytes = cipher.doFinal(plaintextBytes);
            return Base64.encodeToString(ciphertextBytes, Base64.NO_WRAP);

        } catch (Exception e) {
            LogUtils.errorLog("EncryptionError", "Error encrypting message:", e);
        }

        return null;
    }

    public String arrayBufferToBase64(byte[] buffer) {
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /**
     * Logs the error and, for a ServerError that carries a response, also logs the body decoded
     * with the charset from its headers, before handing the error to Volley's default delivery.
     */
    @Override
    public void deliverError(VolleyError error) {
        LogUtils.errorLog(TAG, "Error = " + error.getMessage());
        NetworkResponse response = error.networkResponse;
        if (error instanceof ServerError && response != null) {
            try {
                LogUtils.errorLog(TAG, "Error Response = " + new String(response.data, HttpHeaderParser.parseCharset(response.headers)));
            } catch (UnsupportedEncodingException e1) {
                LogUtils.errorLog(TAG, "Error parsing response.");
            }
        }
        super.deliverError(error);
    }

    /**
     * Decodes the Base64 key and IV and accepts only keys of 16, 24 or 32 bytes (AES-128, -192,
     * -256). GCM appends a 16-byte tag, so a 10-byte message yields 26 bytes, which is 36 Base64
     * characters. A wrong key size throws inside the try, so like any other failure it is logged
     * and null is returned.
     */
    public String encrypt(String securekey, String unsecuredMessage, String ivString) {
        try {
            byte[] securekey2 = Base64.decode(securekey, Base64.NO_WRAP);
            byte[] iv = Base64.decode(ivString, Base64.NO_WRAP);

            if (securekey2.length == 16 || securekey2.length == 24 || securekey2.length == 32) {
                SecretKeySpec secretKeySpec = new SecretKeySpec(securekey2, "AES");

                // Initialize cipher for encryption
                Cipher cipher = Cipher.getInstance(AESALGO);
                GCMParameterSpec gcmParamSpec = new GCMParameterSpec(128, iv); // 128-bit authentication tag length
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, gcmParamSpec);
                byte[] encryptedMessage = cipher.doFinal(unsecuredMessage.getBytes(StandardCharsets.UTF_8));

                return Base64.encodeToString(encryptedMessage, Base64.NO_WRAP);
            } else {
                throw new IllegalArgumentException("Unsupported AES key size: " + securekey2.length);
            }

        } catch (Exception e) {
            LogUtils.errorLog("EncryptionError", "Error encrypting message:", e);
        }
        return null;
    }


    /**
     * Form requests use Volley's default body, built from getParams; otherwise the body is the
     * payload's UTF-8 bytes, or null when the payload is null or the charset is rejected.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {

        if (this.isFormUrlEncodedRequest()) {
            return super.getBody();
        }

        try {
            return mPayload == null ? null : mPayload.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            LogUtils.debugLog(LOG_TAG, "Unsupported Encoding while trying to get the bytes of "
                    + mPayload + " using " + PROTOCOL_CHARSET);
            return null;
        }
    }


    /**
     * Kept in step with getBody so the declared type matches the body that is actually sent.
     */
    @Override
    public String getBodyContentType() {

        if (this.isFormUrlEncodedRequest()) {
            return FORM_CONTENT_TYPE;
        } else {
            return JSON_CONTENT_TYPE;
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Uses this instance's key and IV, the same pair getHeaders later sends as trackingId1 and
     * trackingId2; returns null when encrypt fails.
     */
    public String getEncryptedDataValues(String unSecureMessage) {
        String encryptedData = null;
        try {
            encryptedData = encrypt(symmetricKey, unSecureMessage, aesIV);
        } catch (Exception e) {
            LogUtils.errorLog(TAG, "Failed to encrypt data.", e);
        }
        return encryptedData;
    }

    /**
     * Later puts overwrite earlier ones: x-access-token is set again for every request, and
     * entries from headerMap are applied last. mobileNo and the rd* headers are added only when
     * the stored values are non-empty, and the location headers need a non-empty login location.
     * Each call RSA-encrypts the key and IV anew.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        if (this.isFormUrlEncodedRequest()){
            headers.put("Content-Type", FORM_CONTENT_TYPE);
            headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        }

        String locationReturn = APBSharedPrefrenceUtil.getLoginLocation();
        if (!StringUtils.isEmptyOrNull(locationReturn)){
            headers.put("location-ret", locationReturn);
            headers.put("latitude", APBSharedPrefrenceUtil.getLoginLocationLatitude());
            headers.put("longitude", APBSharedPrefrenceUtil.getLoginLocationLongitude());
            headers.put("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
            headers.put("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID",""));
        }

        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        headers.put("deviceUUID", APBSharedPrefrenceUtil.getString("imei", ""));

        headers.put("feSessionId", Util.sessionId());
        headers.put("actorType", "RET");
        headers.put("Channel", "RAPP");

        if (APBSharedPrefrenceUtil.getString("mobileNo", "") != null
                && APBSharedPrefrenceUtil.getString("mobileNo", "").length() > 0) {
            headers.put("mobileNo", APBSharedPrefrenceUtil.getString("mobileNo", ""));
        }

        headers.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(),
                DeviceUtils.getDevice()));
        headers.put("requestIp", DeviceUtils.getIpAddress());
        headers.put("OSVERSION", DeviceUtils.getOSVersion());
        headers.put("osVersion", DeviceUtils.getOSVersion());
        headers.put("OSAPILEVEL", String.valueOf(DeviceUtils
                .getOSVersionApiLevel()));
        headers.put("osApiLevel", String.valueOf(DeviceUtils
                .getOSVersionApiLevel()));
        headers.put("APB-APPVERSION", DeviceUtils.getAPBVersionName());
        // deviceDetails needs both values and joins them with a slash; e.g. provider code ABC and
        // model M1 give ABC/M1.
        if (APBSharedPrefrenceUtil.getString("rdProviderCode", "") != null
                && APBSharedPrefrenceUtil.getString("rdProviderCode", "").length() > 0
                && APBSharedPrefrenceUtil.getString("rdModelID", "") != null
                && APBSharedPrefrenceUtil.getString("rdModelID", "").length() > 0) {
            headers.put("deviceDetails", APBSharedPrefrenceUtil.getString("rdProviderCode", "") + "/"
                    + APBSharedPrefrenceUtil.getString("rdModelID", ""));
        }
        if (APBSharedPrefrenceUtil.getString("rdServiceID", "") != null
                && APBSharedPrefrenceUtil.getString("rdServiceID", "").length() > 0) {
            headers.put("rdServiceID", APBSharedPrefrenceUtil.getString("rdServiceID", ""));
        }
        if (APBSharedPrefrenceUtil.getString("rdServiceVersion", "") != null
                && APBSharedPrefrenceUtil.getString("rdServiceVersion", "").length() > 0) {
            headers.put("rdServiceVersion", APBSharedPrefrenceUtil.getString("rdServiceVersion", ""));
        }
        if (APBSharedPrefrenceUtil.getString("rdCode", "") != null
                && APBSharedPrefrenceUtil.getString("rdCode", "").length() > 0) {
            headers.put("rdCode", APBSharedPrefrenceUtil.getString("rdCode", ""));
        }
        headers.put("custType", "RET");
        try {
            // getEncryptedKeyOrIv returns null on failure instead of throwing, so a failed RSA
            // step leaves a null header value, which HashMap accepts.
            headers.put("trackingId1", getEncryptedKeyOrIv(symmetricKey));
            headers.put("trackingId2", getEncryptedKeyOrIv(aesIV));
            headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
            headers.put("product", mProduct);
            headers.put("segment", "SCM");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        headers.put("appVersion",DeviceUtils.getAPBVersionName());

        if(headerMap!=null) {
            for (HashMap.Entry<String, String> entry : headerMap.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> param = new HashMap<String, String>();
        String cryptic = arrayBufferToBase64(encBody.getBytes());
        param.put("encData", cryptic);

        return super.getParams();
    }

    public String getPayload() {
        return mPayload;
    }

    public boolean isFormUrlEncodedRequest() {
        return isFormUrlEncodedRequest;
    }

    /**
     * Bodies typed application/octet-stream are written to downloaded_file in the cache directory
     * of the static context, replacing the previous download, and the original response is passed
     * on. Any other body must parse as a JSON object. It is then re-serialized and re-encoded as
     * UTF-8 in a new response with the same status and headers. A body that does not parse becomes
     * a ParseError.
     */
    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {

        // Extract the Content-Type header and check for binary file type (e.g., application/octet-stream)
        String contentType = response.headers.get("Content-Type");
        if (contentType != null && contentType.contains("application/octet-stream")) {
            // Handle binary data
            try {
                File file = new File(mContext.getCacheDir(), "downloaded_file");
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(response.data);
                fos.close();
                return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                LogUtils.errorLog(TAG, "Failed to save file.", e);
                return Response.error(new VolleyError("Failed to save file."));
            }
        } else {
            try {
                String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                JSONObject obj = new JSONObject(jsonString);
                // Re-serializing drops the original whitespace, so the bytes passed on can differ
                // from what the server sent.
                byte[] data = obj.toString().getBytes(StandardCharsets.UTF_8);
                NetworkResponse networkResponse = new NetworkResponse(response.statusCode, data,
                        response.headers, response.notModified, response.networkTimeMs);
                return Response.success(networkResponse, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException je) {
                return Response.error(new ParseError(je));
            }
        }
    }

    /**
     * Every branch hands the same response to the listener unchanged; the JSON parse only tells
     * JSON bodies from saved-file responses, and a failed parse is not reported as an error.
     */
    @Override
    protected void deliverResponse(NetworkResponse response) {
        if (orderDownload) {
            mResponseListener.onResponse(response);
        } else {
            try{
                String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                JSONObject obj = new JSONObject(jsonString);
                mResponseListener.onResponse(response);
            } catch (UnsupportedEncodingException | JSONException e) { // file download success
                mResponseListener.onResponse(response);
            }
        }
    }

    /**
     * Same encryption and JSON body as the first constructor, but with no error listener and no
     * product, so the product header is empty and the request is never form-encoded.
     */
    public APBRequestFile(int method, String url, String customParams, Response.Listener<NetworkResponse> listener,
                          HashMap<String, String> headerMapTwo, Context mContext,boolean t) throws JSONException {

        super(method, url, null);
        this.setShouldCache(false);
        customParams = getEncryptedDataValues(customParams);
        mResponseListener = listener;
        this.mContext = mContext;


        JSONObject jsonObject = new JSONObject();
        jsonObject.put("encData", customParams);
        mPayload = jsonObject.toString();

        this.headerMap = headerMapTwo;
        this.isFormUrlEncodedRequest = false;
    }
}
