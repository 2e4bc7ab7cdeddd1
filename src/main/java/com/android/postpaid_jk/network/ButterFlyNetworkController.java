/*
 * Builds the JSON bodies for the postpaid onboarding calls and hands each one to the inherited
 * sendRequest along with a response bean class. The calls cover OTP, number search and
 * reservation, plan and pin-code lookups, CAF creation, e-mail OTP, inbox, e-SIM and others. Each
 * request method writes its plain JSON into the shared requestBody field. It then passes
 * encryptIfNeeded of that text as the payload and the plain text as the last argument. getHeaders
 * reads the same requestBody to sign it, adds the JWT from preferences and the analytics values,
 * and draws a new random number for the security field; getSecretKey later returns that number.
 * requestBody, headers and randomNumber are instance state, so two requests on one controller
 * overwrite each other's body and number. Most endpoints are built on baseUrl, but a few use
 * absolute URLs or URLs supplied by the caller.
 */
package com.android.postpaid_jk.network;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.BookYourNumberResponseBean;
import com.android.postpaid_jk.beans.CafGenrationResponseBean;
import com.android.postpaid_jk.beans.CompleteUserButteryFlyDataBean;
import com.android.postpaid_jk.beans.CreateCafBeanResponse;
import com.android.postpaid_jk.beans.ESimPostpaidRequest;
import com.android.postpaid_jk.beans.ESimPostpaidResponse;
import com.android.postpaid_jk.beans.GetOTPResponseBean;
import com.android.postpaid_jk.beans.GetOpertorResponseBean;
import com.android.postpaid_jk.beans.ImageMatchResultResponse;
import com.android.postpaid_jk.beans.InboxRequestBean;
import com.android.postpaid_jk.beans.MasterLobResponseBean;
import com.android.postpaid_jk.beans.OCRResponses;
import com.android.postpaid_jk.beans.PerToPostNumberResponseBean;
import com.android.postpaid_jk.beans.PreToPostBean;
import com.android.postpaid_jk.beans.ReconnectionValidationResponseBean;
import com.android.postpaid_jk.beans.ResponseCombinedJourneyBean;
import com.android.postpaid_jk.beans.ResponseStateCodeBean;
import com.android.postpaid_jk.beans.ResponseTariffPlanBean;
import com.android.postpaid_jk.beans.RespushButterflyResponseBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.inbox.beans.InboxDetailResponseBean;
import com.android.postpaid_jk.inbox.beans.InboxResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PinCodeResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.ResponseOrderButterflyBean;
import com.android.postpaid_jk.number.beans.GetNumbersRequestBean;
import com.android.postpaid_jk.number.beans.ReserveRequestBean;
import com.android.postpaid_jk.number.beans.butteryfly.GetAvailableResponseBean;
import com.android.postpaid_jk.number.beans.butteryfly.ReserverNumberResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.ServerConfig;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.android.postpaid_jk.utils.other.utils.CoreSecurityUtils;
import com.google.gson.Gson;
import com.library.applicationcontroller.AppController;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.network.WebServiceConnector;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ButterFlyNetworkController extends BaseButterflyNetworkController {
    private final String contentTypeHeader = "Content-Type";
    /**
     * getConnectTimeout and getReadTimeout only return these two fields, and nothing in this class
     * changes them after construction.
     */
    private int connectTimeout = 60;
    private final String jsonContentType = "application/json;charset=UTF-8";
    private int readTimeout = 60;
    private String baseUrl;
    /**
     * This map is shared by all requests and never cleared. getHeaders rewrites the same keys on
     * each call, and requestMnpValidation also writes into it, so any key added once stays for
     * later requests on this instance.
     */
    private HashMap headers = new HashMap();
    /**
     * A new value is drawn on every getHeaders call. It is null until getHeaders has run once.
     */
    private String randomNumber;
    /**
     * Holds the plain JSON of the most recent request. Each request method sets it, and getHeaders
     * reads it for signing. It is never reset, so it always keeps the last body assigned.
     */
    private String requestBody;

    public ButterFlyNetworkController(Activity activity) {
        // The base URL prefix is the source the host hands to MyApplication.initialize (the eCAF
        // postpaid URL); it is read only once, at construction time.
        this.baseUrl = MyApplication.getInstance().getSourceChannel();
        // activity is the base-class field that getHeaders uses to open preferences and
        // encryptIfNeeded uses for native encryption.
        this.activity = activity;
    }

    /**
     * Returns the UUID from the most recent getHeaders call, which is the value that call's
     * securityField was derived from.
     */
    @Override
    public String getSecretKey() {
        LogUtils.debug("AndroidUtils", "Random Number requested");
        return randomNumber;
    }

    /**
     * When AppUtils reports the feature as disabled, the body goes out as plain JSON. Otherwise it
     * is natively encrypted for the ECAF app and Base64-encoded. Every request method sends its
     * payload through here, while the unencrypted text still travels separately as sendRequest's
     * last argument.
     */
    private String encryptIfNeeded(String plain) {
        if (AppUtils.isFeatureDisabled()) {
            return plain;
        }
        return NativeEncryptionUtils.encryptToBase64(activity, plain, NativeEncryptionUtils.APP_NAME.ECAF);
    }

    @Override
    protected int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    protected int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Rebuilds the shared map on each call. The JWT comes from the eCaf_prefs store. The signature
     * of the current requestBody goes out under three header spellings. The analytics values are
     * merged with putAll, which replaces any key of the same name set above.
     */
    @Override
    protected HashMap getHeaders(String url) {
        headers.put("User-Agent", "android");
        headers.put("Content-Type", "application/json;charset=UTF-8");
        String accessToken = MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE).getString("jwt_token");
        headers.put("x-access-token", accessToken);
        headers.put("Content-Type", "application/json;charset=UTF-8");
        // When there is no body yet, the signature headers are skipped, and any signature headers
        // left from an earlier call stay in the map.
        if (requestBody != null) {
            String signature = CoreSecurityUtils.generateSignature(requestBody);
            headers.put("request_signature", signature);
            headers.put("request-signature", signature);
            headers.put("requestsignature", signature);
        }
        headers.putAll(AppController.createAnalyticsParams("Mitra-App",
                MyApplication.getInstance().getCustomerName(), MyApplication.getInstance().getSimNumber(), MyApplication.getInstance().journeyType));
        // The UUID is stored in randomNumber so that getSecretKey can return the value this
        // securityField came from.
        randomNumber = UUID.randomUUID().toString();
        headers.put("securityField", CoreSecurityUtils.generateSecurityField(randomNumber));

        return headers;
    }

    /**
     * Copies session values into the bean's TransactionMasterRef: the mobile number into
     * quoteItemId, the client secret into leadId and the client id into cartId. The ref must
     * already exist; createCaf creates it first when it is missing.
     */
    private static void fillTransactionRef(CompleteUserButteryFlyDataBean completeUserButteryFlyDataBean) {
        completeUserButteryFlyDataBean.getTransactionMasterRef().setQuoteItemId(MyApplication.getInstance().getMobileNumber());
        completeUserButteryFlyDataBean.getTransactionMasterRef().setLeadId(MyApplication.getInstance().getClientSecret());
        completeUserButteryFlyDataBean.getTransactionMasterRef().setCartId(MyApplication.getInstance().getClientId());
    }

    /**
     * Unlike most calls here, the URL comes from the postpaid request's ecafCommonsUrl, not from
     * baseUrl. A JSONException while filling the body is only printed, so the request still goes
     * out with whatever fields were added before it.
     */
    public void parseImage(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String interactionId, String frontImageType, String backImageType, String documentType) {
        JSONObject object = new JSONObject();
        try {
            object.put("interactionId", interactionId);
            object.put("frontImageType", frontImageType);
            object.put("backImageType", backImageType);
            object.put("documentType", documentType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = object.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, MyApplication.getInstance().getPosPaidRequest().getEcafCommonsUrl() + "/api/v2/image/parse-image", encryptIfNeeded(requestBody), iWebServiceListener, OCRResponses.class, requestBody);
    }

    /**
     * Only the msisdn is sent. A JSONException from put reaches the caller instead of being caught
     * here.
     */
    public void requestOtp(RequestConfig requestConfig, String msisdn, IWebServiceListener iWebServiceListener, Context context) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msisdn", msisdn);
        requestBody = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.otpGenerationUrl(), encryptIfNeeded(requestBody), iWebServiceListener, GetOTPResponseBean.class, requestBody);
    }

    public void requestOrder(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String appName, String orderId, String submittingChannel) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appName", appName);
        jsonObject.put("orderId", orderId);
        // submittingChannel is added only when a value is given, so a null leaves the key out of
        // the body.
        if (submittingChannel != null)
            jsonObject.put("submittingChannel", submittingChannel);

        requestBody = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.devicePlanDetailsUrl(), encryptIfNeeded(requestBody), iWebServiceListener, ResponseOrderButterflyBean.class, requestBody);
    }

    /**
     * Both pre-to-post checks serialize the same bean with Gson and differ only in endpoint: this
     * one uses checkNumberUrl and requestPreToPostNumberAlt uses checkNumberV2Url.
     */
    public void requestPreToPostNumber(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, PreToPostBean preToPostBean, Context context) throws JSONException {
        Gson gson = new Gson();
        requestBody = gson.toJson(preToPostBean).toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.checkNumberUrl(), encryptIfNeeded(requestBody), iWebServiceListener, PerToPostNumberResponseBean.class, requestBody);
    }

    public void requestPreToPostNumberAlt(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, PreToPostBean preToPostBean, Context context) throws JSONException {
        Gson gson = new Gson();
        requestBody = gson.toJson(preToPostBean).toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.checkNumberV2Url(), encryptIfNeeded(requestBody), iWebServiceListener, PerToPostNumberResponseBean.class, requestBody);
    }

    /**
     * Posts to the absolute reconnectEligibilityUrl, not to baseUrl, with type fixed to mnp and
     * productType fixed to postpaid. The Content-Type written here is the same value that
     * getHeaders sets again.
     */
    public void requestMnpValidation(RequestConfig requestConfig, String mobileNumber, IWebServiceListener iWebServiceListener) {
        headers.put(contentTypeHeader, jsonContentType);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msisdn", mobileNumber);
            jsonObject.put("type", "mnp");
            jsonObject.put("productType", "postpaid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, ServerConfig.reconnectEligibilityUrl, encryptIfNeeded(requestBody), iWebServiceListener, ReconnectionValidationResponseBean.class, requestBody);
    }

    public void reserveNumber(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String number, String storeId, Context context, String viewId) {
        ReserveRequestBean reserveRequestBean = new ReserveRequestBean();
        reserveRequestBean.setNumber(number);
        reserveRequestBean.setStoreId(storeId);
        // lrStatus is always sent as the fixed value 12; the caller supplies the number, store and
        // view.
        reserveRequestBean.setLrStatus("12");
        reserveRequestBean.setViewId(viewId);
        Gson gson = new Gson();
        requestBody = gson.toJson(reserveRequestBean).toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.reserveNumberUrl(), encryptIfNeeded(requestBody), iWebServiceListener, ReserverNumberResponseBean.class, requestBody);
    }

    public void requestTariffPlan(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String billPlanId, Context context) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("billPlanId", billPlanId);

        requestBody = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.tariffDetailsUrl(), encryptIfNeeded(requestBody), iWebServiceListener, ResponseTariffPlanBean.class, requestBody);
    }

    public void requestPinCodeDetails(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String pinCode, Context context) throws JSONException {
        // The revamp flag is read once and drives both the body and the endpoint. When it is true,
        // the agent pin code from getConnectionId is added and pincodeDetailsUrl(true) is used, so
        // the body and URL always agree within one call.
        boolean IsRevampEnabled = MyApplication.getInstance().getPosPaidRequest().isPincodeRevampEnabled();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userPincode", pinCode);
        if (IsRevampEnabled) {
            jsonObject.put("agentPincode", MyApplication.getInstance().getConnectionId());
        }

        requestBody = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.pincodeDetailsUrl(IsRevampEnabled), encryptIfNeeded(requestBody), iWebServiceListener, PinCodeResponseBean.class, requestBody);
    }

    public void requestRespush(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String cafNumber) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cafNumber", cafNumber);
        requestBody = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.rejectedOrdersUrl(), encryptIfNeeded(requestBody), iWebServiceListener, RespushButterflyResponseBean.class, requestBody);
    }

    public void requestBookNumber(RequestConfig requestConfig, String msisdn, String storeId, String viewId, String circleId, IWebServiceListener iWebServiceListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msisdn", msisdn);
        jsonObject.put("storeId", storeId);
        jsonObject.put("viewId", viewId);
        jsonObject.put("circleId", circleId);


        requestBody = jsonObject.toString();
        // Unlike the calls around it, the path here is the field bookNumberStatusPath, not a
        // ServerConfig method.
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.bookNumberStatusPath, encryptIfNeeded(requestBody), iWebServiceListener, BookYourNumberResponseBean.class, requestBody);
    }

    public void requestCafGeneration(RequestConfig requestConfig, String interactionId, IWebServiceListener iWebServiceListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("interactionId", interactionId);
        requestBody = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.createCafUrl(), encryptIfNeeded(requestBody), iWebServiceListener, CafGenrationResponseBean.class, requestBody);
    }

    public void validateCombinedJourney(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String interactionId, String billPlanBrand, String parentMsisdn) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("interactionId", interactionId);
        jsonObject.put("billPlanBrand", billPlanBrand);
        jsonObject.put("parentMsisdn", parentMsisdn);
        // isHomesJourney is the result of ModuleUtils.isRetailHomesFlow and is sent as a JSON
        // boolean, not a string.
        jsonObject.put("isHomesJourney", ModuleUtils.isRetailHomesFlow());

        requestBody = jsonObject.toString();
        // This endpoint path is hard-coded here rather than taken from ServerConfig.
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + "/ecafPostpaid/v1/combinedJourney/validate", encryptIfNeeded(requestBody), iWebServiceListener, ResponseCombinedJourneyBean.class, requestBody);
    }

    public void createCaf(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, CompleteUserButteryFlyDataBean completeUserButteryFlyDataBean, Context context) {

        // The ref is touched only when client secret, client id and mobile number are all
        // non-null. With all three set, a null ref becomes a new filled ref, and an existing ref
        // has its three fields overwritten. If any of the three is null, the bean is sent as it
        // came in.
        if (completeUserButteryFlyDataBean.getTransactionMasterRef() == null && MyApplication.getInstance().getClientSecret() != null && MyApplication.getInstance().getClientId() != null && MyApplication.getInstance().getMobileNumber() != null) {
            completeUserButteryFlyDataBean.setTransactionMasterRef(new TransactionMasterRef());
            fillTransactionRef(completeUserButteryFlyDataBean);
        } else if (completeUserButteryFlyDataBean.getTransactionMasterRef() != null && MyApplication.getInstance().getClientSecret() != null && MyApplication.getInstance().getClientId() != null && MyApplication.getInstance().getMobileNumber() != null) {
            fillTransactionRef(completeUserButteryFlyDataBean);
        }

        Gson gson = new Gson();
        requestBody = gson.toJson(completeUserButteryFlyDataBean).toString();
        // Only the request marker is written to the error log, not the body.
        Log.e("MILESTONE_JK10_REQUEST", "executeCreateCafRequest");
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.createOrderUrl(), encryptIfNeeded(requestBody), iWebServiceListener, CreateCafBeanResponse.class, requestBody);
    }

    /**
     * The baseUrl parameter shadows the field, so this call goes to the caller's host plus the
     * send-email-OTP path. Any throwable, including a JSONException from put, is rethrown
     * unchanged through sneakyThrow without a throws clause.
     */
    public void requestEmailForCaf(RequestConfig requestConfig, String baseUrl, String emailId, String cafNumber, IWebServiceListener iWebServiceListener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", emailId);
            jsonObject.put("cafNumber", cafNumber);
            requestBody = jsonObject.toString();
            sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.sendEmailOtpUrl(), encryptIfNeeded(requestBody), iWebServiceListener, BaseESLResponse.class, requestBody);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Host handling matches requestEmailForCaf: the baseUrl argument, not the field, prefixes the
     * validate path, and failures are rethrown unchanged.
     */
    public void verifyEmailOtp(RequestConfig requestConfig, String baseUrl, String emailId, String otp, String cafNumber, IWebServiceListener iWebServiceListener) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", emailId);
            jsonObject.put("otp", otp);
            jsonObject.put("cafNumber", cafNumber);
            requestBody = jsonObject.toString();
            sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.validateEmailOtpUrl(), encryptIfNeeded(requestBody), iWebServiceListener, BaseESLResponse.class, requestBody);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public void requestEsimPostpaid(RequestConfig requestConfig, ESimPostpaidRequest eSimPostpaidRequest, IWebServiceListener iWebServiceListener) {
        {
            Gson gson = new Gson();
            try {
                // The Gson output is parsed again into a JSONObject before it is stored, and a
                // failure there is logged rather than thrown.
                requestBody = new JSONObject(gson.toJson(eSimPostpaidRequest)).toString();
            } catch (Exception e) {
                LogUtils.error("AndroidUtils", "Exception in executeEsimRequest request :: ", e);
            }
            sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.esimDownloadUrl(), encryptIfNeeded(requestBody), iWebServiceListener, ESimPostpaidResponse.class, requestBody);
        }
    }

    /**
     * The body carries interactionId with stateName, whereas NetworkController.requestStateCode
     * sends a pinCode to a different host.
     */
    public void requestStateCode(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String interactionId, String stateName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("interactionId", interactionId);
            jsonObject.put("stateName", stateName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.fetchStateCodeUrl(), encryptIfNeeded(requestBody), iWebServiceListener, ResponseStateCodeBean.class, requestBody);
    }

    public void requestAvailableNumbers(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String searchCriteriaType, String searchCriteriaValue, String isVanity, String isFree, boolean preBook, String storeId, Context context) {
        GetNumbersRequestBean getNumbersRequestBean = new GetNumbersRequestBean();
        getNumbersRequestBean.setSearchCriteriaType(searchCriteriaType);
        getNumbersRequestBean.setSearchCriteriaValue(searchCriteriaValue);
        getNumbersRequestBean.setIsVanity(isVanity);
        getNumbersRequestBean.setIsFree(isFree);
        // preBook is set on the bean as a boolean, while isVanity and isFree are passed as
        // strings; Gson writes each field from the bean.
        getNumbersRequestBean.setPreBook(preBook);
        getNumbersRequestBean.setStoreId(storeId);
        Gson gson = new Gson();
        requestBody = gson.toJson(getNumbersRequestBean).toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.availableNumbersUrl(), encryptIfNeeded(requestBody), iWebServiceListener, GetAvailableResponseBean.class, requestBody);
    }

    public void requestImageMatchResult(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String interactionId, String imageSameAsPoa) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("interactionId", interactionId);
        jsonObject.put("imageSameAsPOA", imageSameAsPoa);
        jsonObject.put("lob", "Postpaid");
        requestBody = jsonObject.toString();
        // The URL prefix is MyApplication's getAlternateNumber, and lob is fixed to Postpaid.
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, MyApplication.getInstance().getAlternateNumber() + "/api/v2/image/nonAadhaar/imageResult", encryptIfNeeded(requestBody), iWebServiceListener, ImageMatchResultResponse.class, requestBody);
    }

    public void requestInboxDetail(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String orderId, Context context) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);


        requestBody = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.cafInboxDetailsUrl(), encryptIfNeeded(requestBody), iWebServiceListener, InboxDetailResponseBean.class, requestBody);
    }

    /**
     * Here baseUrl is the full endpoint and no ServerConfig path is appended, so the caller must
     * pass the complete URL. A failure in the JSON round trip is only logged, as in
     * requestEsimPostpaid.
     */
    public void requestInbox(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, InboxRequestBean inboxRequestBean, String baseUrl) {
        Gson gson = new Gson();
        try {
            requestBody = new JSONObject(gson.toJson(inboxRequestBean)).toString();
        } catch (Exception e) {
            LogUtils.error("AndroidUtils", "Exception in executeInboxRequest request :: ", e);
        }

        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl, encryptIfNeeded(requestBody), iWebServiceListener, InboxResponseBean.class, requestBody);
    }

    public void requestMasterLob(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, Context context) throws JSONException {
        // showErrorDialog is turned off for this lookup and nothing in this class turns it back
        // on, so it stays off for later requests made through the same controller.
        showErrorDialog = false;
        JSONObject jsonObject = new JSONObject();
        // A fixed msisdn is sent, not the user's number.
        jsonObject.put("msisdn", "9999999999");
        requestBody = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.lovFetchAllUrl(), encryptIfNeeded(requestBody), iWebServiceListener, MasterLobResponseBean.class, requestBody);
    }

    public void requestOperator(RequestConfig requestConfig, String mobileNumber, IWebServiceListener iWebServiceListener, Context context) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobileNumber", mobileNumber);
        requestBody = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + ServerConfig.mnpDetailsUrl(), encryptIfNeeded(requestBody), iWebServiceListener, GetOpertorResponseBean.class, requestBody);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so callers need no throws clause.
        // The cast is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(th) and satisfy the
        // compiler's flow checks.
        throw (T) thrown;
    }
}
