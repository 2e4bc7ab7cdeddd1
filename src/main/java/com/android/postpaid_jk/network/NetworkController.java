/*
 * Supplies headers, timeouts and request bodies for three client lookups against
 * ServerConfig.appBaseUrl: AV-exempt reasons, state code by pin code, and pin details. The
 * inherited sendRequest receives the URL, the method, a JSONObject or null body, and the bean
 * class. getHeaders picks the auth scheme by URL, signs the base class's requestBody when it is
 * not blank, and adds a new securityField and the analytics values. All of these go into one map
 * that persists across calls. The disable_security_v3_feature preference switches two of the calls
 * between their v1 endpoints and older ones.
 */
package com.android.postpaid_jk.network;

import android.app.Activity;
import android.content.Context;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.ResponsePIN;
import com.android.postpaid_jk.beans.ResponseStateCodeBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseAvExemptBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.ServerConfig;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.utils.other.utils.CoreSecurityUtils;
import com.library.applicationcontroller.AppController;
import com.library.applicationcontroller.network.WebServiceConnector;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkController extends BaseNetworkController {
    private final String contentTypeHeader = "Content-Type";
    private final String userAgentHeader = "User-Agent";
    private final String userAgent = "android";
    private final String authorizationHeader = "Authorization";
    private final String bearerPrefix = "bearer ";
    private final String jsonContentType = "application/json;charset=UTF-8";
    private int connectTimeout = 60;
    private int readTimeout = 60;

    /**
     * This map is never cleared, so keys from either branch of getHeaders stay for later requests.
     * After a retailer CAF list call, x-access-token and circleCode remain alongside the
     * Authorization header of later bearer calls. Likewise, Authorization remains once it has been
     * set.
     */
    private HashMap headers = new HashMap();
    private String randomNumber;

    public NetworkController(Activity activity) {
        this.activity = activity;
        this.sharedPrefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE);
    }

    @Override
    protected int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    protected int getReadTimeout() {
        return readTimeout;
    }

    @Override
    protected HashMap getHeaders(String url) {
        // the retailer CAF list call uses the access token instead of a bearer authorization header
        if (url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/retailer/caf/getCafOfRetailer/v1")) {
            headers.put("x-access-token", MyApplication.getInstance().getPosPaidRequest().getRetailerToken());
            headers.put("circleCode", MyApplication.getInstance().getPosPaidRequest().getCircleId());

            headers.put(contentTypeHeader, "application/json");
            headers.put("User-Agent", "android");
            headers.put("appName", "Mitra-App");
        } else {
            headers.put(userAgentHeader, userAgent);
            headers.put(authorizationHeader, bearerPrefix + MyApplication.getInstance().getPosPaidRequest().getRetailerToken());
        }

        // isNotBlank skips signing for a null or whitespace body. requestBody belongs to the base
        // class, and the methods here never assign it.
        if (CommonUtils.isNotBlank(requestBody)) {
            String signature = CoreSecurityUtils.generateSignature(requestBody);
            headers.put("request_signature", signature);
            headers.put("request-signature", signature);
            headers.put("requestsignature", signature);
        }
        randomNumber = UUID.randomUUID().toString();
        headers.put("securityField", CoreSecurityUtils.generateSecurityField(randomNumber));
        headers.putAll(AppController.createAnalyticsParams("Mitra-App", MyApplication.getInstance().getCustomerName(),
                MyApplication.getInstance().getSimNumber(), MyApplication.getInstance().journeyType));
        return headers;
    }

    public void requestAvExemptReasons(RequestConfig requestConfig, IWebServiceListener iWebServiceListener) {

        // With the flag off, the v1 endpoint is called with POST; with it set, the older path is
        // called with GET. Neither sends a body.
        if (!sharedPrefs.getBoolean("disable_security_v3_feature")) {
            String avExemptReasonsUrl = ServerConfig.appBaseUrl + "/client/avExemptReasons/v1";
            sendRequest(requestConfig, WebServiceConnector.MethodType.POST, avExemptReasonsUrl, null, iWebServiceListener, ResponseAvExemptBean.class);
        } else {
            String avExemptReasonsUrl = ServerConfig.appBaseUrl + "/client/avExemptReasons";
            sendRequest(requestConfig, WebServiceConnector.MethodType.GET, avExemptReasonsUrl, null, iWebServiceListener, ResponseAvExemptBean.class);
        }
    }

    public void requestStateCode(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String pinCode, String stateName) throws JSONException {
        String stateCodeUrl;
        // The same flag as in requestAvExemptReasons chooses between v1 and the older path, but
        // the method stays POST either way.
        if (!sharedPrefs.getBoolean("disable_security_v3_feature")) {
            stateCodeUrl = ServerConfig.appBaseUrl + "/client/caf/getStateCode/v1";
        } else {
            stateCodeUrl = ServerConfig.appBaseUrl + "/client/caf/getStateCode";
        }
        headers.put(contentTypeHeader, jsonContentType);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pinCode", pinCode);
        jsonObject.put("stateName", stateName);
        // The JSONObject is passed as it is, while ButterFlyNetworkController sends strings that
        // may be encrypted.
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, stateCodeUrl, jsonObject, iWebServiceListener, ResponseStateCodeBean.class);
    }

    public void requestPinDetails(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String pinCode, String outStation, String productType) throws JSONException {
        // This call always uses the v1 path with no preference check. circleCode comes from the
        // postpaid request, the same source the retailer CAF headers use.
        String pinCodeUrl = ServerConfig.appBaseUrl + "/client/location/getPin/v1";
        headers.put(contentTypeHeader, jsonContentType);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pinCode", pinCode);
        jsonObject.put("outstation", outStation);

        jsonObject.put("productType", productType);
        jsonObject.put("circleCode", MyApplication.getInstance().getPosPaidRequest().getCircleId());

        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, pinCodeUrl, jsonObject, iWebServiceListener, ResponsePIN.class);
    }
}
