/*
 * Builds encrypted requests for subclasses, posts them, and checks some responses before handing
 * them to a listener. A subclass calls execute, which stores the URL and listener in fields and,
 * when the data is a HashMap, merges it over the retailer's number and circle code. sendRequest
 * then picks one of three body shapes by matching the stored url against fixed lists: the
 * subclass's createRequest filled in by buildBaseRequest, the raw data, or a consumeAPI wrapper
 * built from app-wide retailer state. The chosen JSON is wrapped with a timestamp, encrypted, and
 * posted through WebServicesManager with this object as the callback. onSuccess checks a signature
 * against the hashcode for a few URLs, using the key from getSignatureKey. Because url,
 * endpointUrl and listener are instance fields, execute must run before sendRequest and before
 * either callback.
 */
package com.zalmevex.agilelabs.obtevio.networkController;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayConsumeResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.prepaid.network.NumberAmountCrypt;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.library.applicationcontroller.network.OnwebServiceListener;
import com.library.applicationcontroller.network.WebServicesManager;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseNetworkTask<T> implements OnwebServiceListener {

    /**
     * Rebuilt in execute only when the data is a HashMap, and then sent as the request data, not
     * as HTTP headers; HTTP headers come from getHeaders.
     */
    HashMap headers;
    /**
     * Set by execute; usesPlainJsonUrl, isAuthUrl and onSuccess all compare against this field,
     * not against sendRequest's url parameter.
     */
    private String url;
    /**
     * The app's own listener type, separate from the library OnwebServiceListener that this class
     * implements to receive callbacks.
     */
    private com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener listener;
    /**
     * The target actually posted to, assigned on every branch of sendRequest before
     * requiresJsonHeader reads it.
     */
    private String endpointUrl;

    //This HashMap can be added with any parameters needs to be added in additionalRequestParams key
    private HashMap buildAdditionalParams() {
        // Returns a new map on each call with two string entries; retailerNumber can be null when
        // no user identifier is set, and isUserAgent is the boolean written as "true" or "false".
        HashMap extraParams = new HashMap();
        BaseApp app = BaseApp.getInstance();
        String retailerNumber = app.getUserIdentifier();

        extraParams.put("retailerNumber", retailerNumber);
        extraParams.put("isUserAgent", String.valueOf(app.isUserAgent()));

        return extraParams;
    }

    /**
     * Build Request vo
     *
     * @param endPointUrl endPoint url
     * @param method      method type
     * @param bodyData    Request object
     * @return Request vo
     */
    private RetailerRequestVo buildRequestVo(String endPointUrl, String method, Object bodyData) {
        // The retailer record for the current user is used here only to supply the token.
        RetailerApplicationVo retailerVo = BaseApp.getInstance().getRetailerVo(
                BaseApp.getInstance().getUserIdentifier());
        String tokenId = null;
        RetailerRequestVo request = new RetailerRequestVo();
        request.setAction("consumeAPI");

        String userIdentifier = BaseApp.getInstance().getUserIdentifier();
        // With no user identifier, the field is left unset and the request keeps its default.
        if (userIdentifier != null) {
            request.setUserIdentifier(userIdentifier);
        }
        request.setDeviceId(RetailerUtils.getInstance().getDeviceId2());

        // The same fixed application, version and agent values that buildBaseRequest sets, except
        // that buildBaseRequest keeps an application the subclass has already set.
        request.setApplication("Retailer");
        request.setAppVersion(String.valueOf(605));
        request.setUserAgent("android");

        // The token is sent only when both the retailer record and its token exist; otherwise the
        // request goes out without one.
        if (retailerVo != null && retailerVo.getTokenId() != null) {
            tokenId = retailerVo.getTokenId();
            request.setTokenId(tokenId);
        }

        // Side effect: sendRequest posts to this stored value, and requiresJsonHeader checks it.
        endpointUrl = endPointUrl;
        request.setEndPointUrl(endPointUrl);
        request.setMethod(method);
        request.setParams(bodyData);
        request.setAdditionalRequestParams(buildAdditionalParams());
        return request;
    }

    /**
     * Sends the request. Auth URLs send the base request, plain JSON URLs send the data as is,
     * all other URLs wrap the data in a consumeAPI request. The result is encrypted before sending.
     *
     * @param url
     * @param data
     * @param callType
     */
    protected void sendRequest(String url, Object data, String callType, Class responseContainerType) {
        // The three branches are tried in order, so a URL in both isAuthUrl and
        // requiresJsonHeader, such as the mpin reset verifyOtp URL, is sent as a base request and
        // also gets the JSON content type.
        try {
            String requestString;
            if (isAuthUrl()) {
                endpointUrl = url;
                // On this branch the data argument is ignored, because the body comes from
                // buildBaseRequest.
                requestString = Utils.getGson().toJson(buildBaseRequest());
            } else if (usesPlainJsonUrl()) {
                endpointUrl = url;
                // The data is serialized unchanged by Gson, so a merged HashMap from execute
                // becomes a flat JSON object.
                requestString = Utils.getGson().toJson(data);
            } else {
                // callType becomes the wrapper's method field; execute always passes "post".
                RetailerRequestVo mRequestVo = buildRequestVo(url, callType, data);
                requestString = Utils.getGson().toJson(mRequestVo);
            }
            Utils.logLongDebug("URL: " + url);
            Utils.logLongDebug("request->" + requestString);

            JSONObject jsonRequest = new JSONObject();
            // Whole seconds with "000" appended, so the value reads as milliseconds with the last
            // three digits zeroed: at 12345678 ms it gives "12345" and then "12345000".
            String tsp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            jsonRequest.put("timestamp", tsp.concat("000"));
            // The inner request is embedded as a JSON string, not as a nested object.
            jsonRequest.put("data", requestString);
            Utils.logLongDebug("full request->" + jsonRequest);

            // The whole envelope is encrypted to Base64 and passed as key, while the plain
            // envelope string is passed as the last argument.
            String key = NativeEncryptionUtils.encryptToBase64(BaseApp.getAppContext(), jsonRequest.toString(), NativeEncryptionUtils.APP_NAME.MITRA);

            WebServicesManager manager = new WebServicesManager();
            manager.setEncryptionEnabled(true);
            // The Content-Type entry is put into the map that getHeaders returned, so a subclass
            // that returns the same map each time keeps that header on later calls.
            if (usesPlainJsonUrl() || requiresJsonHeader()) {
                HashMap headerMap = getHeaders();
                headerMap.put("Content-Type", "application/json");
                manager.postRequest(this, endpointUrl, key,
                        headerMap, responseContainerType, new GatewayConsumeResponseVO() {},
                        jsonRequest.toString());
            } else {
                manager.postRequest(this, endpointUrl, key,
                        getHeaders(), responseContainerType, new GatewayConsumeResponseVO() {},
                        jsonRequest.toString());
            }
        } catch (Exception e) {
            // Any exception raised while building, encrypting or posting is reported to a set
            // listener as code "1207" and is never rethrown.
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure("1207");
            }
        }
    }

    // URLs whose data is sent as plain JSON instead of the common consumeAPI request
    private boolean usesPlainJsonUrl() {
        // Full URLs are matched exactly, ignoring case, including host and port; the postpaid
        // payments path is therefore listed once for each of two hosts. This needs url to have
        // been set by execute.
        return url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/tutorials/playlist/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/loanServices/getLoanDetails/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/loanServices/loanRequest/v1")
                || url.equalsIgnoreCase("https://payments.example:8443/MitraApp/jkPaymentServices/postpaidPayments/v1")
                || url.equalsIgnoreCase("https://retailer-gateway.example:8443/MitraApp/jkPaymentServices/postpaidPayments/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/optimusServices/v1/getFlags/v2")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/optimusServices/v1/jump")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/optimusServices/v1/sendMessage")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/bannerMgmtServices/banner/bannerData/v2")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/mitra/core/dth/banners")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/frcServices/v1/getAllTransactions")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/performance/retailer/kpi")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/txnSummaryServices/recharge/transaction/summary/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/deviceverification/userOnDevice/validate/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/deviceverification/userOnDevice/sendOtp/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/deviceverification/userOnDevice/verifyOTPUserOnDevice/v1")
        ;
    }


    // URLs that need an explicit JSON content type header
    private boolean requiresJsonHeader() {
        // Compares endpointUrl rather than url; in every branch of sendRequest both hold the same
        // value. A match only adds the header and does not change the body shape.
        return endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/mpin/change/retailer")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/apbRecharge/sendOtp")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/apbRecharge/validateTransaction")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/apbRecharge/validateOtp")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/internationalroaming/fetchIRApi")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/mpin/reset/sendOtp/v1")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/mpin/reset/verifyOtp/v1")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/apbRecharge/showapbbanner")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/digital-services/olpd/lapu-commission")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/digital-services/olpd/my-account")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/digital-services/razorpay/create-order")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/auto/refill/retailer/consent/fetch/v1")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/auto/refill/retailer/consent/v1")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/digital-services/olpd/check-lapu-transfer-status")

                // Unified Home APIs
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/mitra/core/home/landing")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/mitra/core/dth/features")

                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/mitra-digital-reporting/api/report/my-account")
                || endpointUrl.equalsIgnoreCase("https://api.example:8443/digital-services/razorpay/create-order/refill-repayment")

                // Transaction Log Service
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/mitra/transaction-log-service/fetch/lapu-ledger-transactions")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/mitra/transaction-log-service/fetch/lapu-ledger-transaction-types")

                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/digital-services/olpd/by-transaction")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/promotions/fetch")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/promotions/save-promotions-consent")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/apb/account/save")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/apb/account/fetch")
                || endpointUrl.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/promotions/send")
        ;
    }

    /**
     * Key that onSuccess uses to decrypt the response signature; each subclass supplies its own.
     */
    public abstract String getSignatureKey();

    // Common AUTH URLs, sent with the base request instead of the consumeAPI request
    private boolean isAuthUrl() {
        // A matching URL sends buildBaseRequest's body in sendRequest and bypasses the signature
        // check in onSuccess.
        return url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/action/sendOTP/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/action/verifyOTP/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/action/logout/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/action/forgotPin/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/action/createPin/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/action/loginPin/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/action/sso/login")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/action/generateMPin/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/action/generateMPin/v2")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/action/deletePin/v1")

                // Reset Mpin
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/mpin/reset/verifyOtp/v1")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/retailerTransactionServices/transaction/wrongRecharge/v1")

                || url.equalsIgnoreCase("https://retail-gateway.example:8443/mitra/core/home/landing")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/mitra/core/dth/features")
                ;
    }

    /**
     * Verification applies only to URLs containing the searchROffers path, on any host, and to
     * three exact URLs; every other response goes straight to the listener.
     */
    @Override
    public void onSuccess(BaseResponseVO baseResponseVO) {

        // Responses of these URLs must carry a signature matching their hashcode
        if ((url != null && (url.contains("/rechargeServices/searchROffers")
                || url.equalsIgnoreCase("https://retailer.example:8443/MitraApp/rechargeServices/recharge/subscribeROffer/v1")
                || url.equalsIgnoreCase("https://retailer.example:8443/MitraApp/rechargeServices/v2/recharge/subscribeLAPUOffer")
                || url.equalsIgnoreCase("https://retail-gateway.example:8443/MitraApp/xwfServices/xwf/dataPacks/v1")))) {
            // An auth URL inside the checked set is passed on without verification.
            if (isAuthUrl()) {
                listener.onSuccess(baseResponseVO);
                return;
            }

            // A null response fails with code "50006" before getSignature would be called on it.
            if (baseResponseVO == null) {
                listener.onFailure("50006");
                return;
            }

            String signedHash;
            try {
                signedHash = NumberAmountCrypt.decrypt(baseResponseVO.getSignature(), getSignatureKey());
            } catch (java.security.GeneralSecurityException e) {
                signedHash = null; // a signature that does not decrypt matches no hash
            }
            // The hashcode is turned into text with String.valueOf, so a hashcode of 42 must
            // decrypt to "42", ignoring case; a null signedHash never matches because
            // equalsIgnoreCase(null) returns false, giving "50001".
            if (!String.valueOf(baseResponseVO.getHashcode()).equalsIgnoreCase(signedHash)) {
                listener.onFailure("50001");
                return;
            }
        }
        // Reached by unchecked URLs and by responses that passed the check, but only when a
        // listener is set.
        if (listener != null) {
            listener.onSuccess(baseResponseVO);
        }

    }

    @Override
    public void onError(int i, String s, Object o) {
        // Only the message is forwarded; the code i and the object o are dropped.
        listener.onFailure(s);
    }

    /**
     * Supplies the lowercase strings written into a request's method field; only POST is used
     * here.
     */
    public enum MethodType {

        GET("get"),
        POST("post");
        String requestType;

        MethodType(String requestType) {
            this.requestType = requestType;
        }

        public String getRequestType() {
            return requestType;
        }
    }

    /**
     * Method to prepare the RequestVO
     * Child Classes will override this method and sets its own methodName and methodParams
     *
     * @return request vo
     */
    abstract RetailerRequestVo createRequest();

    /**
     * Method used to build RequestVO with default values rather adding values every time
     *
     * @return request vo
     */
    public RetailerRequestVo buildBaseRequest() {
        // Starts from the subclass's createRequest so its own fields survive, then overwrites
        // action with an empty string and sets device id, version, agent, method "post" and device
        // info.
        RetailerRequestVo mRequestVo = createRequest();
        // parent RequestVO
        mRequestVo.setAction("");
        mRequestVo.setDeviceId(RetailerUtils.getInstance().getDeviceId2());
        // The application is filled in only when the subclass left it empty.
        if (!CommonUtilities.isNotEmpty(mRequestVo.getApplication())) {
            mRequestVo.setApplication("Retailer");
        }
        mRequestVo.setAppVersion(String.valueOf(605));
        mRequestVo.setUserAgent("android");
        mRequestVo.setMethod(MethodType.POST.getRequestType());
        mRequestVo.setAdditionalDeviceInfo(RetailerUtils.getInstance().getDeviceInfoJson());
        return mRequestVo;
    }

    /**
     * Method to get headers available in each child class
     *
     * @return headers
     */
    public abstract HashMap getHeaders();

    /**
     * Method used to execute web services
     *
     * @param url      endPoint url
     * @param data     Pass Vo object / HashMap or JsonObject
     * @param listener OnWebServiceListener
     */
    protected void execute(String url, Object data, com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener listener, Class responseVOContainerType) {

        // Stored first, because sendRequest and both callbacks read these fields.
        this.url = url;
        this.listener = listener;
        BaseApp app = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = app.getRetailerVo(
                app.getUserIdentifier());

        // Any HashMap subclass matches; other data types, including other Map types, skip the
        // merge and are sent unchanged.
        if (data instanceof HashMap) {
            headers = new HashMap();
            String retailerNumber = app.getUserIdentifier();
            headers.put("retailerNumber", retailerNumber);
            if (retailerVo != null) {
                // circleCode is added only when a retailer record exists.
                headers.put("circleCode", retailerVo.getmCircleId());
            }
            // The caller's entries go in last, so a caller key such as circleCode replaces the
            // retailer's value.
            headers.putAll((Map) data);
            sendRequest(url, headers, MethodType.POST.getRequestType(), responseVOContainerType);
            return;
        }
        sendRequest(url, data, MethodType.POST.getRequestType(), responseVOContainerType);
    }
}
