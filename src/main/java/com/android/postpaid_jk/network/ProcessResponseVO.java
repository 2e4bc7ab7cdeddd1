/*
 * Turns a raw HTTP response into a parsed BaseResponseBean on the ServiceVO that describes the
 * call. processResponse decrypts the body of a 200 response through SecurityUtils, passes it to
 * parseResponse, and records success or failure on the ServiceVO. parseResponse picks a Gson setup
 * from the URL and copies any signature header onto the bean.
 */
package com.android.postpaid_jk.network;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.utils.SecurityUtils;
import com.android.postpaid_jk.other.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.network.ServiceVO;
import com.library.applicationcontroller.network.bean.IProcessResponse;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;

public class ProcessResponseVO implements IProcessResponse {

    private final String logTag = "ProcessResponseVO";
    private boolean encryptionEnabled = true;
    private Activity activity;
    private MySharedPrefs prefs;

    /**
     * Opens the same eCaf_prefs file as the network controller; decryptPayload receives it
     * together with the activity.
     */
    public ProcessResponseVO(Activity activity) {
        this.activity = activity;
        this.prefs = MySharedPrefs.getInstance(this.activity,
                "eCaf_prefs", Context.MODE_PRIVATE);
    }

    @Override
    public void processResponse(Object response, ServiceVO serviceVO) {
        try {
            if (HttpURLConnection.HTTP_OK == serviceVO.getStatusCode()) {

                // The result of SecurityUtils.decryptPayload is treated as the readable JSON for
                // parsing.
                String decryptedResponse = SecurityUtils.decryptPayload(activity, prefs, (String) response, serviceVO);

                // The boolean passed as enableEncryption is whether
                // UrlUtils.isAadhaarOrMitraAuthUrl matches the request URL, not a separate
                // encryption setting.
                serviceVO.setResponseObject(parseResponse(
                        UrlUtils.isAadhaarOrMitraAuthUrl(serviceVO.getUrl()),
                        decryptedResponse,
                        serviceVO));
                serviceVO.setSuccess(true);
            } else {
                serviceVO.setSuccess(false);
            }
        } catch (Exception e) {
            serviceVO.setSuccess(false);
            serviceVO.setStatusCode(1205);
            serviceVO.setErrorMessage(activity.getString(R.string.response_processing_error));
        }
    }

    /**
     * The response class from serviceVO must be a BaseResponseBean subtype; otherwise the cast
     * throws and processResponse reports 1205.
     */
    public BaseResponseBean parseResponse(boolean enableEncryption,
                                          String readableResponse, ServiceVO serviceVO) {
        LogUtils.debug("AndroidUtils", "Readable Resp: "
                + readableResponse);
        BaseResponseBean baseResponse;
        // With the flag set, byte[] fields are read from Base64 strings through the adapter below;
        // plain Gson would expect JSON arrays of numbers for them.
        if (enableEncryption) {
            GsonBuilder gson = new GsonBuilder();
            ByteArrayToBase64TypeAdapter adapter = new ByteArrayToBase64TypeAdapter();
            gson.registerTypeHierarchyAdapter(byte[].class, adapter);
            baseResponse = (BaseResponseBean) gson.create().fromJson(readableResponse,
                    serviceVO.getResponseClass());
        } else {
            baseResponse = (BaseResponseBean) new Gson().fromJson(readableResponse,
                    serviceVO.getResponseClass());
        }

        if (serviceVO.getResponseHeaders() != null && serviceVO.getResponseHeaders().size() > 0
                && serviceVO.getResponseHeaders().containsKey("signature")) {
            LogUtils.debug("AndroidUtils",
                    "ParseJson Response HashCode: "
                            + readableResponse.hashCode());
            // The hash is String.hashCode of the decrypted text, stored in decimal; for example
            // the body {} gives 123*31+125 = 3938, and a negative hash keeps its minus sign.
            baseResponse.setHashcode(readableResponse.hashCode() + "");
            baseResponse.setSignature(String.valueOf(serviceVO
                    .getResponseHeaders().get("signature")));
            LogUtils.debug("AndroidUtils", "Signature: "
                    + serviceVO.getResponseHeaders().get("signature"));
        }

        return baseResponse;
    }

    private class ByteArrayToBase64TypeAdapter implements
            JsonDeserializer<byte[]> {

        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT,
                                  JsonDeserializationContext context) {
            // Decodes with NO_WRAP; for example AQID becomes the bytes 1, 2, 3. Invalid Base64
            // throws IllegalArgumentException, which ends in the 1205 failure.
            return android.util.Base64.decode(json.getAsString(),
                    android.util.Base64.NO_WRAP);
        }
    }
}
