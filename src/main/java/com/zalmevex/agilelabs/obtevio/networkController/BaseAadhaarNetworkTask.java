package com.zalmevex.agilelabs.obtevio.networkController;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarConsumeResponseVO;
import com.zalmevex.agilelabs.prepaid.network.NumberAmountCrypt;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.library.applicationcontroller.network.OnwebServiceListener;
import com.library.applicationcontroller.network.WebServicesManager;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Base aadhaar network task.
 *
 * @param <T> the type parameter
 */
public abstract class BaseAadhaarNetworkTask<T> implements OnwebServiceListener {
    /**
     * The Listener.
     */
    private com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener listener;
    /**
     * The Request json.
     */
    private JSONObject requestJson = null;
    /**
     * The Current url.
     */
    public String currentUrl;

    // validate the response signature against the request nonce
    @Override
    public void onSuccess(BaseResponseVO baseResponseVO) {
        // Signature checking runs only when the app flag is on and the url is one of the signed
        // ones; a mismatch reports "50001".
        try {
            if (BaseApp.getInstance().isResponseSignatureCheckEnabled()) {
                if (currentUrl != null && SecurityUtils.isSignatureCheckUrl(currentUrl)) {
                    String hashcode = String.valueOf(baseResponseVO.getHashcode());
                    String signature = NumberAmountCrypt.decrypt(baseResponseVO.getSignature(), getRequestNonce());
                    if (!hashcode.equalsIgnoreCase(signature)) {
                        listener.onFailure("50001");
                        return;
                    }
                }
            }
            listener.onSuccess(baseResponseVO);
        } catch (Exception e) {
            listener.onFailure("1207");
        }

    }

    /**
     * Build headers hash map.
     *
     * @param SHA256Hash the sha 256 hash
     * @return the hash map
     */
    protected abstract HashMap buildHeaders(String SHA256Hash);

    /**
     * Sends a request to the given url.
     *
     * @param serviceType           the service type, 1 for POST
     * @param url                   the url
     * @param requestBO             the request bo
     * @param onwebServiceListener  the onweb service listener
     * @param responseClass         the response class
     */
    public void sendRequest(int serviceType, String url, Object requestBO, com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener onwebServiceListener, Class responseClass) {
        // The listener and url are overwritten on every call, so overlapping requests on one
        // instance deliver results to the latest listener.
        listener = onwebServiceListener;
        currentUrl = url;
        Utils.logLongDebug("url-> " + currentUrl);
        try {
            if (serviceType == 1) {
                WebServicesManager webServicesManager = new WebServicesManager();
                // Encryption is turned on for both the eCAF and SIM swap url sets.
                boolean postPayment = SecurityUtils.isEcafEncryptedUrl(url) || SecurityUtils.isSimSwapEncryptedUrl(url) ? true : false;
                webServicesManager.setEncryptionEnabled(postPayment);
                if (requestBO instanceof JSONObject) {
                    requestJson = (JSONObject) requestBO;
                } else {
                    // Non-JSON request objects are turned into JSON through Gson; a null result
                    // makes the toString call below throw, and that exception is reported as a failure.
                    requestJson = toJsonObject(requestBO);
                }
                String req = requestJson.toString();
                // The plain request text is passed along with the possibly encrypted payload, so
                // the manager has both.
                String originalRequestBody = requestJson.toString();
                Utils.logLongDebug("request->" + req);
                if (SecurityUtils.isEcafEncryptedUrl(url)) {
                    req = NativeEncryptionUtils.encryptToBase64(BaseApp.getAppContext(), requestJson.toString(), NativeEncryptionUtils.APP_NAME.ECAF);
                }
                if (SecurityUtils.isSimSwapEncryptedUrl(url)) {
                    req = NativeEncryptionUtils.encryptToBase64(BaseApp.getAppContext(), requestJson.toString(), NativeEncryptionUtils.APP_NAME.SIM_SWAP);
                }
                // buildHeaders receives the url even though its parameter is named as a hash.
                webServicesManager.postRequest(this, url, req, buildHeaders(url), responseClass, new AadhaarConsumeResponseVO(), originalRequestBody);
            } else {
                WebServicesManager webServicesManager = new WebServicesManager();
                boolean postPayment = SecurityUtils.isEcafEncryptedUrl(url) || SecurityUtils.isSimSwapEncryptedUrl(url) ? true : false;
                webServicesManager.setEncryptionEnabled(postPayment);
                webServicesManager.getRequest(this, url, buildHeaders(url), responseClass, new AadhaarConsumeResponseVO());
            }
        } catch (Exception e) {
            listener.onFailure("1207");
        }
    }

    /**
     * To json object json object.
     *
     * @param obj the obj
     * @return the json object
     */
    protected JSONObject toJsonObject(Object obj) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(obj));
        } catch (JSONException e) {

        }
        return jsonObject;
    }

    @Override
    public void onError(int statusCode, String errror, Object serviceType) {
        // The error text from the network layer is forwarded as the error code, and the status
        // code is dropped.
        listener.onFailure(errror);
    }

    /**
     * Get request nonce string.
     *
     * @return the string
     */
    abstract String getRequestNonce();
}
