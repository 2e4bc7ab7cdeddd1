/*
 * Response handler given to WebServicesManager for each request; it turns the encrypted reply into
 * a BaseESLResponse on the ServiceVO. When the service URL equals the client ID, ignoring case,
 * the decrypted text must be valid JSON. Otherwise a non-200 reply must first pass
 * isEncryptedJsonValid, while a 200 reply is decrypted and parsed directly. parseResponse attaches
 * the signature header and a hash of the decrypted text, which
 * BaseNetworkController.onLibServiceSuccess checks. Any exception marks the service failed with
 * code 1205.
 */
package com.android.postpaid_jk.plan.network;

import android.app.Activity;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.network.ServiceVO;
import com.library.applicationcontroller.network.bean.IProcessResponse;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanProcessResponseVO implements IProcessResponse {

    private Activity activity;

    public PlanProcessResponseVO(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns false whenever the client ID is blank, whatever the key.
     */
    private boolean matchesServiceKey(String key) {
        return CommonUtilities.isNotBlank(PlanInit.getInstance().getClientId())
                && key.equalsIgnoreCase(PlanInit.getInstance().getClientId());
    }

    /*
     * Response check Implemented method
     * */
    @Override
    public void processResponse(Object response, ServiceVO service) {
        try {
            if (matchesServiceKey(service.getUrl())) {
                String plainResponse = NativeEncryptionUtils.decryptToString(activity,
                        (String) response, NativeEncryptionUtils.APP_NAME.ECAF);
                // String.valueOf turns a null decryption result into "null", which fails both
                // parses in isJsonValid.
                if (isJsonValid(String.valueOf(plainResponse))) {
                    service.setSuccess(true);
                    service.setResponseObject(parseResponse(plainResponse, service));
                } else {
                    service.setSuccess(false);
                }
            } else {
                if (200 != service.getStatusCode()) {
                    if (!isEncryptedJsonValid((String) response, service)) {
                        service.setSuccess(false);
                        return;
                    }
                }

                String plainResponse = NativeEncryptionUtils.decryptToString(activity,
                        (String) response, NativeEncryptionUtils.APP_NAME.ECAF);
                service.setSuccess(true);
                service.setResponseObject(parseResponse(plainResponse, service));
            }
        } catch (Exception e) {
            // Any decryption, cast or parse error lands here and replaces the status code with
            // 1205.
            service.setSuccess(false);
            service.setStatusCode(1205);
            service.setErrorMessage("Invalid Response from Server");
        }
    }

    /*
     * method to check if json string is valid
     * */
    public boolean isJsonValid(String response) {
        try {
            new JSONObject(response);
        } catch (JSONException ex) {
            try {
                new JSONArray(response);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /*
     * method to check if the decrypted response is a JSON object or the raw response a JSON array
     * */
    public boolean isEncryptedJsonValid(String responseHashcode, ServiceVO service) {
        String plainResponse = NativeEncryptionUtils.decryptToString(activity,
                responseHashcode, NativeEncryptionUtils.APP_NAME.ECAF);

        try {
            new JSONObject(plainResponse);
        } catch (JSONException ex) {
            try {
                new JSONArray(responseHashcode);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /*
     * method to parseResponse
     * */
    public BaseESLResponse parseResponse(String response, ServiceVO service) {
        LogUtils.debug("AndroidUtils", "Readable Resp: " + response);
        BaseESLResponse data = (BaseESLResponse) new Gson().fromJson(response, service.getResponseClass());
        // Signature and hashcode are set only when a "signature" header is present. The hashcode
        // is String.hashCode of the decrypted text; for example, "{}" gives 123*31+125 = 3938.
        if (service.getResponseHeaders() != null && service.getResponseHeaders().size() > 0 && service.getResponseHeaders().containsKey("signature")) {
            LogUtils.debug("AndroidUtils", "ParseJson Response HashCode: " + response.hashCode());
            data.setHashcode(String.valueOf(response.hashCode()));
            data.setSignature(String.valueOf(service.getResponseHeaders().get("signature")));
            LogUtils.debug("AndroidUtils", "Signature: " + service.getResponseHeaders().get("signature"));
        }
        return data;
    }
}
