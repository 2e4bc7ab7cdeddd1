/*
 * Builds and posts the postpaid OTP, POS image and referee validation requests through the
 * inherited sendRequest. Each public send method fills a request object, picks a URL from a base
 * held by MyApplication plus a ServerConfig path, and sets the otpRequired flag before calling
 * sendRequest with the expected response class. The OTP beans take their IDs from the caller and
 * their coordinates from the WatermarkDetailsImageBean singleton. The overrides give the base
 * class the headers, the timeouts and that flag. Because the headers map and otpRequired are
 * instance fields shared by all calls, the flag always reflects the most recent send method.
 */
package com.android.postpaid_jk.network;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.MessageTemplateFiller;
import com.android.postpaid_jk.beans.ValidatePosImageRequestBean;
import com.android.postpaid_jk.beans.ValidatePostpaidPosImageResponse;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ID;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.OtpRequestBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.OtpResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.ServerConfig;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.other.utils.CoreSecurityUtils;
import com.library.applicationcontroller.model.ValidateRefreeRequest;
import com.library.applicationcontroller.network.WebServiceConnector;
import com.library.applicationcontroller.network.constants.Constant;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OrionNetworkController extends BaseOrionNetworkController {


    /**
     * Key and value pairs put into the shared headers map each time getHeaders runs.
     */
    private final String contentTypeKey = "Content-Type";
    private final String jsonContentType = "application/json;charset=UTF-8";
    private final String userAgentKey = "User-Agent";
    private final String androidAgent = "android";
    private final String accessTokenKey = "x-access-token";
    private final String appNameKey = "appName";
    private final String appVersionKey = "appVersion";
    private final String circleKey = "circle";
    private final String tokenHeaderKey = "token_header";
    /**
     * Returned unchanged by getConnectTimeout and getReadTimeout; the unit is whatever the base
     * class applies to them.
     */
    private final int connectTimeout = 60;
    private final int readTimeout = 60;
    /**
     * A new random UUID is made whenever getHeaders signs a non-empty body, and securityField is
     * derived from it, so each signed header set carries a different value.
     */
    private String requestNonce;
    /**
     * Every public send method sets this before sendRequest and isEncryptionEnabled returns it.
     * The value that counts is the one left by the last method called on this instance: true for
     * email, CAF, activation, POS image and referee requests, and false for plan change, device
     * and store OTPs.
     */
    private boolean otpRequired;

    /**
     * One map is reused for every request: getHeaders overwrites keys with put but never clears,
     * so an entry such as the signature headers stays from an earlier call when a later call does
     * not write it.
     */
    private HashMap headers;
    private FetchLocationWrapper locationWrapper;

    /**
     * Uses the same eCaf_prefs private preferences file as ProcessResponseVO; the activity is kept
     * in the inherited field and also handed to the FetchLocationWrapper.
     */
    public OrionNetworkController(Activity activity) {
        headers = new HashMap();
        this.activity = activity;
        this.sharedPrefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE);
        locationWrapper = new FetchLocationWrapper(this.activity);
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
    protected HashMap getHeaders(String serviceName) {

        headers.put (userAgentKey, androidAgent);
        headers.put (contentTypeKey, jsonContentType);
        headers.put(accessTokenKey, MyApplication.getInstance().getPosPaidRequest().getRetailerToken());
        // Signing happens only when the inherited requestBody is non-empty; validateReferee is the
        // method in this class that assigns it.
        if (!TextUtils.isEmpty(requestBody)) {
            // The same signature is written under three key spellings, each computed by a separate
            // generateRequestSignature call on the same body.
            headers.put("request_signature", CoreSecurityUtils.generateRequestSignature(requestBody));
            headers.put("request-signature", CoreSecurityUtils.generateRequestSignature(requestBody));
            headers.put("requestsignature", CoreSecurityUtils.generateRequestSignature(requestBody));
            requestNonce = UUID.randomUUID().toString();
            headers.put("securityField", CoreSecurityUtils.generateSecurityField(requestNonce));
        }


        // appName, appVersion and circle are added only when the request object exists and has an
        // app name; the app version is the one the host stores for the SDK's headers (as ButterFlyNetworkController sends it).
        if (MyApplication.getInstance().getPosPaidRequest() != null && MyApplication.getInstance().getPosPaidRequest().getAppName() != null) {
            headers.put (appNameKey, MyApplication.getInstance().getPosPaidRequest().getAppName());
            headers.put (appVersionKey, MyApplication.getInstance().getCustomerName());
            headers.put (circleKey, MyApplication.getInstance().getSimNumber());

        }

        // For example, an Aadhaar journey sends kycJourneyType EKYC and any other journey sends
        // DKYC; this header is written whether or not the appName check above passed.
        String kycJourneyType = MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() ? "EKYC" : "DKYC";
        headers.put("kycJourneyType", kycJourneyType);

        return headers;
    }

    @Override
    boolean isEncryptionEnabled() {
        return otpRequired;
    }


    /**
     * Posts an activation OTP request to the nonAadhaarOtpPathV2 endpoint. otpRequired is cleared
     * before the bean is filled and set to true afterwards, so the request goes out with the flag
     * true even when filling throws. Any exception inside the try, for example from the watermark
     * location lookup, is swallowed and the partly filled bean is still sent. Unlike the other OTP
     * methods, coordinates are converted with String.valueOf rather than AppUtils.formatAmount,
     * and lang is also set.
     */
    public void sendActivationOtp(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String channelId,
                                  String operationType, String otpType, String otp, String msisdn, String storeId,
                                  String interactionId, String parentName, String packageName, String childNumber,
                                  String planCharge, String lang, String alternateNumber) {
        OtpRequestBean request = new OtpRequestBean();


        otpRequired = false;
        try {
            ID id = new ID();
            id.setInteractionId(interactionId);
            id.setOtpType(otpType);
            request.setId(id);
            request.setMsisdn(channelId);
            request.setOperationType(operationType);
            request.setPlanName(packageName);
                request.setChannel(alternateNumber);


            request.setChildMsisdn(childNumber);

            request.setLatitude(String.valueOf(WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLatitude()));
            request.setLongitude(String.valueOf(WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLongitude()));
            request.setSelectedMsisdn(msisdn);
            request.setStoreId(storeId);
            request.setCustomerName(parentName);
            request.setChildName(parentName);
            request.setPlanCharge(planCharge);
            request.setLang(lang);
            if (otp != null) {
                request.setOtp(otp);
            }
        } catch (Exception e) {

        }
        otpRequired = true;

        // lob is fixed to postpaid and set outside the try, so it is present even when the fields
        // above fail.
        request.setLob("postpaid");

        // Built outside the try, so the template values reach the request even when the try block
        // stops early.
        MessageTemplateFiller messageTemplateFiller = new MessageTemplateFiller();
        messageTemplateFiller.setActivationMsisdn(msisdn);
        messageTemplateFiller.setChildMobile(childNumber);
        messageTemplateFiller.setChildName(parentName);
        messageTemplateFiller.setPlanCharge(planCharge);
        messageTemplateFiller.setCustomerName(parentName);
        messageTemplateFiller.setParentMobile(channelId);
        request.setMessageTemplateFillers(messageTemplateFiller);

        // The base comes from MyApplication.getAlternateNumber and the path from ServerConfig;
        // plain concatenation adds no separator, so any slash must already be part of one of them.
        String sendActivationOtpUrl = MyApplication.getInstance().getAlternateNumber() + ServerConfig.nonAadhaarOtpPathV2;
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, sendActivationOtpUrl, request, iWebServiceListener, OtpResponseBean.class);

    }

    /**
     * Posts an email OTP request, with otpRequired set to true before building. The caller
     * supplies lob and operationType, and only the activation msisdn goes into the template
     * filler. Because the filler and email are set after the location lookup inside the try, an
     * exception there leaves them unset while the request is still sent.
     */
    public void sendEmailOtp(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String emailId,
                             String interactionId, String otp, String otpType,
                             String lob, String operationType, String msisdn) {
        OtpRequestBean request = new OtpRequestBean();
        otpRequired = true;
        try {
            ID id = new ID();
            id.setInteractionId(interactionId);
            id.setOtpType(otpType);
            request.setId(id);
            MessageTemplateFiller messageTemplateFiller = new MessageTemplateFiller();
            messageTemplateFiller.setActivationMsisdn(msisdn);

            request.setLatitude(AppUtils.formatAmount(WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLatitude()));
            request.setLongitude(AppUtils.formatAmount(WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLongitude()));

            request.setEmail(emailId);

            request.setMessageTemplateFillers(messageTemplateFiller);


            request.setLob(lob);
            request.setOperationType(operationType);
            if (otp != null) {
                request.setOtp(otp);
            }

        } catch (Exception e) {

        }

        // Uses the same alternate-number base as the activation OTP but the emailOtpOperationsPath
        // endpoint.
        String sendEmailOtpUrl = MyApplication.getInstance().getAlternateNumber() + ServerConfig.emailOtpOperationsPath;
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, sendEmailOtpUrl, request, iWebServiceListener, OtpResponseBean.class);

    }

    /**
     * Posts a plan change OTP request with otpRequired false. Unlike the activation variant it
     * carries no lob, lang, channel or template filler, and it uses the channel id base with
     * nonAadhaarOtpPath.
     */
    public void sendPlanChangeOtp(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String channelId,
                                  String operationType, String otpType, String otp, String msisdn, String storeId,
                                  String interactionId, String parentName, String packageName, String childNumber,
                                  String planCharge) {
        OtpRequestBean request = new OtpRequestBean();
        otpRequired = false;
        try {
            ID id = new ID();
            id.setInteractionId(interactionId);
            id.setOtpType(otpType);
            request.setId(id);
            request.setMsisdn(channelId);
            request.setOperationType(operationType);
            request.setPlanName(packageName);

            request.setChildMsisdn(childNumber);

            request.setLatitude(AppUtils.formatAmount(WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLatitude()));
            request.setLongitude(AppUtils.formatAmount(WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLongitude()));
            request.setSelectedMsisdn(msisdn);
            request.setStoreId(storeId);
            request.setCustomerName(parentName);
            request.setChildName(parentName);
            request.setPlanCharge(planCharge);
            if (otp != null) {
                request.setOtp(otp);
            }
        } catch (Exception e) {

        }

        String sendPlanChangeOtpUrl = MyApplication.getInstance().getChannelId() + ServerConfig.nonAadhaarOtpPath;
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, sendPlanChangeOtpUrl, request, iWebServiceListener, OtpResponseBean.class);

    }

    /**
     * Posts a device OTP request with otpRequired false. Besides the id, the channel msisdn and
     * the coordinates, it adds only the device and selected numbers and, when one is given, the
     * OTP.
     */
    public void sendDeviceOtp(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String channelId,
                              String operationType, String otpType, String otp, String msisdn,
                              String interactionId, String deviceNumber) {
        OtpRequestBean request = new OtpRequestBean();
        otpRequired = false;
        try {
            ID id = new ID();
            id.setInteractionId(interactionId);
            id.setOtpType(otpType);
            request.setId(id);
            request.setMsisdn(channelId);
            request.setOperationType(operationType);

            request.setLatitude(AppUtils.formatAmount(WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLatitude()));
            request.setLongitude(AppUtils.formatAmount(WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLongitude()));
            request.setDeviceMsisdn(deviceNumber);
            request.setSelectedMsisdn(msisdn);
            if (otp != null) {
                request.setOtp(otp);
            }

        } catch (Exception e) {

        }

        // Defaults to otpOperationsPath; when the current request's disableOtpOperation() is true,
        // the plain otpPath is used instead, both on the channel id base.
        String sendDeviceOtpUrl = MyApplication.getInstance().getChannelId() + ServerConfig.otpOperationsPath;

        if (MyApplication.getInstance().getPosPaidRequest().disableOtpOperation()) {
            sendDeviceOtpUrl = MyApplication.getInstance().getChannelId() + ServerConfig.otpPath;
        }
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, sendDeviceOtpUrl, request, iWebServiceListener, OtpResponseBean.class);

    }
    /**
     * Posts a CAF OTP request with otpRequired true; the CAF number travels in the template
     * filler, lob comes from the caller, and the URL is the alternate-number base plus
     * otpOperationsV2Path.
     */
    public void sendCafOtp(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String channelId, String lob,
                           String operationType, String otpType, String otp, String msisdn, String interactionId,
                           String deviceNumber, String cafNumber) {
        OtpRequestBean request = new OtpRequestBean();
        otpRequired = true;
        try {
            ID id = new ID();
            id.setInteractionId(interactionId);
            id.setOtpType(otpType);
            request.setId(id);
            request.setMsisdn(channelId);
            request.setOperationType(operationType);


            MessageTemplateFiller messageTemplateFiller = new MessageTemplateFiller();
            messageTemplateFiller.setcafNumber(cafNumber);
            request.setMessageTemplateFillers(messageTemplateFiller);

            request.setLatitude(AppUtils.formatAmount(WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLatitude()));
            request.setLongitude(AppUtils.formatAmount(WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLongitude()));

            request.setDeviceMsisdn(deviceNumber);
            request.setSelectedMsisdn(msisdn);
            request.setLob(lob);
            if (otp != null) {
                request.setOtp(otp);
            }

        } catch (Exception e) {

        }
        String sendCafOtpUrl = MyApplication.getInstance().getAlternateNumber() + ServerConfig.otpOperationsV2Path;

        if (MyApplication.getInstance().getPosPaidRequest().disableOtpOperation()) {
            sendCafOtpUrl = MyApplication.getInstance().getAlternateNumber() + ServerConfig.otpOperationsV2Path;
        }
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, sendCafOtpUrl, request, iWebServiceListener, OtpResponseBean.class);

    }
    /**
     * Builds the same bean as sendPlanChangeOtp, with otpRequired false, but picks its URL like
     * sendDeviceOtp: otpOperationsPath normally and otpPath when disableOtpOperation() is true.
     */
    public void sendStoreOtp(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String channelId,
                             String operationType, String otpType, String otp, String msisdn, String storeId,
                             String interactionId, String parentName, String packageName, String childNumber,
                             String planCharge) {
        OtpRequestBean request = new OtpRequestBean();
        otpRequired = false;
        try {
            ID id = new ID();
            id.setInteractionId(interactionId);
            id.setOtpType(otpType);
            request.setId(id);
            request.setMsisdn(channelId);
            request.setOperationType(operationType);

            request.setPlanName(packageName);

            request.setChildMsisdn(childNumber);

            request.setLatitude(AppUtils.formatAmount(WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLatitude()));
            request.setLongitude(AppUtils.formatAmount(WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLongitude()));

            request.setSelectedMsisdn(msisdn);
            request.setStoreId(storeId);
            request.setCustomerName(parentName);
            request.setChildName(parentName);
            request.setPlanCharge(planCharge);
            if (otp != null) {
                request.setOtp(otp);
            }
        } catch (Exception e) {

        }

        String sendDeviceOtpUrl = MyApplication.getInstance().getChannelId() + ServerConfig.otpOperationsPath;

        if (MyApplication.getInstance().getPosPaidRequest().disableOtpOperation()) {
            sendDeviceOtpUrl = MyApplication.getInstance().getChannelId() + ServerConfig.otpPath;
        }
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, sendDeviceOtpUrl, request, iWebServiceListener, OtpResponseBean.class);

    }

    /**
     * Asks the ecaf commons service to validate the POS image for an interaction, with otpRequired
     * true.
     */
    public void validatePosImage(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String interactionId, String posOnBoardingInteractionId) {
        ValidatePosImageRequestBean request = new ValidatePosImageRequestBean();
        request.setInteractionId(interactionId);
        request.setPosOnboardingInteractionId(posOnBoardingInteractionId);
        otpRequired = true;

        // The validations path is used only when POS onboarding is enabled and
        // CommonUtilities.isNotBlank accepts posOnBoardingInteractionId. For example, onboarding
        // enabled with an id that isNotBlank rejects falls back to posAndUserImageValidatePath.
        // Both URLs share the getEcafCommonsUrl base.
        String validatePosImageUrl = MyApplication.getInstance().getPosPaidRequest().enablePosOnBoarding() && CommonUtilities.isNotBlank(posOnBoardingInteractionId) ?
                MyApplication.getInstance().getPosPaidRequest().getEcafCommonsUrl() + ServerConfig.posAndUserImageValidationsPath : MyApplication.getInstance().getPosPaidRequest().getEcafCommonsUrl() + ServerConfig.posAndUserImageValidatePath;

        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, validatePosImageUrl, request, iWebServiceListener, ValidatePostpaidPosImageResponse.class);

    }


    /**
     * Validates a referee's name, mobile and ID details with otpRequired true. Unlike the OTP
     * methods it also writes the inherited requestBody, so getHeaders can sign this exact JSON.
     */
    public void validateReferee(String firstName, String lastName, String mobileNumber, String idNumber, IWebServiceListener iWebServiceListener, String idType, RequestConfig requestConfig) {
        otpRequired = true;
        ValidateRefreeRequest validateRefreeRequest = new ValidateRefreeRequest(firstName, lastName, mobileNumber, idNumber, idType);
        try {
            // The Gson output is parsed into a JSONObject and serialized again; if that throws
            // JSONException, requestBody keeps its previous value and the request is still sent.
            requestBody = new JSONObject(NonAadhaarCustomerRelationForm.getGson().toJson(validateRefreeRequest)).toString();
        } catch (JSONException e) {
        }
        // refereeValidateUrl is a full constant and takes no base URL from MyApplication.
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, Constant.refereeValidateUrl, validateRefreeRequest, iWebServiceListener, OtpResponseBean.class);
    }
}
