/*
 * Builds JSON request bodies and HTTP headers for the prepaid onboarding back end and passes each
 * request to the inherited sendRequest, together with a listener and the class the response should
 * be parsed into. Most public methods follow the same steps: fill a bean or a JSONObject,
 * serialize it with Utils.getGson(), keep the text in requestBody, set a request tag, then call
 * sendRequest with an endpoint constant. createHeaders, which overrides the base class, signs
 * requestBody and creates a fresh sessionId, and getEncryptionKey returns that sessionId. The OTP
 * entry points all lead into the private builders; most of them go through dispatchOtp, which
 * picks a builder from the device-lock state and the sim-swap flag. Each createInstance call
 * returns a new object, and headers, requestBody, timeoutMillis and cafType live on that object
 * across calls.
 */
package com.zalmevex.agilelabs.prepaid.network;

import android.location.Location;

import com.zalmevex.agilelabs.basedata.bean.CheckNetworkCircleRequest;
import com.zalmevex.agilelabs.basedata.bean.CheckNetworkCircleResponse;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.prepaid.model.AppReqParameter;
import com.zalmevex.agilelabs.prepaid.model.ESimPrepaidRequest;
import com.zalmevex.agilelabs.prepaid.model.ESimPrepaidResponse;
import com.zalmevex.agilelabs.prepaid.model.FaultySimCheckResponse;
import com.zalmevex.agilelabs.prepaid.model.ParseAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.model.PhotoDedupeRequest;
import com.zalmevex.agilelabs.prepaid.model.PhotoDedupeResponse;
import com.zalmevex.agilelabs.prepaid.model.ReconnectJourneyOperatorInfoRequest;
import com.zalmevex.agilelabs.prepaid.model.ResponseCYNNumbers;
import com.zalmevex.agilelabs.prepaid.model.ResponseCYNReserveNumber;
import com.zalmevex.agilelabs.prepaid.model.ResponseSearchCYNNumberVO;
import com.zalmevex.agilelabs.prepaid.model.SimSwapNumberResponseBean;
import com.zalmevex.agilelabs.prepaid.model.SimSwapSmsTemplateRequest;
import com.zalmevex.agilelabs.prepaid.model.SimSwapSmsTemplateResponseBean;
import com.zalmevex.agilelabs.prepaid.model.appdata.AppDataResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.cafgen.CafGenResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.checkeligibilty.CheckEligibiltyWrapper;
import com.zalmevex.agilelabs.prepaid.model.esimotp.EmailOtpRequestBean;
import com.zalmevex.agilelabs.prepaid.model.esimotp.VerifyEmailOtpRequestBean;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.FaceValidationResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.ocr.OCRResponse;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.CommonsOtpWrapper;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.OtpRequestBean;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.OtpWrapper;
import com.zalmevex.agilelabs.prepaid.model.pincode.PincodeWrapper;
import com.zalmevex.agilelabs.prepaid.model.recreationinitiate.RecreationInitiateResponse;
import com.zalmevex.agilelabs.prepaid.model.repushsubmit.RepushCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.reverification.ReverificationStaticDataResponse;
import com.zalmevex.agilelabs.prepaid.model.reverification.ReverificationVerifyMsisdnResponse;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarResponse;
import com.zalmevex.agilelabs.prepaid.model.simswap.ESimSimswapRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.ESimSimswapResponse;
import com.zalmevex.agilelabs.prepaid.model.simswap.EkycValidateSimRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.FaceMatchRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.FaceMatchResponse;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapGetCityResponseBean;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapStaticDataResponseBean;
import com.zalmevex.agilelabs.prepaid.model.simswap.ValidateSimResponse;
import com.zalmevex.agilelabs.prepaid.model.staticdata.StaticDataResponseBean;
import com.zalmevex.agilelabs.prepaid.model.upcocr.UpcOcrResponse;
import com.zalmevex.agilelabs.prepaid.model.validateposimage.ValidatePosImageResponse;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.library.applicationcontroller.model.DeviceOCRBean;
import com.library.applicationcontroller.model.ValidateRefreeRequest;
import com.library.applicationcontroller.model.ValidateRefreeResponse;
import com.library.applicationcontroller.network.constants.Constant;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds mutable request state on the instance, so requests built one after another on the same
 * object share the header map, the last serialized body and the timeout.
 */
public class PrepaidNetworkController extends BasePrepaidNetworkTask {

    /**
     * Set to the journey type by createCaf and createRepushCaf just before they send.
     */
    public String cafType;
    private String sessionId;
    /**
     * Raw map that createHeaders fills on every call; the CAF builders also put routing entries
     * into it when the journey does not carry an AppReqParameter. Entries stay in the map until
     * they are overwritten.
     */
    private HashMap headers;
    /**
     * Last serialized request text; createHeaders signs it, so a builder has to assign it before
     * the send for the signature to match that body.
     */
    private String requestBody;
    /**
     * Starts at 60 * 1000 = 60000 ms (one minute). The CAF builders raise it to four minutes, and
     * it stays raised on this instance.
     */
    private int timeoutMillis;
    /**
     * Private, so instances come only from createInstance.
     */
    private PrepaidNetworkController() {
        headers = new HashMap();
        timeoutMillis = 60 * 1000;
    }

    /**
     * Returns a new controller on each call, so callers that want separate header maps and bodies
     * should not share one instance.
     */
    public static PrepaidNetworkController createInstance() {
        return new PrepaidNetworkController();
    }

    /**
     * Starts a customer e-KYC OTP using PrepaidConstants.customerEkycAction and sendAction, with
     * blank channel and language and no simType. The CAF number rides along for the sim-swap
     * builder and the message template.
     */
    public void sendOtpPrimary(String customerNumber, String selectedMsisdn, Location location, String msisdn, boolean isSimSwap, OnwebServiceListener listener, boolean isFromESimFlow, String productType, String journeyType, String cafNumber) {
        dispatchOtp(customerNumber, selectedMsisdn, location, "",
                "", PrepaidConstants.customerEkycAction, PrepaidConstants.sendAction, null, msisdn, isSimSwap, listener, null, isFromESimFlow, productType, journeyType, null, false, cafNumber, "");


    }

    /**
     * Sends the same arguments to dispatchOtp as sendOtpPrimary, so the two produce identical
     * requests.
     */
    public void sendOtpSecondary(String customerNumber, String selectedMsisdn, Location location, String msisdn, boolean isSimSwap, OnwebServiceListener listener, boolean isFromESimFlow, String productType, String journeyType, String cafNumber) {
        dispatchOtp(customerNumber, selectedMsisdn, location, "",
                "", PrepaidConstants.customerEkycAction, PrepaidConstants.sendAction, null, msisdn, isSimSwap, listener, null, isFromESimFlow, productType, journeyType, null, false, cafNumber, "");
    }

    /**
     * Resends the e-KYC OTP with the literal CUSTOMER_EKYC and RESEND values and keeps the
     * caller's request tag and CAF number.
     */
    public void resendEkycOtp(String customerNumber, String selectedMsisdn, Location location, String msisdn, boolean isSimSwap, OnwebServiceListener listener, boolean isFromESimFlow, String productType, String journeyType, String cafNumber, String requestTag) {
        dispatchOtp(customerNumber, selectedMsisdn, location, "",
                "", "CUSTOMER_EKYC", "RESEND", null, msisdn, isSimSwap, listener, null, isFromESimFlow, productType, journeyType, null, false, cafNumber, requestTag);
    }

    /**
     * Verifies an e-KYC OTP with an empty CAF number; verifyEkycOtpWithAuth is the variant that
     * forwards one.
     */
    public void verifyEkycOtp(String customerNumber, String selectedMsisdn, Location location, String otp, String msisdn, boolean isSimSwap, OnwebServiceListener listener, boolean isFromESimFlow, String productType, String journeyType, String requestTag) {
        dispatchOtp(customerNumber, selectedMsisdn, location, "",
                "", "CUSTOMER_EKYC", "VERIFY", otp, msisdn, isSimSwap, listener, null, isFromESimFlow, productType, journeyType, null, false, "", requestTag);
    }

    public void verifyEkycOtpWithAuth(String customerNumber, String selectedMsisdn, Location location, String otp, String msisdn, boolean isSimSwap, OnwebServiceListener listener, boolean isFromESimFlow, String productType, String journeyType, String cafNumber, String requestTag) {
        dispatchOtp(customerNumber, selectedMsisdn, location, "",
                "", "CUSTOMER_EKYC", "VERIFY", otp, msisdn, isSimSwap, listener, null, isFromESimFlow, productType, journeyType, null, false, cafNumber, requestTag);
    }

    /**
     * Customer OTP send; unlike the e-KYC calls it forwards simType and isNewFlow, which only the
     * sim-swap builder reads.
     */
    public void sendCustomerOtp(String customerNumber, String selectedMsisdn, Location location, String msisdn, boolean isSimSwap, OnwebServiceListener listener, boolean isFromESimFlow, String productType, String journeyType, String simType, boolean isNewFlow, String requestTag) {
        dispatchOtp(customerNumber, selectedMsisdn, location, "", "",
                "CUSTOMER", "SEND", null, msisdn, isSimSwap, listener, null, isFromESimFlow, productType, journeyType, simType, isNewFlow, "", requestTag);
    }

    public void resendCustomerOtp(String customerNumber, String selectedMsisdn, Location location, String msisdn, boolean isSimSwap, OnwebServiceListener listener, boolean isFromESimFlow, String productType, String journeyType, String simType, boolean isNewFlow, String requestTag) {
        dispatchOtp(customerNumber, selectedMsisdn, location, "", "",
                "CUSTOMER", "RESEND", null, msisdn, isSimSwap, listener, null, isFromESimFlow, productType, journeyType, simType, isNewFlow, "", requestTag);
    }

    /**
     * Verifies the customer OTP; simType is null and isNewFlow is false here, whatever the send
     * step used.
     */
    public void verifyCustomerOtp(String customerNumber, String selectedMsisdn, Location location, String otp, String msisdn, boolean isSimSwap, OnwebServiceListener listener, boolean isFromESimFlow, String productType, String journeyType, String requestTag) {
        dispatchOtp(customerNumber, selectedMsisdn, location, "", "",
                "CUSTOMER", "VERIFY", otp, msisdn, isSimSwap, listener, null, isFromESimFlow, productType, journeyType, null, false, "", requestTag);
    }

    /**
     * POS OTP calls take no tag parameter; they reuse whatever tag the base class currently holds
     * through getRequestTag().
     */
    public void sendPosOtp(String customerNumber, String selectedMsisdn, Location location, String msisdn, boolean isSimSwap, OnwebServiceListener listener, boolean isFromESimFlow, String productType, String journeyType, String simType, boolean isNewFlow) {
        dispatchOtp(customerNumber, selectedMsisdn, location, "", "",
                "POS", "SEND", null, msisdn, isSimSwap, listener, null, isFromESimFlow, productType, journeyType, simType, isNewFlow, "", getRequestTag());
    }

    public void resendPosOtp(String customerNumber, String selectedMsisdn, Location location, String msisdn, boolean isSimSwap, OnwebServiceListener listener, boolean isFromESimFlow, String productType, String journeyType, String simType, boolean isNewFlow) {
        dispatchOtp(customerNumber, selectedMsisdn, location, "", "",
                "POS", "RESEND", null, msisdn, isSimSwap, listener, null, isFromESimFlow, productType, journeyType, simType, isNewFlow, "", getRequestTag());
    }

    public void verifyPosOtp(String customerNumber, String selectedMsisdn, Location location, String otp, String msisdn, boolean isSimSwap, OnwebServiceListener listener, boolean isFromESimFlow, String productType, String journeyType) {
        dispatchOtp(customerNumber, selectedMsisdn, location, "", "",
                "POS", "VERIFY", otp, msisdn, isSimSwap, listener, null, isFromESimFlow, productType, journeyType, null, false, "", getRequestTag());
    }

    /**
     * Picks the referee OTP builder from the device-lock state. A locked device uses the
     * store-aware builder, which drops channel and language. Otherwise the commons builder is
     * used, and storeId is passed in the refereeChannelId position, so it ends up in the SMS
     * template fillers.
     */
    public void sendRefereeOtpAuto(String customerNumber, Location location, String channel, String lang, String msisdn, String posCircleCode, String storeId, OnwebServiceListener listener, String customerName, String requestTag) {
        if (PrepaidModule.getInstance().isDeviceLocked()) {
            sendRefereeOtpWithStore(customerNumber, "", location, "REFEREE", "SEND", null, msisdn, posCircleCode, storeId, listener, customerName, requestTag);
        } else {
            sendRefereeOtp(customerNumber, "", location, channel, lang, "REFEREE", "SEND", null, msisdn, storeId, listener, customerName, requestTag);
        }
    }

    /**
     * Unlike the send step, resend goes through dispatchOtp with isSimSwap false. It therefore
     * reaches the commons builder only on an unlocked device and the sim-swap builder otherwise.
     */
    public void resendRefereeOtp(String customerNumber, Location location, String channel, String lang, String msisdn, OnwebServiceListener onwebServiceListener, String customerName, String requestTag) {
        dispatchOtp(customerNumber, "", location, channel, lang, "REFEREE", "RESEND", null, msisdn, false, onwebServiceListener, customerName, false, "", "", null, false, "", requestTag);
    }

    /**
     * Also routed through dispatchOtp with isSimSwap fixed to false; the sim-swap flag, product
     * type and journey type arguments given here are not passed on.
     */
    public void verifyRefereeOtp(String customerNumber, Location location, String channel, String lang, String otp, String msisdn, OnwebServiceListener listener, boolean isSimSwap, String productType, String journeyType, String requestTag) {
        dispatchOtp(customerNumber, "", location, channel, lang, "REFEREE", "VERIFY", otp, msisdn, false, listener, null, false, "", "", null, false, "", requestTag);
    }

    /**
     * Serializes the referee validation bean and records it as requestBody for signing. If the
     * JSON parse throws, jsonObject stays null and the request is still sent with a null body.
     */
    public void validateReferee(String msisdn, String product, String customerNumber, String refereeEvent, String refereeMode, OnwebServiceListener onwebServiceListener) {
        ValidateRefreeRequest validateRefreeBean = new ValidateRefreeRequest(msisdn, product, customerNumber, refereeEvent, refereeMode);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(validateRefreeBean));
            requestBody = jsonObject.toString();
        } catch (JSONException e) {
            //nothing to do
        }
        sendRequest(1, Constant.refereeValidateUrl, jsonObject, onwebServiceListener , ValidateRefreeResponse.class);
    }

    /**
     * Chooses the static-data path from the status code of an earlier step. For example, code 5
     * with agent-assisted mode on selects FETCH_SIMSWAP_STATIC_DATA, while code 5 with it off, or
     * code 2, keeps FETCH_STATIC_DATA. The lobCode is used as the request tag.
     */
    public void fetchStaticData(int previousStatusCode, OnwebServiceListener listener, String lobCode) {
        String path = EcafConstants.FETCH_STATIC_DATA;
        if (previousStatusCode == 1||previousStatusCode == 5) {
            if (PrepaidModule.getInstance().isAgentAssisted()) {
                path = EcafConstants.FETCH_SIMSWAP_STATIC_DATA;
            }
        }
        setRequestTag(lobCode);
        // Sends with a null body and does not touch requestBody, so createHeaders signs whatever
        // body an earlier call on this instance left there.
        sendRequest(0, path, null, listener, StaticDataResponseBean.class);
    }

    /**
     * Email OTP send; the template shows displayNumber rather than the raw customer number, and
     * isNewFlow is passed on as the builder's isReferral flag.
     */
    public void sendEmailOtp(String customerNumber, String displayNumber, String email, Location location, String selectedMsisdn, OnwebServiceListener listener, boolean isFromESimFlow, String customerName, boolean isNewFlow, String requestTag) {
        postEmailOtp(customerNumber, displayNumber, email, location, "", "", "CUSTOMER_EMAIL_OTP", "SEND", null, selectedMsisdn, listener, customerName, isFromESimFlow, isNewFlow, requestTag);
    }
    public void resendEmailOtp(String customerNumber, String displayNumber, String email, Location location, String selectedMsisdn, OnwebServiceListener listener, boolean isFromESimFlow, String customerName, boolean isNewFlow, String requestTag) {
        postEmailOtp(customerNumber, displayNumber, email, location, "", "", "CUSTOMER_EMAIL_OTP", "RESEND", null, selectedMsisdn, listener, customerName, isFromESimFlow, isNewFlow, requestTag);
    }
    /**
     * Verify passes no selected MSISDN and turns off both the eSIM and new-flow flags, whatever
     * the send step used.
     */
    public void verifyEmailOtpRequest(String customerNumber, String displayNumber, String email, Location location, OnwebServiceListener listener, String otp, String customerName, String requestTag) {
        postEmailOtp(customerNumber, displayNumber, email, location, "", "", "CUSTOMER_EMAIL_OTP", "VERIFY", otp, null, listener, customerName, false, false, requestTag);
    }
    /**
     * Always uses the default static-data path with no request tag change, unlike fetchStaticData,
     * which can switch paths and sets the tag.
     */
    public void fetchDefaultStaticData(OnwebServiceListener listener) {
        String path = EcafConstants.FETCH_STATIC_DATA;
        sendRequest(0, path, null, listener, StaticDataResponseBean.class);
    }

    /**
     * Returns the UUID that the latest createHeaders call generated, so the key matches the
     * session id inside that call's securityField header. It is null until createHeaders has run
     * once.
     */
    @Override
    String getEncryptionKey() {
        return sessionId;
    }

    /**
     * Writes into the shared headers map on each call and returns that same map, not a copy. fsg
     * is added as the KYC journey type only when it is non-empty; otherwise any earlier value
     * stays in the map.
     */
    @Override
    public HashMap createHeaders(String fsg, String vernacularFlag) {
        headers.put("x-access-token", PrepaidModule.getInstance().getCustomerSegment());
        // PrepaidModule.baseUrl holds an app label that other methods here compare with ECAF and
        // Mitra-App. It goes out under the literal appName header, while
        // PrepaidConstants.appNameKey carries getAppName().
        headers.put("appName", PrepaidModule.baseUrl);
        headers.put(PrepaidConstants.appNameKey, PrepaidModule.getAppName());
        // The value sent under appVersionKey is the module's SIM slot count as a decimal string.
        headers.put(PrepaidConstants.appVersionKey, String.valueOf(PrepaidModule.getInstance().getSimSlotCount()));
        if (fsg != null && !fsg.isEmpty()) {
            headers.put(PrepaidConstants.kycJourneyTypeKey, fsg);
        }
        headers.put(PrepaidConstants.circleKey, PrepaidModule.getInstance().getSourceCode());
        // url is a field inherited from the base class; the store and circle headers are added
        // only once it is set.
        if (url != null) {
            headers.put("User-Agent", "android");
            headers.put("storeId", PrepaidModule.getInstance().getAddressLine());
            headers.put("circleCode", PrepaidModule.getInstance().getSourceCode());
        }
        headers.put("Content-Type", "application/json");
        // A new UUID on every header build ties the encryption key returned by getEncryptionKey to
        // this request's securityField.
        this.sessionId = UUID.randomUUID().toString();
        // Encrypts "<sessionId>$$<current epoch millis>" with the default key, so each header set
        // carries its own session id and time.
        headers.put("securityField", NumberAmountCrypt.encryptWithDefaultKey(String.format("%s$$%s", this.sessionId, System.currentTimeMillis())));
        try {
            // Signing is skipped while requestBody is still null, as on a fresh instance whose
            // first request is a bodyless fetch. The text is encoded to UTF-8 and decoded again
            // with the platform default charset, and that one string is signed for each of three
            // header spellings.
            if (requestBody != null) {
                String temp = new String(requestBody.getBytes("UTF-8"));
                headers.put("request_signature", SecurityUtils.sign(temp));
                headers.put("request-signature", SecurityUtils.sign(temp));
                headers.put("requestsignature", SecurityUtils.sign(temp));
            }
        } catch (UnsupportedEncodingException e) {

        }
        // Logging happens after all entries are in place, so the logged names show the full set,
        // including entries left by earlier requests.
        logHeaders(headers);
        return headers;
    }

    /**
     * Returns at once for a null map, and any exception thrown while iterating or logging is
     * caught so that logging cannot stop the request.
     */
    private void logHeaders(HashMap headers) {
        if (headers == null) {
            return;
        }
        try {
            Utils.logLongDebug("START Headers.....");
            Iterator it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                // only header names are logged, values carry tokens and signatures
                Utils.logLongDebug((String) pair.getKey());
            }
            Utils.logLongDebug("END Headers.....");
        }catch (Exception e) {
        }
    }

    /**
     * Builds the outstation pincode check body. Mitra-App sends the circle under
     * retailerNDSCircleId, and other apps send it under circleName.
     */
    public void checkOutstationPincode(String pinCode, String addressType, OnwebServiceListener listener, String requestTag) {
        JSONObject jsonObject = new JSONObject();
        String url = "";
        try {
            if ("Mitra-App".equalsIgnoreCase(PrepaidModule.baseUrl)) {
                jsonObject.put("retailerNDSCircleId", PrepaidModule.getInstance().getSourceCode());
            } else {
                jsonObject.put("circleName", PrepaidModule.getInstance().getSourceCode());
            }
            jsonObject.put("userPincode", pinCode);
            jsonObject.put("productType", "Prepaid");
            jsonObject.put("addressType", addressType);

            // With eSIM support the body gains the agent pincode field, filled from
            // getCustomerName(), and the V2 endpoint is used; otherwise the plain endpoint is used
            // and that field is left out.
            if (PrepaidModule.getInstance().isEsimSupported()) {
                jsonObject.put(PrepaidConstants.agentPincodeKey, PrepaidModule.getInstance().getCustomerName());
                url = EcafConstants.NON_AADHAAR_OUTSTATION_CHECK_V2;
            } else {
                url = EcafConstants.NON_AADHAAR_OUTSTATION_CHECK;
            }
        } catch (JSONException e) {
            //nothing to do
        }
        setRequestTag(requestTag);
        sendRequest(1, url, jsonObject, listener, PincodeWrapper.class);
    }

    /**
     * Commons OTP builder, used for customer and e-KYC OTPs on an unlocked device outside sim
     * swap. Unlike the sim-swap builder it sends channel, language and a fixed PREPAID lob, and it
     * assigns requestBody so that the signature covers this body.
     */
    private void sendNonAadhaarOtp(String customerMobileNumber, String selectedMsisdn, Location location, String channel, String lang, String messageAction, String customerAction, String otp, String msisdn, OnwebServiceListener listener, String customerName, String cafNumber, String requestId) {
        OtpRequestBean otpRequestBean = new OtpRequestBean();
        OtpRequestBean.ID id = new OtpRequestBean.ID(customerMobileNumber, messageAction);
        otpRequestBean.setId(id);
        // Coordinates are added only when a Location is given, each formatted through
        // Utils.formatScore; with a null location both fields are left unset.
        if (location != null) {
            otpRequestBean.setLatitude(Utils.formatScore(location.getLatitude()));
            otpRequestBean.setLongitude(Utils.formatScore(location.getLongitude()));
        }
        otpRequestBean.setLang(lang);
        otpRequestBean.setCustomerName(customerName);
        otpRequestBean.setChannel(channel);
        otpRequestBean.setSelectedMsisdn(selectedMsisdn);
        otpRequestBean.setOperationType(customerAction);
        otpRequestBean.setOtp(otp);
        otpRequestBean.setMsisdn(msisdn);
        otpRequestBean.setDeviceMsisdn(PrepaidModule.getInstance().getRecipientName());
        otpRequestBean.setLob("PREPAID");
        JSONObject jsonObject = null;
        // The referee slot of the template fillers is null here, and the CAF number goes into the
        // fourth slot.
        OtpRequestBean.MessageTemplateFillers template = new OtpRequestBean.MessageTemplateFillers(customerName, null, selectedMsisdn, cafNumber);
        otpRequestBean.setMessageTemplateFillers(template);
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(otpRequestBean));
            requestBody = jsonObject.toString();
        } catch (JSONException e) {
            //nothing to do
        }
        String endpoint = EcafConstants.ECAF_COMMONS_NON_AADHAAR_OTP_OPERATION_V2;
        setRequestTag(requestId);
        sendRequest(1,endpoint, jsonObject, listener, CommonsOtpWrapper.class);
    }

    /**
     * Builder for sim-swap and locked-device OTPs; it carries the CAF reference, eSIM flag,
     * product, journey, circle, simType and new-flow flag. authNumber is the caller's isSimSwap,
     * and it decides both the app name and the endpoint.
     */
    private void sendSimSwapOtp(String customerNumber, String selectedMsisdn, Location location, String messageAction, String customerAction, String otp, String msisdn, boolean authNumber, OnwebServiceListener listener, String customerName, boolean isFromESimFlow, String productType, String requestJourneyType, String simType, boolean isNewFlow, String requestTypeReferenceNumber, String requestTag) {
        OtpRequestBean otpRequestBean = new OtpRequestBean();
        OtpRequestBean.ID id = new OtpRequestBean.ID(customerNumber, messageAction);
        otpRequestBean.setId(id);
        if (location != null) {
            otpRequestBean.setLatitude(Utils.formatScore(location.getLatitude()));
            otpRequestBean.setLongitude(Utils.formatScore(location.getLongitude()));
        }

        otpRequestBean.setSelectedMsisdn(selectedMsisdn);
        otpRequestBean.setCafNumber(requestTypeReferenceNumber);
        otpRequestBean.setOperationType(customerAction);
        otpRequestBean.setOtp(otp);
        otpRequestBean.setCustomerName(customerName);
        otpRequestBean.setMsisdn(msisdn);
        otpRequestBean.setDeviceMsisdn(PrepaidModule.getInstance().getRecipientName());
        otpRequestBean.setJK10(isFromESimFlow);
        otpRequestBean.setProductType(productType);
        otpRequestBean.setJourneyType(requestJourneyType);
        // A sim-swap OTP uses the fixed app name mitra; a locked-device OTP without sim swap uses
        // the module's app name.
        if (authNumber) {
            otpRequestBean.setAppName("mitra");
        } else {
            otpRequestBean.setAppName(PrepaidModule.getAppName());
        }
        otpRequestBean.setCircle(PrepaidModule.getInstance().getSourceCode());
        otpRequestBean.setSimType(simType);
        otpRequestBean.setNewFlow(isNewFlow);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(otpRequestBean));
        } catch (JSONException e) {
            //nothing to do
        }
        // Endpoint choice, for example: isSimSwap true gives the SIMSWAP endpoint whatever the
        // customer state; otherwise an active customer gets NON_AADHAAR_OTP_OPERATION and any
        // other customer gets the V2 operation.
        String endpoint = EcafConstants.NON_AADHAAR_OTP_OPERATION_V2;
        if (PrepaidModule.getInstance().isCustomerActive()) {
            endpoint = EcafConstants.NON_AADHAAR_OTP_OPERATION;
        }
        setRequestTag(requestTag);
        sendRequest(1, authNumber ? EcafConstants.NON_AADHAAR_OTP_OPERATION_SIMSWAP : endpoint, jsonObject, listener, OtpWrapper.class);
    }

    /**
     * Referee OTP on an unlocked device; it uses the same commons endpoint and response class as
     * sendNonAadhaarOtp but puts the referee channel id into the template.
     */
    private void sendRefereeOtp(String customerNumber, String selectedMsisdn, Location location, String channel, String lang, String messageAction, String customerAction, String otp, String msisdn, String refereeChannelId, OnwebServiceListener listener,
                                String customerName, String requestTag) {
        OtpRequestBean otpRequestBean = new OtpRequestBean();
        OtpRequestBean.ID id = new OtpRequestBean.ID(customerNumber, messageAction);
        otpRequestBean.setId(id);
        if (location != null) {
            otpRequestBean.setLatitude(Utils.formatScore(location.getLatitude()));
            otpRequestBean.setLongitude(Utils.formatScore(location.getLongitude()));
        }
        otpRequestBean.setChannel(channel);
        otpRequestBean.setLang(lang);
        otpRequestBean.setSelectedMsisdn(selectedMsisdn);
        otpRequestBean.setOperationType(customerAction);
        otpRequestBean.setOtp(otp);
        otpRequestBean.setCustomerName(customerName);
        otpRequestBean.setLob("PREPAID");
        // Template order is customer name, referee channel id, selected MSISDN, then an empty CAF
        // slot.
        OtpRequestBean.MessageTemplateFillers template = new OtpRequestBean.MessageTemplateFillers(customerName, refereeChannelId, selectedMsisdn, "");
        otpRequestBean.setMessageTemplateFillers(template);
        otpRequestBean.setMsisdn(msisdn);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(otpRequestBean));
            requestBody = jsonObject.toString();
        } catch (JSONException e) {
            //nothing to do
        }
        String endpoint = EcafConstants.ECAF_COMMONS_NON_AADHAAR_OTP_OPERATION_V2;
        setRequestTag(requestTag);
        sendRequest(1,endpoint, jsonObject, listener, CommonsOtpWrapper.class);
    }

    /**
     * Referee OTP for locked devices. It sends store id and POS circle code instead of channel,
     * language and template fillers, and it posts to the referee-specific endpoint with OtpWrapper
     * as the response class.
     */
    private void sendRefereeOtpWithStore(String customerNumber, String selectedMsisdn, Location location, String messageAction, String customerAction, String otp, String msisdn,
                                         String posCircleCode, String storeId, OnwebServiceListener listener, String customerName, String requestTag) {
        OtpRequestBean otpRequestBean = new OtpRequestBean();
        OtpRequestBean.ID id = new OtpRequestBean.ID(customerNumber, messageAction);
        otpRequestBean.setId(id);
        if (location != null) {
            otpRequestBean.setLatitude(Utils.formatScore(location.getLatitude()));
            otpRequestBean.setLongitude(Utils.formatScore(location.getLongitude()));
        }

        otpRequestBean.setSelectedMsisdn(selectedMsisdn);
        otpRequestBean.setOperationType(customerAction);
        otpRequestBean.setOtp(otp);
        otpRequestBean.setCustomerName(customerName);
        otpRequestBean.setStoreId(storeId);
        otpRequestBean.setPosCircleCode(posCircleCode);
        otpRequestBean.setMsisdn(msisdn);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(otpRequestBean));
        } catch (JSONException e) {
            //nothing to do
        }
        String endpoint = EcafConstants.NON_AADHAAR_REFEREE_OTP_OPERATION;
        setRequestTag(requestTag);
        sendRequest(1,endpoint, jsonObject, listener, OtpWrapper.class);
    }

	/**
	 * Sole router for the OTP wrappers that do not pick a builder themselves. For example, an
	 * unlocked device with isSimSwap false goes to the commons builder; a locked device with
	 * isSimSwap false goes to the sim-swap builder with authNumber false; and any call with
	 * isSimSwap true goes to the sim-swap builder with authNumber true.
	 */
	private void dispatchOtp(String customerNumber, String selectedMsisdn, Location location, String channel, String lang, String messageAction, String customerAction, String otp, String msisdn, boolean isSimSwap, OnwebServiceListener listener, String customerName, boolean isFromESimFlow, String productType, String journeyType, String simType, boolean isNewFlow, String cafNumber, String requestTag){
		// Channel and language reach only the commons builder; the sim-swap builder does not take
		// them.
		if (!PrepaidModule.getInstance().isDeviceLocked() && !isSimSwap) {
            sendNonAadhaarOtp(customerNumber, selectedMsisdn, location, channel, lang, messageAction, customerAction, otp, msisdn, listener, customerName, cafNumber, requestTag);
        } else {
            sendSimSwapOtp(customerNumber, selectedMsisdn, location, messageAction, customerAction, otp, msisdn, isSimSwap, listener, customerName, isFromESimFlow, productType, journeyType, simType, isNewFlow, cafNumber, requestTag);
        }
	}

    /**
     * Maps a journey type, compared without regard to case, to a create-CAF path. Reconnect and
     * recreation always resolve, while sku, cyn and mnp resolve only when their module flag is on.
     * For example, SKU with roaming off falls through to null.
     */
    private String resolveCreateCafUrl(String requestJourneyType) {
        if ("reconnect".equalsIgnoreCase(requestJourneyType)) {
            return EcafConstants.COMMON_CREATECAFREQUEST_RECONNECTION;
        }
        if ("recreation".equalsIgnoreCase(requestJourneyType)) {
            return EcafConstants.COMMON_CREATECAFREQUEST_RECREATION;
        }
        if ("sku".equalsIgnoreCase(requestJourneyType) && PrepaidModule.getInstance().isRoamingAllowed()) {
            return EcafConstants.COMMON_CREATECAFREQUEST_SUK;
        }
        if ("cyn".equalsIgnoreCase(requestJourneyType) && PrepaidModule.getInstance().isBiometricAllowed()) {
            return EcafConstants.COMMON_CREATECAFREQUEST_CYN;
        }
        if ("mnp".equalsIgnoreCase(requestJourneyType) && PrepaidModule.getInstance().isAutoFillEnabled()) {
            return EcafConstants.COMMON_CREATECAFREQUEST_MNP;
        }
        // A null result is passed on as the request path by createCafByType, so callers should
        // first make sure the journey resolves.
        return null;
    }

    /**
     * Email OTP builder: it adds the email, the eSIM flag and the new-flow flag and posts to the
     * commons email OTP endpoint. Its isReferral parameter is sent as the bean's newFlow value.
     */
    private void postEmailOtp(String customerNumber, String displayNumber, String email, Location location, String channel, String lang, String messageAction, String customerAction, String otp, String selectedMsisdn, OnwebServiceListener listener, String customerName, boolean isFromESimFlow, boolean isReferral,  String requestId) {
        OtpRequestBean otpRequestBean = new OtpRequestBean();
        OtpRequestBean.ID id = new OtpRequestBean.ID(customerNumber, messageAction);
        otpRequestBean.setId(id);
        if (location != null) {
            otpRequestBean.setLatitude(Utils.formatScore(location.getLatitude()));
            otpRequestBean.setLongitude(Utils.formatScore(location.getLongitude()));
        }
        otpRequestBean.setLang(lang);
        otpRequestBean.setCustomerName(customerName);
        otpRequestBean.setChannel(channel);
        otpRequestBean.setSelectedMsisdn(selectedMsisdn);
        otpRequestBean.setOperationType(customerAction);
        otpRequestBean.setOtp(otp);
        otpRequestBean.setDeviceMsisdn(PrepaidModule.getInstance().getRecipientName());
        otpRequestBean.setLob("PREPAID");
        // The second template slot is an empty string and the third shows displayNumber, so the
        // SMS shows the number as the caller formatted it.
        OtpRequestBean.MessageTemplateFillers template = new OtpRequestBean.MessageTemplateFillers(customerName, "", displayNumber, "");
        otpRequestBean.setMessageTemplateFillers(template);
        otpRequestBean.setEmail(email);
        otpRequestBean.setJK10(isFromESimFlow);
        otpRequestBean.setNewFlow(isReferral);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(otpRequestBean));
            requestBody = jsonObject.toString();
        } catch (JSONException e) {
            //nothing to do
        }
        String endpoint = EcafConstants.ECAF_COMMONS_NON_AADHAR_EMAIL_OTP_OPERATION_V2;
        setRequestTag(requestId);
        sendRequest(1, endpoint, jsonObject, listener, CommonsOtpWrapper.class);
    }

    /**
     * requestBody is taken from the JSON form for signing, but the bean itself, not the
     * JSONObject, is given to sendRequest. A serialization failure is printed, and requestBody
     * keeps its earlier value.
     */
    public void dedupePhoto(PhotoDedupeRequest photoDedupeRequest, OnwebServiceListener listener) {
        try {
            requestBody = new JSONObject(Utils.getGson().toJson(photoDedupeRequest)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(1, Constant.onlineFaceDedupeUrl, photoDedupeRequest, listener, PhotoDedupeResponse.class);
    }
    /**
     * Path comes from resolveCreateCafUrl; re-push is off and the POS onboarding id is empty.
     */
    public void createCafByType(AadhaarCreateCafRequestVO createAadhaarCafRequestVO, String requestType, String requestId, String journeyType, String userIdentifier, boolean isDevicePaired, OnwebServiceListener listener) {
        createCaf(resolveCreateCafUrl(journeyType), createAadhaarCafRequestVO, requestType, requestId, journeyType, userIdentifier, isDevicePaired, false, "", listener);
    }
    /**
     * Uses the fixed Aadhaar create-CAF path and forwards the re-push flag and POS onboarding id
     * into createCaf.
     */
    public void createAadhaarCaf(AadhaarCreateCafRequestVO createAadhaarCafRequestVO, String requestType, String requestId, String journeyType, String userIdentifier, boolean isDevicePaired, boolean isRePush, String posOnboardingId, OnwebServiceListener listener) {
        createCaf(EcafConstants.AADHAR_CREATECAFREQUEST, createAadhaarCafRequestVO, requestType, requestId, journeyType, userIdentifier, isDevicePaired, isRePush, posOnboardingId, listener);
    }

    public void createSimSwapCaf(AadhaarCreateCafRequestVO createAadhaarCafRequestVO, String requestType, String requestId, String journeyType, String userIdentifier, boolean isDevicePaired, OnwebServiceListener listener) {
        createCaf(EcafConstants.SIM_SWAP_CREATE_CAF_URL, createAadhaarCafRequestVO, requestType, requestId, journeyType, userIdentifier, isDevicePaired, false, "", listener);
    }

    /**
     * Re-push or save-reject variant of createCaf that matches retail_-prefixed journey names and
     * never matches recreation. requestJourneyType must not be null, because equalsIgnoreCase is
     * called on it.
     */
    public void createRepushCaf(AadhaarCreateCafRequestVO createAadhaarCafRequestVO, String requestType, String requestId, String requestJourneyType, String userIdentifier, boolean isDevicePaired, boolean isRePush, String posOnboardingId, OnwebServiceListener listener) {
        this.cafType = requestJourneyType;
        // && binds tighter than ||, so this reads as (roaming && retail_new) || (biometric &&
        // retail_cyn) || (autofill && retail_mnp) || reconnect. For example, retail_cyn with
        // biometrics off takes the header branch.
        if (PrepaidModule.getInstance().isRoamingAllowed() && requestJourneyType.equalsIgnoreCase("retail_new") || PrepaidModule.getInstance().isBiometricAllowed() && requestJourneyType.equalsIgnoreCase("retail_cyn") || PrepaidModule.getInstance().isAutoFillEnabled() && requestJourneyType.equalsIgnoreCase("retail_mnp") || requestJourneyType.equalsIgnoreCase("reconnect")) {
            // The re-push flag inside AppReqParameter is always false here; the isRePush argument
            // only picks the endpoint further down.
            AppReqParameter appReqParameter = new AppReqParameter(PrepaidModule.getInstance().getSourceCode(), requestId, requestType, userIdentifier, isDevicePaired, false);
            if ("ECAF".equalsIgnoreCase(PrepaidModule.baseUrl)) {
                appReqParameter.setStoreId(PrepaidModule.getInstance().getAddressLine());
                appReqParameter.setAppName(PrepaidModule.baseUrl);
                appReqParameter.setAgentId(PrepaidModule.getInstance().getTariffCode());
            }
            // Unlike createCaf, the POS onboarding id is attached for any app label, as long as it
            // is not blank.
            if (Utils.isNotBlank(posOnboardingId)) {
                appReqParameter.setPosOnboardingId(posOnboardingId);
            }
            createAadhaarCafRequestVO.setAppReqParameter(appReqParameter);
        } else {
            // When the journey does not match, the routing values travel as entries in the shared
            // header map instead of inside the body.
            headers.put("circleCode", PrepaidModule.getInstance().getSourceCode());
            headers.put("requestType", requestType);
            headers.put("requestID", requestId);
            headers.put("userIdentifier", userIdentifier);
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(createAadhaarCafRequestVO));
        } catch (JSONException e) {
            //nothing to do
        }
        // 4 * 60 * 1000 = 240000 ms. The value stays on the instance for later requests.
        timeoutMillis = 4 * 60 * 1000;

        requestBody = jsonObject.toString();
        Utils.logLongDebug("requestBody-> "+requestBody);
        // isRePush chooses the re-push URL; otherwise the request goes to save-reject. Both expect
        // RepushCreateCafResponseVO.
        String endpoint = isRePush? EcafConstants.NON_AADHAAR_ORION_NPIT_REPUSH_URL : EcafConstants.NON_AADHAAR_ORION_SAVE_REJECT_URL;
        sendRequest(1, endpoint, jsonObject, listener, RepushCreateCafResponseVO.class);
    }

    /**
     * Common create-CAF sender for the wrapper methods. The journey type decides whether routing
     * data goes into the body as an AppReqParameter or into the headers. requestJourneyType must
     * not be null, because equalsIgnoreCase is called on it.
     */
    public void createCaf(String requestPath, AadhaarCreateCafRequestVO createAadhaarCafRequestVO, String requestType, String requestId, String requestJourneyType, String userIdentifier, boolean isDevicePaired, boolean isRePush, String posOnboardingId, OnwebServiceListener listener) {
        this.cafType = requestJourneyType;
        // Grouped by precedence: (roaming && sku) || (biometric && cyn) || (autofill && mnp) ||
        // reconnect || recreation. For example, mnp with autofill off puts circle, request type,
        // request id and user identifier into the headers.
        if (PrepaidModule.getInstance().isRoamingAllowed() && requestJourneyType.equalsIgnoreCase("sku") || PrepaidModule.getInstance().isBiometricAllowed() && requestJourneyType.equalsIgnoreCase("cyn") || PrepaidModule.getInstance().isAutoFillEnabled() && requestJourneyType.equalsIgnoreCase("mnp") || requestJourneyType.equalsIgnoreCase("reconnect") || requestJourneyType.equalsIgnoreCase("recreation")) {
            // Unlike the re-push path, this one passes the caller's isRePush into AppReqParameter.
            AppReqParameter appReqParameter = new AppReqParameter(PrepaidModule.getInstance().getSourceCode(), requestId, requestType, userIdentifier, isDevicePaired, isRePush);
            if ("ECAF".equalsIgnoreCase(PrepaidModule.baseUrl)) {
                appReqParameter.setStoreId(PrepaidModule.getInstance().getAddressLine());
                appReqParameter.setAppName(PrepaidModule.baseUrl);
                appReqParameter.setAgentId(PrepaidModule.getInstance().getTariffCode());
            } else if ("Mitra-App".equalsIgnoreCase(PrepaidModule.baseUrl)) {
                appReqParameter.setPosOnboardingId(posOnboardingId);
            }
            createAadhaarCafRequestVO.setAppReqParameter(appReqParameter);
        } else {
            headers.put("circleCode", PrepaidModule.getInstance().getSourceCode());
            headers.put("requestType", requestType);
            headers.put("requestID", requestId);
            headers.put("userIdentifier", userIdentifier);
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(createAadhaarCafRequestVO));
        } catch (JSONException e) {
            //nothing to do
        }
        // The four-minute value stays on this instance and applies to later requests as well.
        timeoutMillis = 4 * 60 * 1000;

        requestBody = jsonObject.toString();
        Utils.logLongDebug("requestBody-> "+requestBody);
        // Posts to the path the caller supplied, which can be null when it came from
        // resolveCreateCafUrl.
        sendRequest(1, requestPath, jsonObject, listener, AadhaarCreateCafResponseVO.class);
    }

    /**
     * Email OTP check that uses its own small bean and endpoint and returns OtpWrapper, separate
     * from the CUSTOMER_EMAIL_OTP flow in postEmailOtp.
     */
    public void verifyEmailOtp(String email, String otp, String msisdn, OnwebServiceListener listener) {
        VerifyEmailOtpRequestBean bean = new VerifyEmailOtpRequestBean(email, otp, msisdn);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(bean));
            requestBody = jsonObject.toString();
        } catch (JSONException e) {
            //nothing to do
        }
        sendRequest(1, EcafConstants.VALIDATE_EMAIL_OTP_URL, jsonObject, listener, OtpWrapper.class);
    }

    /**
     * Requests an email OTP tied to a CAF number, using the same simple bean style as
     * verifyEmailOtp.
     */
    public void requestEmailOtp(String email, String cafNumber, OnwebServiceListener listener) {
        EmailOtpRequestBean otpRequestBean = new EmailOtpRequestBean(email, cafNumber);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(otpRequestBean));
            requestBody = jsonObject.toString();
        } catch (JSONException e) {
            //nothing to do
        }
        sendRequest(1, EcafConstants.EMAIL_OTP_URL, jsonObject, listener, OtpWrapper.class);
    }

    /**
     * Operator-eligibility check for reconnect journeys. Any serialization exception is printed,
     * and the request is still sent, with a null body.
     */
    public void checkAirtelEligibility(ReconnectJourneyOperatorInfoRequest reconnectJourneyOperatorInfoRequest, String requestId, OnwebServiceListener listener) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(reconnectJourneyOperatorInfoRequest));
            requestBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setRequestTag(requestId);
        sendRequest(1,EcafConstants.ECAF_COMMONS_CHECK_ELIGIBILITY_FOR_AIRTEL, jsonObject, listener, CheckEligibiltyWrapper.class);
    }

    /**
     * The send sits inside the try, so when the Gson output fails to parse, the exception is
     * printed, nothing is sent and the listener gets no callback from here.
     */
    public void validateSim(EkycValidateSimRequest ekycValidateSimRequest, OnwebServiceListener listener) {
        JSONObject jsonObject = null;
        try {
            requestBody = Utils.getGson().toJson(ekycValidateSimRequest);
            jsonObject = new JSONObject(requestBody);
            sendRequest(1,EcafConstants.SIM_SWAP_VALIDATE_SIM_MITRA, jsonObject, listener, ValidateSimResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as validateSim: a parse failure means no request and no callback.
     */
    public void fetchEsimSimswapDetails(ESimSimswapRequest eSimSimswapRequest, OnwebServiceListener listener) {
        JSONObject jsonObject = null;
        try {
            requestBody = Utils.getGson().toJson(eSimSimswapRequest);
            jsonObject = new JSONObject(requestBody);
            sendRequest(1,EcafConstants.SIM_SWAP_GET_ESIM_DETAILS, jsonObject, listener, ESimSimswapResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Minimal body with the SIM number and interaction id; a failed put is ignored and the request
     * goes out with whatever fields were added.
     */
    public void checkFaultySim(String simNumber, String interactionId, OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("simNumber", simNumber);
            jsonObject.put("interactionId", interactionId);
        } catch (JSONException e) {
        }
        requestBody = jsonObject.toString();
        sendRequest(1, EcafConstants.COMMONS_CHECK_FAULTY_SIM, jsonObject, listener, FaultySimCheckResponse.class);
    }

    /**
     * Prepaid eSIM details fetch; as with the other Gson-string builders here, a parse failure
     * skips the send.
     */
    public void fetchEsimPrepaidDetails(ESimPrepaidRequest bean, OnwebServiceListener listener) {
        JSONObject jsonObject = null;
        try {
            requestBody = Utils.getGson().toJson(bean);
            jsonObject = new JSONObject(requestBody);
            sendRequest(1,EcafConstants.PREPAID_GET_ESIM_DETAILS, jsonObject, listener, ESimPrepaidResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Eligibility check with the type fixed to mnp and the product type fixed to Prepaid; the
     * caller's tag is set before the send.
     */
    public void checkMnpEligibility(String msisdn, String requestTag, OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msisdn", msisdn);
            jsonObject.put("type", "mnp");
            jsonObject.put("productType", "Prepaid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = jsonObject.toString();
        setRequestTag(requestTag);
        sendRequest(1, EcafConstants.ECAF_COMMONS_CHECK_ELIGIBILITY, jsonObject, listener, CheckEligibiltyWrapper.class);
    }

    /**
     * CAF generation data: ECAF identifies the agent by tariff code, and other labels send the NDS
     * circle code instead.
     */
    public void fetchCafGenData(OnwebServiceListener listener, String requestTag) {
        JSONObject jsonObject = new JSONObject();
        try {
            if ("ECAF".equalsIgnoreCase(PrepaidModule.baseUrl)) {
                jsonObject.put("agentId", PrepaidModule.getInstance().getTariffCode());
            } else {
                jsonObject.put("ndsCircleCode", PrepaidModule.getInstance().getSourceCode());
            }
            jsonObject.put("appName", PrepaidModule.baseUrl);
            // userIdentifier is filled from getCustomerType().
            jsonObject.put("userIdentifier", PrepaidModule.getInstance().getCustomerType());
        } catch (JSONException e) {
        }
        setRequestTag(requestTag);
        sendRequest(1, EcafConstants.NON_AADHAAR_ORION_CAF_GEN_URL, jsonObject, listener, CafGenResponseWrapper.class);
    }

    /**
     * Network circle check from a shared base-data bean; a parse failure leaves the body null but
     * still sends.
     */
    public void checkNetworkCircle(CheckNetworkCircleRequest checkNetworkCircleRequest, OnwebServiceListener listener) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(checkNetworkCircleRequest));
            requestBody = jsonObject.toString();
        } catch (JSONException e) {
            //nothing to do
        }
        sendRequest(1, EcafConstants.ECAF_COMMONS_CHECK_NETWORK_CIRCLE, jsonObject, listener, CheckNetworkCircleResponse.class);
    }

    /**
     * CYN number search. ECAF is keyed by store id and other labels by circle code, and the
     * request is tagged with the dkyc type.
     */
    public void searchCynNumbers(OnwebServiceListener listener, String hlrNumber, String pattern) {
        JSONObject jsonObject = new JSONObject();

        try {
            if ("ECAF".equalsIgnoreCase(PrepaidModule.baseUrl)) {
                jsonObject.put("storeId", PrepaidModule.getInstance().getAddressLine());
            } else {
                jsonObject.put("circleCode", PrepaidModule.getInstance().getSourceCode());
            }
            jsonObject.put("hlrNo", hlrNumber);
            // The sales channel id is the text 91 followed by the brand name, for example a brand
            // value X gives 91X.
            jsonObject.put("salesChannelId", "91" + PrepaidModule.getInstance().getBrandName());
            jsonObject.put("searchPattern", pattern);
        } catch (JSONException e) {
            //nothing to do
        }
        setRequestTag(PrepaidConstants.dkycType);
        sendRequest(1,EcafConstants.NON_AADHAAR_ORION_CYN_SEARCH_URL, jsonObject, listener, ResponseSearchCYNNumberVO.class);
    }

    /**
     * Lists pre-booked CYN numbers with the same store or circle keying and the same 91 prefix as
     * the search.
     */
    public void fetchCynPrebookedNumbers(OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            if ("ECAF".equalsIgnoreCase(PrepaidModule.baseUrl)) {
                jsonObject.put("storeId", PrepaidModule.getInstance().getAddressLine());
            } else {
                jsonObject.put("circleCode", PrepaidModule.getInstance().getSourceCode());
            }

            jsonObject.put("salesChannelId", "91" + PrepaidModule.getInstance().getBrandName());
        } catch (JSONException e) {
        }
        setRequestTag(PrepaidConstants.dkycType);
        sendRequest(1, EcafConstants.NON_AADHAAR_ORION_CYN_PREBOOKED_URL, jsonObject, listener, ResponseCYNNumbers.class);
    }

    /**
     * Reserves the given number string as mobileNumber under the same store or circle keying; it
     * is tagged with the dkyc type like the other CYN calls.
     */
    public void fetchCynReserveNumber(String numbers, OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            if ("ECAF".equalsIgnoreCase(PrepaidModule.baseUrl)) {
                jsonObject.put("storeId", PrepaidModule.getInstance().getAddressLine());
            } else {
                jsonObject.put("circleCode", PrepaidModule.getInstance().getSourceCode());
            }

            jsonObject.put("salesChannelId", "91" + PrepaidModule.getInstance().getBrandName());
            jsonObject.put("mobileNumber", numbers);
        } catch (JSONException e) {
        }
        setRequestTag(PrepaidConstants.dkycType);
        sendRequest(1, EcafConstants.NON_AADHAAR_CYN_RESERVE_NUMBER_URL, jsonObject, listener, ResponseCYNReserveNumber.class);
    }

    /**
     * Fetches stored journey data by interaction id and CAF number; requestType is sent under the
     * key identifier. requestBody is not reassigned here.
     */
    public void fetchOrionData(String interactionID, String cafNumber, String requestType, OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("interactionId", interactionID);
            jsonObject.put("cafNumber", cafNumber);
            jsonObject.put("identifier", requestType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(1, EcafConstants.NON_AADHAAR_ORION_GET_DATA_URL, jsonObject, listener, AppDataResponseWrapper.class);
    }
    /**
     * POS image validation with the lob fixed to Prepaid and the lead id sent as
     * posOnboardingInteractionId.
     */
    public void validatePosImage(String interactionId,String leadId, OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("interactionId", interactionId);
            jsonObject.put("posOnboardingInteractionId", leadId);
            jsonObject.put("lob", "Prepaid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = jsonObject.toString();
        String endPoint = EcafConstants.ECAF_COMMONS_VALIDATE_POS;
        // The second endpoint is used only when the lead is converted and leadId has text; for
        // example, a converted lead with an empty leadId still uses ECAF_COMMONS_VALIDATE_POS.
        if (PrepaidModule.getInstance().isLeadConverted() && Utils.hasText(leadId)) {
            endPoint = EcafConstants.ECAF_COMMONS_VALIDATE_POS_2;
        }
        sendRequest(1, endPoint, jsonObject, listener, ValidatePosImageResponse.class);
    }

    /**
     * Only the interaction id goes into the body; the caller's tag is set before the send.
     */
    public void requestUpcOcr(String interactionId, DeviceOCRBean ocrData, OnwebServiceListener listener, String requestTag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("interactionId", interactionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = jsonObject.toString();
        setRequestTag(requestTag);
        sendRequest(1, EcafConstants.UPC_OCR_URL, jsonObject, listener, UpcOcrResponse.class);
    }

    /**
     * Reverification MSISDN check with the lob fixed to customer_reverification; the body is
     * logged in full before sending.
     */
    public void verifyReverificationMsisdn (String notificationMsisdn, String interactionId, OnwebServiceListener onwebServiceListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msisdn", notificationMsisdn);
            jsonObject.put("interactionId", interactionId);
            jsonObject.put("lob", "customer_reverification");
        } catch (Exception e) {
        }
        requestBody = jsonObject.toString();
        Utils.logLongDebug("requestBody-> "+requestBody);
        sendRequest(1, EcafConstants.REVERIFICATION_VERIFY_MSISDN, jsonObject, onwebServiceListener, ReverificationVerifyMsisdnResponse.class);
    }

    /**
     * Reverification static data, keyed by MSISDN and interaction id.
     */
    public void fetchReverificationStatic(String msisdn, String interactionId, OnwebServiceListener onwebServiceListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msisdn", msisdn);
            jsonObject.put("interactionId", interactionId);
        } catch (Exception e) {
        }
        requestBody = jsonObject.toString();
        Utils.logLongDebug("requestBody-> "+requestBody);
        sendRequest(1, EcafConstants.REVERIFICATION_STATIC, jsonObject, onwebServiceListener, ReverificationStaticDataResponse.class);
    }

    /**
     * OCR parse request that carries front and back image types, document type, QR text and the
     * device OCR results for both sides.
     */
    public void parseAadhaar(String interactionId, String frontImageType, String backImageType, String ocrType, String qrDataText, String leadId, DeviceOCRBean ocrData, DeviceOCRBean ocrBackData, OnwebServiceListener listener) {
        ParseAadhaarRequest parseAadhaarRequest = new ParseAadhaarRequest();

        parseAadhaarRequest.setBackImageType(backImageType);
        parseAadhaarRequest.setFrontImageType(frontImageType);
        parseAadhaarRequest.setDocumentType(ocrType);
        parseAadhaarRequest.setInteractionId(interactionId);
        // The leadId argument is what goes into the bean's lob field.
        parseAadhaarRequest.setLob(leadId);
        parseAadhaarRequest.setQrScanXMLString(qrDataText);
        parseAadhaarRequest.setFrontOCRData(ocrData);
        parseAadhaarRequest.setBackOCRData(ocrBackData);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(parseAadhaarRequest));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestBody = jsonObject.toString();
        String endpoint = EcafConstants.OCR_URL;
        // With retries allowed the validating OCR endpoint is used instead of the plain OCR
        // endpoint.
        if (PrepaidModule.getInstance().isRetryAllowed()) {
            endpoint = EcafConstants.OCR_VALIDATE_URL;
        }
        sendRequest(1,endpoint, jsonObject, listener, OCRResponse.class);

    }

    /**
     * Starts a sim-swap recreation for a CAF and MSISDN; requestBody is not reassigned here.
     */
    public void initiateRecreation(String cafNumber, String interactionId, String msisdn, OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cafNumber", cafNumber);
            jsonObject.put("interactionId", interactionId);
            jsonObject.put("msisdn", msisdn);
        } catch (JSONException e) {
        }
        sendRequest(1, EcafConstants.AADHAR_SIM_SWAP_RECREATION_INIT, jsonObject, listener, RecreationInitiateResponse.class);
    }

    /**
     * Face match for sim swap; a parse failure skips the send and the callback.
     */
    public void matchSimSwapFace(FaceMatchRequest bean, OnwebServiceListener listener) {
        JSONObject jsonObject = null;
        try {
            requestBody = Utils.getGson().toJson(bean);
            jsonObject = new JSONObject(requestBody);
            sendRequest(1,EcafConstants.ECAF_COMMONS_SIMSWAP_FACE_MATCH, jsonObject, listener, FaceMatchResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Customer profile lookup for sim swap; the tag is set inside the try, so on a parse failure
     * neither the tag nor the request is issued.
     */
    public void fetchCustomerProfile(CustomerProfileNonAadhaarRequest request, OnwebServiceListener listener, String requestTag) {
        JSONObject jsonObject = null;
        try {
            requestBody = Utils.getGson().toJson(request);
            jsonObject = new JSONObject(requestBody);
            String endpoint = EcafConstants.AADHAR_SIM_SWAP_KYC;
            setRequestTag(requestTag);
            sendRequest(1, endpoint, jsonObject, listener, CustomerProfileNonAadhaarResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bodyless fetch of sim-swap static data tagged with the caller's value.
     */
    public void fetchSimSwapStaticData(OnwebServiceListener listener, String requestTag) {
        setRequestTag(requestTag);
        sendRequest(0, EcafConstants.SIMSWAP_STATIC_DATA, null, listener, SimSwapStaticDataResponseBean.class);
    }

    public void fetchSimSwapCities(String storeId, OnwebServiceListener listener, String requestTag) {
        setRequestTag(requestTag);
        // storeId is added straight onto the end of the path string; a null storeId appends the
        // text null.
        sendRequest(0, EcafConstants.SIMSWAP_GET_CITY_LIST + storeId, null, listener, SimSwapGetCityResponseBean.class);
    }

    /**
     * Falls back to validateFace when no wallet is linked, passing requestId as the lob and
     * dropping requestTag. Otherwise it posts to the commons endpoint with the CAF number as the
     * interaction id.
     */
    public void requestFaceValidation(String cafNumber, boolean isPhotoChecked, String requestId, OnwebServiceListener listener, String requestTag) {
        // The early return keeps the fallback from sending a second request.
        if (!PrepaidModule.getInstance().isWalletLinked()) {
            validateFace(cafNumber, isPhotoChecked, requestId, listener);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("interactionId", cafNumber);
            jsonObject.put("lob", requestId);
            jsonObject.put("imageSameAsPOA", isPhotoChecked);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = jsonObject.toString();
        setRequestTag(requestTag);
        sendRequest(1, EcafConstants.COMMONS_FACE_VALIDATION, jsonObject, listener, FaceValidationResponseWrapper.class);
    }

    /**
     * Same body as validateFace, posted to the blacklisting-aware commons endpoint under the
     * caller's tag.
     */
    public void validateFaceWithBlacklisting(String interactionId, boolean isPhotoChecked, String lob, OnwebServiceListener listener, String requestTag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("interactionId", interactionId);
            jsonObject.put("lob", lob);
            jsonObject.put("imageSameAsPOA", isPhotoChecked);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setRequestTag(requestTag);
        requestBody = jsonObject.toString();
        sendRequest(1, EcafConstants.COMMONS_FACE_VALIDATION_WITH_BLACKLISTING, jsonObject, listener, FaceValidationResponseWrapper.class);
    }

    /**
     * Non-Aadhaar face validation without a tag; it is also the fallback target of
     * requestFaceValidation.
     */
    public void validateFace(String interactionId, boolean isPhotoChecked, String lob, OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("interactionId", interactionId);
            jsonObject.put("lob", lob);
            jsonObject.put("imageSameAsPOA", isPhotoChecked);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = jsonObject.toString();
        sendRequest(1, EcafConstants.NON_AADHAAR_FACE_VALIDATION, jsonObject, listener, FaceValidationResponseWrapper.class);
    }

    /**
     * Validates a sim-swap MSISDN against an interaction id; the isCaf argument does not reach the
     * body.
     */
    public void validateSimSwapMsisdn(String mobileNumber, boolean isCaf, String requestId, OnwebServiceListener listener, String requestTag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msisdn", mobileNumber);
            jsonObject.put("interactionId", requestId);
            // The flag is sent as the string false, not as a JSON boolean.
            jsonObject.put("nonAadhaarFlag",  "false");
        } catch (Exception e) {
        }
        requestBody = jsonObject.toString();
        Utils.logLongDebug("requestBody-> "+requestBody);
        String endpoint = EcafConstants.SIM_SWAP_VALIDATE_MSISDN_MITRA;
        setRequestTag(requestTag);
        sendRequest(1,endpoint, jsonObject, listener, SimSwapNumberResponseBean.class);
    }

    /**
     * The module flag chooses the operator-info endpoint; both branches send the same body and
     * expect the same response class.
     */
    public void fetchOperatorInfo(String mobileNumber, OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileNumber", mobileNumber);
        } catch (JSONException e) {
        }
        if (PrepaidModule.getInstance().isOrionOperatorInfoEnabled()) {
            sendRequest(1, EcafConstants.ORION_AADHAAR_OPERATOR_INFO, jsonObject, listener, AadhaarOperatorResponseBean.class);
        } else {
            sendRequest(1, EcafConstants.AADHAAR_OPERATOR_INFO, jsonObject, listener, AadhaarOperatorResponseBean.class);
        }
    }

    /**
     * Same as fetchOperatorInfo but adds store id for ECAF or circle code for other labels.
     */
    public void fetchOperatorInfoWithStore(String mobileNumber, OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileNumber", mobileNumber);
            if ("ECAF".equalsIgnoreCase(PrepaidModule.baseUrl)) {
                jsonObject.put("storeId", PrepaidModule.getInstance().getAddressLine());
            } else {
                jsonObject.put("circleCode", PrepaidModule.getInstance().getSourceCode());
            }
        } catch (JSONException e) {
        }
        if (PrepaidModule.getInstance().isOrionOperatorInfoEnabled()) {
            sendRequest(1, EcafConstants.ORION_AADHAAR_OPERATOR_INFO, jsonObject, listener, AadhaarOperatorResponseBean.class);
        } else {
            sendRequest(1, EcafConstants.AADHAAR_OPERATOR_INFO, jsonObject, listener, AadhaarOperatorResponseBean.class);
        }
    }

    /**
     * Posts the sim-swap SMS template request; the lob argument is used as the request tag, and
     * the body is logged in full before sending.
     */
    public void submitSmsTemplate(SimSwapSmsTemplateRequest simSwapSmsTemplateRequest, OnwebServiceListener listener, String lob) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Utils.getGson().toJson(simSwapSmsTemplateRequest));
        } catch (JSONException e) {
        }
        requestBody = jsonObject.toString();
        Utils.logLongDebug("requestBody-> "+requestBody);
        String endpoint = EcafConstants.SIM_SWAP_SMS_TEMPLATE;
        setRequestTag(lob);
        sendRequest(1, endpoint, jsonObject, listener, SimSwapSmsTemplateResponseBean.class);
    }
}
