/*
 * Turns a raw HTTP response into a parsed bean stored on the ServiceVO it came with. For status
 * 200, processResponse decrypts the text through SecurityUtils unless the URL contains one of two
 * exempt paths. parseResponse then reads it with Gson into the ServiceVO's response class. When a
 * signature header is present, it also stores that signature and the hash of the JSON text on the
 * bean. Any exception along the way marks the call as failed with status 1205 and the localized
 * response_error text.
 */
package com.android.postpaid_jk.network;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.ServerConfig;
import com.android.postpaid_jk.other.utils.SecurityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.network.ServiceVO;
import com.library.applicationcontroller.network.bean.IProcessResponse;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;

public class FormProcessResponseVO implements IProcessResponse {
    private final String logTag = "FormProcessResponseVO";
    private Activity activity;
    private boolean enabled = true;
    private MySharedPrefs sharedPrefs;
    private RequestConfig requestConfig;

    public FormProcessResponseVO(Activity activity, RequestConfig requestConfig) {
        this.activity = activity;
        this.requestConfig = requestConfig;
        sharedPrefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE);
    }

    @Override
    public void processResponse(Object response, ServiceVO serviceVO) {
        try {
            if (HttpURLConnection.HTTP_OK == serviceVO.getStatusCode()) {
                if (isDecryptionRequired(serviceVO)) {
                    response = SecurityUtils.decryptPayload(activity, sharedPrefs, (String) response, serviceVO);
                }
                serviceVO.setResponseObject(parseResponse(false, (String) response, serviceVO));
                serviceVO.setSuccess(true);
            } else {
                serviceVO.setSuccess(false);
            }
        } catch (Exception e) {
            // Decryption, the String casts, Gson and the bean setters all run inside this try, so
            // a malformed or undecryptable body ends here instead of reaching the caller.
            serviceVO.setSuccess(false);
            serviceVO.setStatusCode(1205);
            serviceVO.setErrorMessage(activity.getString(R.string.response_error));
        }
    }

    private boolean isDecryptionRequired(ServiceVO serviceVO) {
        // Responses from the non-Aadhaar OTP path and the referee-validation path are read as
        // plain text. The test is a substring match on the full URL.
        return !serviceVO.getUrl().contains(ServerConfig.nonAadhaarOtpPath) && !serviceVO.getUrl().contains(ServerConfig.validateRefreeAndSendOtpPath);
    }

    public BaseResponseBean parseResponse(boolean isEncrypted, String responseString, ServiceVO serviceVO) {
        BaseResponseBean fetchDataBean = null;
        String jsonResponse = null;
        jsonResponse = responseString;

        LogUtils.debug("AndroidUtils", "Readable Resp: " + jsonResponse);
        fetchDataBean = new Gson().fromJson(jsonResponse, serviceVO.getResponseClass());

        if (serviceVO.getResponseHeaders() != null && serviceVO.getResponseHeaders().size() > 0) {
            if (serviceVO.getResponseHeaders().containsKey("signature")) {// the headers may carry other key value pairs,
                // so check that the signature is present
                LogUtils.debug("AndroidUtils", "ParseJson Response HashCode: " + jsonResponse.hashCode());
                // The hash is String.hashCode of the readable JSON, so it reflects the decrypted
                // text, not the bytes received. If Gson returned null while a signature header is
                // present, this setter throws and processResponse reports the 1205 failure.
                fetchDataBean.setHashcode(String.valueOf(jsonResponse.hashCode()));
                fetchDataBean.setSignature(String.valueOf(serviceVO.getResponseHeaders().get("signature")));
                LogUtils.debug("AndroidUtils", "Signature: " + serviceVO.getResponseHeaders().get("signature"));
            }
        }
        return fetchDataBean;
    }

    private class ByteArrayToBase64TypeAdapter implements JsonDeserializer<byte[]> {
        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Decodes a JSON string into bytes with Base64 and no line wrapping.
            return Base64.decode(json.getAsString(), Base64.NO_WRAP);
        }
    }
}
