/*
 * Builds and sends the app's calls to one HTTPS gateway: each request method fills in a request,
 * picks an endpoint and a response class, and hands them to the inherited execute(url, body,
 * listener, responseClass). Bodies take three forms. Some are a JSON string, map or bean built or
 * passed in as is. Some are a bean run through buildRequest(), which stamps device, user, token
 * and endpoint fields on it. The rest are a null body, with the data written into the shared
 * requestVo that createRequest() returns. getHeaders() adds the auth token plus tracing and
 * analytics headers; once a method has set securityRequired, it also adds an encrypted nonce that
 * getSignatureKey() returns. Methods without a listener parameter report to the listener stored by
 * setCallbacks(), so that call has to come first.
 */
package com.zalmevex.agilelabs.obtevio.networkController;

import android.content.Context;

import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.airtelads.bean.PromotionListUploadRequest;
import com.zalmevex.agilelabs.obtevio.airtelads.bean.PromotionMainResponse;
import com.zalmevex.agilelabs.obtevio.airtelads.bean.PromotionRequest;
import com.zalmevex.agilelabs.obtevio.airtelads.bean.UpdateConsentStatusRequest;
import com.zalmevex.agilelabs.obtevio.airtelads.bean.UpdateConsentStatusResponse;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListRequestVO;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.DTHBannerListResponseVO;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.JumpFlagsRequest;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageRequest;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageResponse;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsRequest;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsResponse;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.OlaResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;
import com.zalmevex.agilelabs.obtevio.base.bean.ReteailerBaseResponseVO;
import com.zalmevex.agilelabs.obtevio.complaints.bean.ComplaintsReportingResponseVo;
import com.zalmevex.agilelabs.obtevio.complaints.bean.RetailerComplaintsVo;
import com.zalmevex.agilelabs.obtevio.complaints.bean.SubmitComplaintResponseVo;
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.LeadData;
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.CommissionRequest;
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.CreateOrderRequest;
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.CreateOrderResponse;
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.DigitalTransactionRequest;
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.PopularAmountResponse;
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.DigitalLapuTransferResponse;
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.DigitalPaymentRequest;
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.DigitalTransactionMainResponse;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.customview.APBOfferRequest;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.customview.APBOfferResponse;
import com.zalmevex.agilelabs.obtevio.facebookXWF.bean.GetDataXWFListResponseVO;
import com.zalmevex.agilelabs.obtevio.facebookXWF.bean.SubscribeXWFDataPackRequestVO;
import com.zalmevex.agilelabs.obtevio.facebookXWF.bean.SubscribeXWFDataPackResponseVO;
import com.zalmevex.agilelabs.obtevio.home.bean.AadharRetAgentBean;
import com.zalmevex.agilelabs.obtevio.home.bean.RetailerMessageRequest;
import com.zalmevex.agilelabs.obtevio.home.bean.VerifyPosRequest;
import com.zalmevex.agilelabs.obtevio.home.bean.validate.SendOtpResponseVo;
import com.zalmevex.agilelabs.obtevio.home.bean.validate.ValidateUserResponseVo;
import com.zalmevex.agilelabs.obtevio.home.bean.validate.VerifyOtpResponseVo;
import com.zalmevex.agilelabs.obtevio.homemenu.bean.DTHHomeMenuResponse;
import com.zalmevex.agilelabs.obtevio.homemenu.bean.HomeMenuResponse;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.SearchCountryRequest;
import com.zalmevex.agilelabs.obtevio.kpi.bean.KPIRequestVO;
import com.zalmevex.agilelabs.obtevio.kpi.bean.KpiResponseBean;
import com.zalmevex.agilelabs.obtevio.learningvideos.bean.LearningVideoRequestVO;
import com.zalmevex.agilelabs.obtevio.learningvideos.bean.LearningVideoResponseVO;
import com.zalmevex.agilelabs.obtevio.ledger.bean.LedgerFiltersMainResponse;
import com.zalmevex.agilelabs.obtevio.ledger.bean.LedgerTransactionsMainResponse;
import com.zalmevex.agilelabs.obtevio.ledger.bean.TransactionRequest;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerCreatePinVo;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerForgotPinVO;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerLoginPinVo;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerSendOTPVo;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerVerifyOTPVo;
import com.zalmevex.agilelabs.obtevio.mpinChange.bean.MPINChangeRequestVO;
import com.zalmevex.agilelabs.obtevio.mpinChange.bean.MPinResponseVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.RetailerIsAlreadyRegisterMpinVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.RetailermPinQuestionListVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.RetailermPinRegistrationSubmitVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.newMpin.bean.MPINSendOtpRequestVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.newMpin.bean.MPINVerifyOtpRequestVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.newMpin.bean.MPinResetResponseVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AadharRetAgentListVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AddorUpdateRetorAgentRequestVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AgentAuthoritiesInfoRequestVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AgentListResponseVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AgentSubmitResponseVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.DeleteAgentResponseVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.FetchApbAccountDetailsRequest;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.FetchApbAccountDetailsResponse;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.GenerateAgentPasswordVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RechargeSummaryListVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RechargeSummaryRequestVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerAddAgentResponseVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerBalanceVo;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerInfoVo;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerMyLogsVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.UpdateApbAccountDetailsRequest;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.UpdateApbAccountsDetailsResponse;
import com.zalmevex.agilelabs.obtevio.myActivation.bean.RetailerActivationAPEFVO;
import com.zalmevex.agilelabs.obtevio.myActivation.bean.RetailerActivationsVo;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerIncomeVo;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaCommisionsVo;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaPointsByMonthVO;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaPointsCategoryVO;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaPointsDetailsVO;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaSchemeVo;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerCircleListVO;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerProductsVo;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.AgentDetailsFilterListVo;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.DigitalStoreTransactionResponse;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.FRCCafListRequest;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.FRCCafListResponseVO;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsPurchasesVo;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsSearchStatusVo;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsStatusVo;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsVo;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerWrongRechargeEVO;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerWrongRechargeStatusVO;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerWrongRechargeVO;
import com.zalmevex.agilelabs.obtevio.networkController.bean.SendOtpRequest;
import com.zalmevex.agilelabs.obtevio.networkController.bean.ValidateUserOnDeviceRequestVo;
import com.zalmevex.agilelabs.obtevio.networkController.bean.VerifyOtpRequest;
import com.zalmevex.agilelabs.obtevio.notification.bean.BroadcastNotificationListResponse;
import com.zalmevex.agilelabs.obtevio.notification.bean.FeedbackFeedsDetailRequest;
import com.zalmevex.agilelabs.obtevio.notification.bean.FeedbackFeedsDetailResponse;
import com.zalmevex.agilelabs.obtevio.notification.bean.GoalNotificationListResponse;
import com.zalmevex.agilelabs.obtevio.notification.bean.NotificationCountResponse;
import com.zalmevex.agilelabs.obtevio.notification.bean.UserRegistrationNotificationRequest;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.APBValidateRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.AirtelBankResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.AirtelBankSendOtpRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.AirtelBankVerifyOtpRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.LapuRechargeRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO;
import com.zalmevex.agilelabs.obtevio.retailerloan.bean.FetchLoanDetailsRequestVO;
import com.zalmevex.agilelabs.obtevio.retailerloan.bean.FetchLoanDetailsResponseVo;
import com.zalmevex.agilelabs.obtevio.retailerloan.bean.SubmitLoanRequestVO;
import com.zalmevex.agilelabs.obtevio.retailerloan.bean.SubmitLoanResponseVo;
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillStatusResponse;
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillUpdateRequest;
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.LoanStatusRequest;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.MyAccountResponse;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.PosVerifyRequest;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.RetailerLoanResponseVO;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.RetailerNameAirtelResponseVO;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.VerificationDetailsResponseVO;
import com.zalmevex.agilelabs.prepaid.network.NumberAmountCrypt;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.SecurePreferences;
import com.zalmevex.reverification.KycReverificationSDK;
import com.library.applicationcontroller.AppController;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayNetworkController extends BaseNetworkTask {

    /**
     * One request object shared by every call on this instance and returned by createRequest().
     * Methods that pass a null body write their fields here, and nothing in this class resets it.
     * A value set by one call, such as a PIN, an OTP, an application name or a circle code, stays
     * on it for later calls until another method overwrites that field.
     */
    private RetailerRequestVo requestVo = new RetailerRequestVo();
    private Context context;
    /**
     * Listener for the methods that take none as a parameter. It stays null until setCallbacks()
     * runs, and that null is what those methods would hand to execute().
     */
    private OnwebServiceListener listener2;
    /**
     * Makes getHeaders() add the encrypted securityField header. Several request methods set it to
     * true before calling execute(), and no code in this class sets it back to false. Every later
     * request from the same instance therefore carries the header too, including calls such as
     * createPin that never set it themselves.
     */
    private boolean securityRequired;
    /**
     * Nonce from the latest getHeaders() call made while securityRequired was on. It is null until
     * such a call happens and is replaced by a new random UUID on each one.
     */
    private String securityNonce;

    //region Base request
    private HashMap buildAdditionalParams() {
        // Extra params stamped on beans by buildRequest(): the current user identifier under
        // retailerNumber, and the agent flag converted to a string such as "true". The null-body
        // login methods instead put a Boolean isUserAgent into requestVo, so the server sees a
        // JSON string on one path and a JSON boolean on the other.
        BaseApp baseApp = BaseApp.getInstance();
        String retailerNumber = baseApp.getUserIdentifier();

        HashMap params = new HashMap();
        params.put("retailerNumber", retailerNumber);
        params.put("isUserAgent", String.valueOf(baseApp.isUserAgent()));
        return params;
    }

    /**
     * Stamps the common gateway envelope onto the caller's bean and returns that same object,
     * which the caller then passes as the execute() body. It changes the given bean, not the
     * shared requestVo. Because the parameter type is RetailerRequestVo, every bean routed through
     * here, such as KPIRequestVO or MultipleAppFlagsRequest, has to be one of its subtypes.
     */
    private RetailerRequestVo buildRequest(String url, String method, RetailerRequestVo request) {

        BaseApp baseApp = BaseApp.getInstance();
        // Stored record of the current user. It may be null here; in that case only the token step
        // below is skipped, unlike most methods further down, which dereference it directly.
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());

        // Every request built here uses the consumeAPI action. The real target travels in
        // endPointUrl, with method alongside it.
        request.setAction("consumeAPI");

        String userIdentifier = BaseApp.getInstance().getUserIdentifier();

        // A null identifier leaves whatever identifier the bean already holds instead of clearing
        // it.
        if (userIdentifier != null)
            request.setUserIdentifier(userIdentifier);

        request.setDeviceId(RetailerUtils.getInstance().getDeviceId());
        request.setApplication("Retailer");
        // The app version is the literal 605. getHeaders() sends the same literal as app-version
        // and to the analytics params, so all three have to change together.
        request.setAppVersion(String.valueOf(605));
        request.setUserAgent("android");
        // The token is copied only when a stored record exists and holds one, so a bean built
        // before login keeps its own token field unchanged.
        if(retailerVo != null && retailerVo.getTokenId() != null)
            request.setTokenId(retailerVo.getTokenId());
        request.setEndPointUrl(url);

        request.setMethod(method);
        // params is set to the headers field that this class inherits, not to a map built in this
        // method or returned by getHeaders().
        request.setParams(headers);
        // Replaces any additionalRequestParams the caller had already put on the bean with the two
        // entries from buildAdditionalParams().
        request.setAdditionalRequestParams(buildAdditionalParams());
        return request;
    }

    /**
     * Writes each header to the debug log, masking the two credential values. A null map logs
     * nothing. Any exception thrown while logging is swallowed by the empty catch, so logging
     * cannot stop getHeaders() from returning its map.
     */
    private void logHeaders(HashMap headers) {
        if(headers == null)
            return;

        try {
            Utils.logLongDebug("Headers.....");
            for (Map.Entry<String, String> entry : ((HashMap<String, String>) headers).entrySet()) {
                // credentials are not written to the log
                boolean secret = "X-AUTH-TOKEN".equals(entry.getKey()) || "securityField".equals(entry.getKey());
                Utils.logLongDebug(entry.getKey() + ", " + (secret ? "****" : entry.getValue()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new header map on each call. The auth token and the secured field are added outside
     * the try, so if a later step throws, the catch drops only the remaining tracing and analytics
     * headers while those two stay in the map.
     */
    @Override
    public HashMap getHeaders() {
        BaseApp baseApp = BaseApp.getInstance();
        HashMap headers = new HashMap();
        headers.put("X-AUTH-TOKEN", baseApp.getJwtToken());
        if(securityRequired) {
            // fresh nonce per request, also returned by getSignatureKey()
            securityNonce = UUID.randomUUID().toString();
            // The plaintext joins the nonce and the current epoch millis with $$. For example,
            // nonce abc and time 12345 give abc$$12345, which encryptWithDefaultKey then encrypts.
            // The same nonce is kept in securityNonce for getSignatureKey().
            headers.put("securityField", NumberAmountCrypt.encryptWithDefaultKey(String.format("%s$$%s", securityNonce, Long.valueOf(System.currentTimeMillis()))));
        }
        try {
            // A missing session id is sent as the four-character string null rather than being
            // left out of the map.
            headers.put("session-id", baseApp.getMitraSessionId() != null ? baseApp.getMitraSessionId() : "null");
            // ver-info is m2 when the BaseApp flag read here is on, otherwise m1.
            headers.put("ver-info", baseApp.isMitra2Active() ? "m2" : "m1");
            // req-id is a fresh random UUID on every call and is generated separately from the
            // security nonce.
            headers.put("req-id", UUID.randomUUID().toString());
            headers.put("app-version", String.valueOf(605));

            // The analytics params are merged last, so any key they share with the headers above
            // replaces that header's value. A missing circle id falls back to the string null, as
            // with session-id.
            headers.putAll(AppController.createAnalyticsParams("Mitra-App", String.valueOf(605),
                    baseApp.getCircleId() != null ? baseApp.getCircleId() : "null", KycReverificationSDK.Companion.getCircleName()));
        } catch (Exception e) {
        }
        // Headers are logged after the map is complete, with the credential values masked inside
        // logHeaders().
        logHeaders(headers);

        return headers;
    }

    @Override
    public String getSignatureKey() {
        return securityNonce;
    }

    //endregion
    public void setCallbacks(Context context,
                             OnwebServiceListener listener2) {
        // Stores the listener used by the methods that take no listener argument. Call this before
        // any of them, or they hand a null listener to execute().
        this.listener2 = listener2;
        this.context = context;
    }

    @Override
    RetailerRequestVo createRequest() {
        return requestVo;
    }

    public void loginPin(String pin, String tokenId, boolean isUserAgent, String userIdentifier,
                         String agentType,
                         OnwebServiceListener listener) {

        // PIN login turns on the secured header before execute() runs. The PIN, token and
        // identifier travel on the shared requestVo with a null body.
        securityRequired = true;
        requestVo.setUserIdentifier(userIdentifier);

        requestVo.setPass(pin);

        requestVo.setTokenId(tokenId);

        // Replaces requestVo's additional params wholesale. isUserAgent stays a Boolean here,
        // fcmID falls back to an empty string when nothing is stored, and AGENT_TYPE is the
        // caller's value as given.
        Map additionalParams = new HashMap();
        additionalParams.put("isUserAgent", isUserAgent);
        additionalParams.put("fcmID", SecurePreferences.getInstance().
                getString("fcmID", ""));
        additionalParams.put("AGENT_TYPE", agentType);

        requestVo.setAdditionalRequestParams(additionalParams);

        execute("https://retail-gateway.example:8443/MitraApp/action/loginPin/v1", null, listener, RetailerLoginPinVo.class);
    }

    public void createPin(String passcode, boolean isUserAgent, String tokenId,
                          String userIdentifier, OnwebServiceListener listener) {

        // Same shape as loginPin, but it does not set securityRequired itself, so the secured
        // header appears only if an earlier call on this instance already turned it on.
        requestVo.setUserIdentifier(userIdentifier);

        requestVo.setPass(passcode);

        requestVo.setTokenId(tokenId);
        Map additionalParams = new HashMap();
        additionalParams.put("isUserAgent", isUserAgent);
        requestVo.setAdditionalRequestParams(additionalParams);

        execute("https://retail-gateway.example:8443/MitraApp/action/createPin/v1", null, listener, RetailerCreatePinVo.class);
    }

    public void ssoLogin(LeadData leadData, OnwebServiceListener listener){
        // Logs in from another app's lead data instead of a PIN, with the secured header on.
        securityRequired = true;
        String userIdentifier = leadData.getUserIdentifier();

        requestVo.setUserIdentifier(userIdentifier);

        // Clears any PIN that an earlier loginPin or createPin left on the shared requestVo, so
        // the SSO request carries only the source app name and its token as credentials.
        requestVo.setPass(null);
        requestVo.setSourceApp(leadData.getAppName());
        requestVo.setSourceToken(leadData.getTokenId());

        // The three metadata keys are copied straight from the lead. Null values are kept as map
        // entries rather than skipped.
        Map<String, String> ssoMeta = new HashMap<>();
        ssoMeta.put("shipment_id", leadData.getLeadId());
        ssoMeta.put("terminal_id", leadData.getTerminalId());
        ssoMeta.put("casper_id", leadData.getCasperId());

        requestVo.setMetadata(ssoMeta);

        // Replaces the additional params with only fcmID, so an isUserAgent or AGENT_TYPE entry
        // left by an earlier login call is dropped.
        Map additionalParams = new HashMap();
        additionalParams.put("fcmID", SecurePreferences.getInstance().
                getString("fcmID", ""));
        requestVo.setAdditionalRequestParams(additionalParams);

        execute("https://retail-gateway.example:8443/MitraApp/action/sso/login", null, listener, RetailerLoginPinVo.class);
    }

    public void isRetailerRegisteredMpin(OnwebServiceListener listener) {
        // Asks whether the current retailer already has an MPIN registered. The stored record is
        // dereferenced without a check, so a logged-in user whose record exists is required;
        // otherwise a NullPointerException is thrown before any request is made.
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        HashMap params = new HashMap();

        params.put("circleCode", retailerVo.getmCircleId());
        params.put("retailerNumber", retailerVo.getUserIdentifier());

        String requestUrl = "https://retail-gateway.example:8443/MitraApp/mpin/mpin/isRetailerRegistered/v1";
        // Gson turns the map into a JSON string that becomes the body as is; the extra toString()
        // returns the same string.
        String gsonRequest = Utils.getGson().toJson(params).toString();
        execute(requestUrl, gsonRequest, listener, RetailerIsAlreadyRegisterMpinVO.class);
    }

    public void getAgentAuthorities(String isdnNumber, final String circle, OnwebServiceListener listener) {
        // isJKPaymentsEnable follows the BaseApp flag, while isDTHEnable is sent as true on every
        // call.
        HashMap params = new HashMap();

        params.put("userIdentifier", isdnNumber);
        params.put("circleCode", circle);
        params.put("isJKPaymentsEnable", BaseApp.getInstance().isJkPaymentsEnabled());
        params.put("isDTHEnable", true);

        String requestUrl = "https://retail-gateway.example:8443/MitraApp/agentServices/agentMgmt/getAgentAuthorities/v1";
        String gsonRequest = Utils.getGson().toJson(params).toString();
        execute(requestUrl, gsonRequest, listener, AgentListResponseVO.class);
    }

    public void updateAgentAuthorities(String isdnNumber,
                                       AgentAuthoritiesInfoRequestVO infoVO,
                                       OnwebServiceListener listener) {

        // The info bean itself is the body here, not a JSON string built from it.
        String requestUrl = "https://retail-gateway.example:8443/MitraApp/agentServices/agentMgmt/updateAgentAuthorities/v1";
        execute(requestUrl, infoVO, listener, AgentSubmitResponseVO.class);
    }

    public void forgotPin(String isdnNumber, boolean isUserAgent, OnwebServiceListener listener) {
        // Null-body call: the number and the agent flag go on requestVo, and the third-party OTP
        // marker is reset to null so a value left by another call is not sent.
        requestVo.setUserIdentifier(isdnNumber);
        requestVo.setIsOtpThirdParty(null);
        Map additionalParams = new HashMap();
        additionalParams.put("isUserAgent", isUserAgent);
        requestVo.setAdditionalRequestParams(additionalParams);

        execute("https://retail-gateway.example:8443/MitraApp/action/forgotPin/v1", null, listener, RetailerForgotPinVO.class);
    }

    public void sendOtp(String userIdentifier, Map additionalRequestParams, String application, OnwebServiceListener listener) {
        // Replaces additionalRequestParams with the caller's map as given, so entries from earlier
        // login or menu calls are gone.
        requestVo.setUserIdentifier(userIdentifier);
        requestVo.setAdditionalRequestParams(additionalRequestParams);
        // Handle application
        if (application != null) requestVo.setApplication(application);

        // The application line above only overwrites when its argument is non-null. A null
        // argument leaves whatever an earlier sendOtp or verifyOtp stored on the shared requestVo.
        execute("https://retail-gateway.example:8443/MitraApp/action/sendOTP/v1", null, listener, RetailerSendOTPVo.class);
    }

    public void verifyOtp(String userIdentifier, String otp, String otpToken, Map params, String application,
                          OnwebServiceListener listener) {
        // The same map object is set as both params and additionalRequestParams, so a later change
        // to it through either reference shows up in both.
        requestVo.setUserIdentifier(userIdentifier);
        requestVo.setParams(params);
        requestVo.setAdditionalRequestParams(params);
        requestVo.setOtp(otp);
        requestVo.setOtpToken(otpToken);
        requestVo.setIsOtpThirdParty(null);
        if (application != null) requestVo.setApplication(application);

        // The OTP and its token stay on requestVo after this call until another method overwrites
        // them. The third-party marker is cleared as in forgotPin.
        execute("https://retail-gateway.example:8443/MitraApp/action/verifyOTP/v1", null, listener, RetailerVerifyOTPVo.class);
    }

    public void getSystemName(String isdnNumber, OnwebServiceListener listener) {

        // A missing stored record throws NullPointerException, which the JSONException catch below
        // does not handle.
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());

        JSONObject jsonObject = new JSONObject();
        // Uses JSONObject rather than Gson. A JSONException is only printed, and the body then
        // holds whichever keys were added before it.
        try {
            jsonObject.put("userIdentifier", isdnNumber);
            jsonObject.put("retailerCircle", retailerVo.getmCircleId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String requestUrl = "https://retail-gateway.example:8443/MitraApp/verify/getSystemName";

        //Your parms goes as a string
        String gsonRequest = jsonObject.toString();
        execute(requestUrl, gsonRequest, listener, RetailerNameAirtelResponseVO.class);
    }

    public void generateMPin(String userIdentifier, String aadharNumber, String aadharName,
                             Context mCotext, OnwebServiceListener listener) {

        // Casts the given context's application context to BaseApp, so the app's Application class
        // has to be BaseApp or this throws ClassCastException.
        BaseApp baseApp = (BaseApp) mCotext.getApplicationContext();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        Map params = new HashMap();
        // The agent's number goes into the params under userIdentifier, while requestVo itself is
        // addressed as the logged-in retailer with that retailer's token.
        params.put("aadhaarId", aadharNumber);
        params.put("userIdentifier", userIdentifier);
        params.put("aadhaarName", aadharName);
        params.put("retailerNumber", baseApp.getUserIdentifier());
        params.put("circleCode", retailerVo.getmCircleId());
        params.put("isUserAgent", baseApp.isUserAgent());
        requestVo.setUserIdentifier(baseApp.getUserIdentifier());
        requestVo.setTokenId(retailerVo.getTokenId());

        // A null body is passed, so all of this reaches execute() only through the shared
        // requestVo.
        requestVo.setAdditionalRequestParams(params);
        execute("https://retail-gateway.example:8443/MitraApp/action/generateMPin/v1", null, listener, GenerateAgentPasswordVO.class);
    }

    public void deleteAgentPin(String agentNumber, Context mCotext, OnwebServiceListener listener) {
        // Same split as generateMPin: requestVo carries the retailer's identity and token, and the
        // agent whose PIN is deleted is the userIdentifier inside the params.
        BaseApp baseApp = (BaseApp) mCotext.getApplicationContext();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        requestVo.setUserIdentifier(retailerVo.getUserIdentifier());
        requestVo.setTokenId(retailerVo.getTokenId());
        Map params = new HashMap();
        params.put("userIdentifier", agentNumber);
        params.put("retailerNumber", retailerVo.getUserIdentifier());
        params.put("circleCode", retailerVo.getmCircleId());
        requestVo.setAdditionalRequestParams(params);
        execute("https://retail-gateway.example:8443/MitraApp/action/deletePin/v1", null, listener, DeleteAgentResponseVO.class);
    }

    public void submitAgentVerification(PosVerifyRequest posVerifyRequest) {
        // Posts the verification bean as a Gson JSON string and reports to listener2.
        String url = "https://retail-gateway.example:8443/MitraApp/verify/agent/submit";
        String gsonRequest = Utils.getGson().toJson(posVerifyRequest);
        execute(url, gsonRequest, listener2, RetailerAddAgentResponseVO.class);
    }

    public void addOrUpdateRetailerOrAgent(AddorUpdateRetorAgentRequestVO requestVO) {
        // This method and addOrUpdateRetailerOrAgentAlt hit the same endpoint with the same body.
        // They differ only in the response class given to execute(), which here is
        // ReteailerBaseResponseVO.
        String requestUrl = "https://retail-gateway.example:8443/MitraApp/agentServices/agentMgmt/addOrUpdateRetailerOrAgent/v1";
        String gsonRequest = Utils.getGson().toJson(requestVO).toString();
        execute(requestUrl, gsonRequest, listener2, ReteailerBaseResponseVO.class);

    }

    public void addOrUpdateRetailerOrAgentAlt(AddorUpdateRetorAgentRequestVO requestVO) {
        // Variant of the call above whose response is parsed as RetailerAddAgentResponseVO.
        String requestUrl = "https://retail-gateway.example:8443/MitraApp/agentServices/agentMgmt/addOrUpdateRetailerOrAgent/v1";
        String gsonRequest = Utils.getGson().toJson(requestVO).toString();
        execute(requestUrl, gsonRequest, listener2, RetailerAddAgentResponseVO.class);
    }

    public void getAllAgentsForRetailer() {
        // Same endpoint and body as getAgentBeansForRetailer; only the response class differs.
        // Both need the stored record for the circle and number.
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        HashMap params = new HashMap();

        params.put("circleCode", retailerVo.getmCircleId());
        params.put("retailerNumber", retailerVo.getUserIdentifier());
        String requestUrl = "https://retail-gateway.example:8443/MitraApp/agentServices/agentMgmt/getAllAgentsForRetailer/v1";
        String gsonRequest = Utils.getGson().toJson(params);
        execute(requestUrl, gsonRequest, listener2, AadharRetAgentListVO.class);
    }


    public void getAgentBeansForRetailer() {
        // Same request as getAllAgentsForRetailer, with the response mapped to AadharRetAgentBean
        // instead of the list type.
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        HashMap params = new HashMap();

        params.put("circleCode", retailerVo.getmCircleId());
        params.put("retailerNumber", retailerVo.getUserIdentifier());
        String requestUrl = "https://retail-gateway.example:8443/MitraApp/agentServices/agentMgmt/getAllAgentsForRetailer/v1";
        String gsonRequest = Utils.getGson().toJson(params);
        execute(requestUrl, gsonRequest, listener2, AadharRetAgentBean.class);
    }

    public void verifyPos(VerifyPosRequest verifyPosRequest) {
        // The verify-POS bean is serialised to JSON and reported to listener2.
        String url = "https://retail-gateway.example:8443/MitraApp/verify/pos";
        String gsonFormattedParams = Utils.getGson().toJson(verifyPosRequest);
        execute(url, gsonFormattedParams, listener2, VerificationResponseVO.class);
    }

    public void getAllAgentDetails(OnwebServiceListener listener) {
        String url = "https://retail-gateway.example:8443/MitraApp/agentServices/getAllAgentDetailsForRetailer";
        // An empty map rather than null is sent as the body.
        HashMap param = new HashMap();
        execute(url, param, listener, AgentDetailsFilterListVo.class);
    }

    //======Ledger Module=========//

    public void getLapuLedgerTransactionTypes(OnwebServiceListener listener) {
        // Ledger filter types are fetched with a null body. The transaction call below sends its
        // request bean directly, not through buildRequest().
        execute("https://retail-gateway.example:8443/mitra/transaction-log-service/fetch/lapu-ledger-transaction-types", null, listener, LedgerFiltersMainResponse.class);
    }

    public void getLapuLedgerTransactions(TransactionRequest request, OnwebServiceListener listener) {
        execute("https://retail-gateway.example:8443/mitra/transaction-log-service/fetch/lapu-ledger-transactions", request, listener, LedgerTransactionsMainResponse.class);
    }

    public void getMyBalance(OnwebServiceListener listener) {
        // The body map holds only a fixed token literal and no user identifier. The same pattern
        // repeats in getMyInfo, the recharge amount call and the activation calls.
        HashMap param = new HashMap();
        param.put("token", "111111");
        String url = "https://retail-gateway.example:8443/MitraApp/retailerInfoServices/retailerInfo/myBalance/v1";
        execute(url, param, listener, RetailerBalanceVo.class);
    }

    public void getMyInfo(OnwebServiceListener listener) {
        // Fixed token literal only, parsed as RetailerInfoVo.
        HashMap param = new HashMap();
        param.put("token", "111111");

        String url = "https://retail-gateway.example:8443/MitraApp/retailerInfoServices/retailerInfo/myInfo/v1";
        execute(url, param, listener, RetailerInfoVo.class);

    }

    public void getRechargeAmountTransactions(OnwebServiceListener listener) {
        // Fixed token literal only, parsed as RetailerTransactionsVo.
        HashMap param = new HashMap();
        param.put("token", "1111");

        String url = "https://retail-gateway.example:8443/MitraApp/retailerTransactionServices/transaction/rechargeAmount/v1";
        execute(url, param, listener, RetailerTransactionsVo.class);

    }

    public void getLastFiveTransactions(OnwebServiceListener listener, String agentNumber) {
        HashMap param = new HashMap();
        param.put("token", "1111");
        // agentNumber is added only when non-null, so a call for the retailer's own history sends
        // just the token.
        if (agentNumber != null) {
            param.put("agentNumber", agentNumber);
        }
        String url = "https://retail-gateway.example:8443/MitraApp/retailerTransactionServices/transaction/lastFiveTransaction/v1";
        execute(url, param, listener, RetailerTransactionsStatusVo.class);

    }

    /**
     * Same body as getLastFiveTransactions; only the v2 endpoint differs, and the response class
     * is the same.
     */
    public void getLastFiveTransactionsV2(OnwebServiceListener listener, String agentNumber) {
        HashMap param = new HashMap();
        param.put("token", "1111");
        if (agentNumber != null) {
            param.put("agentNumber", agentNumber);
        }
        String url = "https://retail-gateway.example:8443/MitraApp/retailerTransactionServices/transaction/lastFiveTransaction/v2";
        execute(url, param, listener, RetailerTransactionsStatusVo.class);

    }

    public void getHistoricalTransactions(String pageNumber, String size, String customerNumber, String startDate,
                                          String endDate, String agentNumber, OnwebServiceListener listener) {
        // Paging and date values are passed through as strings without checks. Null arguments
        // become null entries, while a null agentNumber is left out of the map entirely.
        HashMap param = new HashMap();
        param.put("token", "1111");
        param.put("pageNumber", pageNumber);
        param.put("size", size);
        param.put("customerNumber", customerNumber);
        param.put("startDate", startDate);
        param.put("endDate", endDate);
        if (agentNumber != null) {
            param.put("agentNumber", agentNumber);
        }
        String url = "https://retail-gateway.example:8443/MitraApp/retailerTransactionServices/transaction/historical";
        execute(url, param, listener, RetailerTransactionsStatusVo.class);
    }

    public void getTransactionStatus(OnwebServiceListener listener, String customerNumber) {
        HashMap param = new HashMap();
        param.put("customerMobileNumber", customerNumber);
        // numberOfDays is fixed at the string 3; the caller only chooses the customer number.
        param.put("numberOfDays", "3");

        String url = "https://retail-gateway.example:8443/MitraApp/retailerTransactionServices/transaction/transactionStatus/v1";
        execute(url, param, listener, RetailerTransactionsSearchStatusVo.class);

    }

    public void getTransactionStatusV2(OnwebServiceListener listener, String customerNumber) {
        // Identical body to getTransactionStatus; only the v2 endpoint differs.
        HashMap param = new HashMap();
        param.put("customerMobileNumber", customerNumber);
        param.put("numberOfDays", "3");

        String url = "https://retail-gateway.example:8443/MitraApp/retailerTransactionServices/transaction/transactionStatus/v2";
        execute(url, param, listener, RetailerTransactionsSearchStatusVo.class);

    }

    public void getMyIncome(OnwebServiceListener listener) {
        // Fixed token literal only, parsed as RetailerIncomeVo.
        HashMap param = new HashMap();
        param.put("token", "1111111");

        String url = "https://retail-gateway.example:8443/MitraApp/retailerIncomeServices/income/myIncome/v1";
        execute(url, param, listener, RetailerIncomeVo.class);

    }

    public void getLastSevenDaysPurchases(OnwebServiceListener listener) {
        HashMap param = new HashMap();
        // Both the customer number and the token are fixed literals, so this body is the same on
        // every call.
        param.put("customerNumber", "8800000990");
        param.put("token", "1111111");
        String url = "https://retail-gateway.example:8443/MitraApp/retailerTransactionServices/transaction/lastSevenDaysPurchase/v1";
        execute(url, param, listener, RetailerTransactionsPurchasesVo.class);

    }

    public void getPointsDetails(OnwebServiceListener listener) {

        // Empty map body, as in getMonthwisePoints and getNavratnaCommissions.
        HashMap param = new HashMap();
        String url = "https://retail-gateway.example:8443/MitraApp/retailerIncomeServices/income/pointsDetails/v1";
        execute(url, param, listener, RetailerNavratnaPointsDetailsVO.class);

    }

    public void getMonthwisePoints(OnwebServiceListener listener) {

        HashMap param = new HashMap();
        String url = "https://retail-gateway.example:8443/MitraApp/retailerIncomeServices/income/monthwisePoints/v1";
        execute(url, param, listener, RetailerNavratnaPointsByMonthVO.class);

    }

    public void getEarningsByCategory(OnwebServiceListener listener, String month, String year) {

        HashMap param = new HashMap();

        // month and year are sent as given under transactionMonth and transactionYear, with no
        // format check.
        param.put("transactionMonth", month);
        param.put("transactionYear", year);
        String url = "https://retail-gateway.example:8443/MitraApp/retailerIncomeServices/income/earningsByCategory/v1";
        execute(url, param, listener, RetailerNavratnaPointsCategoryVO.class);

    }

    public void getNavratnaSchemes(OnwebServiceListener listener) {
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        HashMap param = new HashMap();
        // retailerType comes from the stored record, which has to exist for this call.
        param.put("retailerType", retailerVo.getmRetailerType());
        param.put("token", "111111");
        String url = "https://retail-gateway.example:8443/MitraApp/retailerIncomeServices/income/navratnaSchemes/v1";
        execute(url, param, listener, RetailerNavratnaSchemeVo.class);

    }

    public void getNavratnaCommissions(OnwebServiceListener listener) {
        HashMap param = new HashMap();
        String url = "https://retail-gateway.example:8443/MitraApp/retailerInfoServices/retailerInfo/navaratnaCommissions/v1";
        execute(url, param, listener, RetailerNavratnaCommisionsVo.class);

    }

    public void getComplaintTypes(OnwebServiceListener listener) {
        // Complaint calls address the retailer by the circle and number from the stored record and
        // send a Gson JSON string.
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        HashMap param = new HashMap();
        param.put("circleCode", retailerVo.getmCircleId());
        param.put("retailerNumber", retailerVo.getUserIdentifier());
        String url = "https://retail-gateway.example:8443/MitraApp/complaints/complaint/complaintTypes/v1";
        execute(url, Utils.getGson().toJson(param).toString(), listener, RetailerComplaintsVo.class);

    }

    public void getComplaintTypeById(OnwebServiceListener listener, String complaintTypeId) {
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());

        HashMap param = new HashMap();
        param.put("circleCode", retailerVo.getmCircleId());
        param.put("retailerNumber", retailerVo.getUserIdentifier());
        // Adds the selected complaintTypeId to the same circle and retailer pair.
        param.put("complaintTypeId", complaintTypeId);

        String url = "https://retail-gateway.example:8443/MitraApp/complaints/complaint/complaintTypesById/v1";
        execute(url, Utils.getGson().toJson(param).toString(), listener, ComplaintsReportingResponseVo.class);

    }

    public void getComplaintLogs(OnwebServiceListener listener) {
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        // retailerNumber here is the identifier BaseApp reports, which is the key used to look up
        // the record, rather than the record's own getUserIdentifier().
        String mRetailerNumber = baseApp.getUserIdentifier();

        HashMap param = new HashMap();
        param.put("circleCode", retailerVo.getmCircleId());
        param.put("retailerNumber", mRetailerNumber);
        String url = "https://retail-gateway.example:8443/MitraApp/complaints/complaint/complaintTypes/logs/v1";
        execute(url, Utils.getGson().toJson(param), listener, RetailerMyLogsVO.class);

    }

    public void getWrongRechargeStatus(final String transactionId, OnwebServiceListener listener) {
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());

        HashMap params = new HashMap();
        params.put("circleCode", retailerVo.getmCircleId());
        params.put("retailerNumber", retailerVo.getUserIdentifier());
        // The transaction id is sent as given next to the circle and retailer taken from the
        // stored record.
        params.put("transactionId", transactionId);
        String requestUrl = "https://retail-gateway.example:8443/MitraApp/retailerTransactionServices/transaction/wrongRechargeStatus/v1";
        String gsonRequest = Utils.getGson().toJson(params).toString();
        execute(requestUrl, gsonRequest, listener, RetailerWrongRechargeStatusVO.class);
    }

    public void submitWrongRecharge(Context mCotext, String customerInfo, String transactionIDRef,
                                    String amount, String transactionTime, OnwebServiceListener listener) {
        // Fills the shared requestVo by hand instead of using buildRequest(): action, user, token,
        // endpoint, method and device id, then the claim as a JSON string in params, with a null
        // body. Unlike buildRequest(), it sets no application, version or user agent, so those
        // keep whatever requestVo already held.
        BaseApp baseApp = (BaseApp) mCotext.getApplicationContext();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        requestVo.setAction("consumeAPI");
        requestVo.setUserIdentifier(retailerVo.getUserIdentifier());
        requestVo.setTokenId(retailerVo.getTokenId());
        requestVo.setEndPointUrl("https://retail-gateway.example:8443/MitraApp/retailerTransactionServices/transaction/wrongRecharge/v1");
        requestVo.setMethod("post");
        requestVo.setDeviceId(RetailerUtils.getInstance().getDeviceId());
        // Constructor order is circle, retailer, customer info, reference id, amount, time. The
        // bean is serialised straight into params.
        RetailerWrongRechargeEVO evo = new RetailerWrongRechargeEVO(retailerVo.getmCircleId(),
                retailerVo.getUserIdentifier(), customerInfo, transactionIDRef, amount, transactionTime);

        String gsonparams = Utils.getGson().toJson(evo);
        requestVo.setParams(gsonparams);
        // Same URL as the endPointUrl set above, so the two have to change together.
        String requestUrl = "https://retail-gateway.example:8443/MitraApp/retailerTransactionServices/transaction/wrongRecharge/v1";
        execute(requestUrl, null, listener, RetailerWrongRechargeVO.class);
    }

    public void getRechargeSummary(String userIdentifier, String method, boolean isUserAgent) {
        // Posts through buildRequest() with the literal post method and reports to listener2. The
        // agent flag and identifier ride on the bean.
        RechargeSummaryRequestVO requestVO = new RechargeSummaryRequestVO();
        requestVO.setUserAgent(isUserAgent);
        requestVO.setUserIdentifier(userIdentifier);

        String url = "https://retail-gateway.example:8443/MitraApp/txnSummaryServices/recharge/transaction/summary/v1";
        execute(url, buildRequest(url, "post", requestVO), listener2, RechargeSummaryListVO.class);
    }

    public void getMyAccountVerification(boolean isAgent, String userIdentifier) {
        HashMap params = new HashMap();
        // Value types are mixed: isAgent is a string, ekycSupported a boolean and imageRequired
        // the string YES. Gson keeps those types in the JSON.
        params.put("isAgent", String.valueOf(isAgent));
        params.put("userIdentifier", userIdentifier);
        params.put("ekycSupported", true);
        params.put("imageRequired", "YES");

        execute("https://retail-gateway.example:8443/MitraApp/verify/myAccount", Utils.getGson().toJson(params), listener2, MyAccountResponse.class);
    }

    public void getVerificationDetails(String userIdentifier,OnwebServiceListener listener) {
        Map params = new HashMap();
        // The map itself is the body here, not a Gson string.
        params.put("userIdentifier", userIdentifier);
        execute("https://retail-gateway.example:8443/MitraApp/verify/onboarding-metadata", params, listener, VerificationDetailsResponseVO.class);
    }

    public void olaLogin(String userIdentifier, OnwebServiceListener listener) {
        HashMap param = new HashMap();
        // The caller's identifier is sent under agentId.
        param.put("agentId", userIdentifier);
        String requestUrl = "https://retail-gateway.example:8443/MitraApp/Ola/olaLogin/v1";
        String gsonRequest = Utils.getGson().toJson(param).toString();
        execute(requestUrl, gsonRequest, listener, OlaResponseVO.class);

    }

    public void getAutofillStatus(LoanStatusRequest request, OnwebServiceListener listener) {
        String url = "https://retail-gateway.example:8443/MitraApp/auto/refill/retailer/consent/fetch/v1";
        // Both autofill calls serialise their request bean with Gson; the update parses its reply
        // as RetailerLoanResponseVO.
        execute(url, Utils.getGson().toJson(request), listener, AutofillStatusResponse.class);
    }

    public void updateAutofillConsent(AutofillUpdateRequest request, OnwebServiceListener listener) {
        String url = "https://retail-gateway.example:8443/MitraApp/auto/refill/retailer/consent/v1";
        execute(url, Utils.getGson().toJson(request), listener, RetailerLoanResponseVO.class);
    }

    public void updateMcashConsent(boolean consentAccepted, String userIdentifierID) {
        HashMap param = new HashMap();
        // consent is sent as a JSON boolean, and the result goes to listener2.
        param.put("consent", consentAccepted);
        param.put("userIdentifier", userIdentifierID);
        String url = "https://retail-gateway.example:8443/MitraApp/verify/mcash/consent/update";
        String jsonRequest = Utils.getGson().toJson(param);
        execute(url, jsonRequest, listener2, RetailerAddAgentResponseVO.class);
    }

    public void apefUpdated(OnwebServiceListener listener, String customerNumber) {

        HashMap param = new HashMap();
        // Customer number plus a fixed token literal, parsed as RetailerActivationAPEFVO.
        param.put("customerNumber", customerNumber);
        param.put("token", "111111");
        String url = "https://retail-gateway.example:8443/MitraApp/activationServices/activation/apefUpdated/v1";
        execute(url, param, listener, RetailerActivationAPEFVO.class);

    }

    public void submitRetailerVerification(PosVerifyRequest posVerifyRequest) {
        // Same pattern as submitAgentVerification but on the retailer path.
        String url = "https://retail-gateway.example:8443/MitraApp/verify/retailer/submit";
        String gsonRequest = Utils.getGson().toJson(posVerifyRequest);
        execute(url, gsonRequest, listener2, RetailerAddAgentResponseVO.class);
    }

    public void subscribeXwfDataPack(SubscribeXWFDataPackRequestVO request, OnwebServiceListener listener) {
        // Data pack subscription turns on the secured header before execute().
        securityRequired = true;
        String url = "https://retail-gateway.example:8443/MitraApp/xwfServices/xwf/subscribeXWFdataPack/v1";
        execute(url, Utils.getGson().toJson(request), listener, SubscribeXWFDataPackResponseVO.class);
    }

    public void getDataXwfPacks(String retailerNumber, String customerNumber, String circleId,
                                OnwebServiceListener listener) {
        // Turns on the secured header. On Android, JSONObject.put with a null value removes that
        // key, so a null argument leaves the field out instead of sending null. The empty catch
        // covers the checked JSONException.
        securityRequired = true;
        JSONObject param = new JSONObject();
        try {
            param.put("retailerNumber", retailerNumber);
            param.put("customerNumber", customerNumber);
            param.put("circleId", circleId);
        } catch (JSONException ex) {
        }
        String url = "https://retail-gateway.example:8443/MitraApp/xwfServices/xwf/dataPacks/v1";
        execute(url, param.toString(), listener, GetDataXWFListResponseVO.class);
    }

    public void sendAirtelTvSms(String customerNumber, String retailerNumber) {
        // The banner name is a fixed literal, and the result goes to listener2.
        JSONObject param = new JSONObject();
        try {
            param.put("customerNumber", customerNumber);
            param.put("retailerNumber", retailerNumber);
            param.put("airtelBannerName", "AIRTELTV");
        } catch (JSONException ex) {
        }
        String url = "https://retail-gateway.example:8443/MitraApp/smsServices/airtelTvSms/v1";
        execute(url, param.toString(), listener2, GatewayResponseVO.class);
    }

    public void sendUpsellSms(OnwebServiceListener listener, String price, String customerNumber) {
        HashMap param = new HashMap();
        param.put("price", price);
        // The customer number goes out under msisdn, and the reply is parsed as the library's
        // BaseResponseVO.
        param.put("msisdn", customerNumber);
        String url = "https://retail-gateway.example:8443/MitraApp/upsell/sendsms/v1";
        execute(url, Utils.getGson().toJson(param), listener, BaseResponseVO.class);

    }

    public void submitComplaint(OnwebServiceListener listener, String actionUrl, HashMap requestParams) {
        // Posts to a URL the caller supplies. The caller's map is copied into a new HashMap first,
        // so later changes to the caller's map do not reach this body. A null map throws
        // NullPointerException from putAll.
        HashMap params = new HashMap();
        params.putAll(requestParams);
        execute(actionUrl, params, listener, SubmitComplaintResponseVo.class);
    }

    public void myActivations(OnwebServiceListener listener) {
        HashMap param = new HashMap();
        // Fixed token literal only, parsed as RetailerActivationsVo.
        param.put("token", "111111");
        String url = "https://retail-gateway.example:8443/MitraApp/activationServices/activation/myActivations/v1";
        execute(url, param, listener, RetailerActivationsVo.class);

    }

    public void fetchPromotions(PromotionRequest request, OnwebServiceListener listener) {
        // The promotion and account calls pass their beans directly as the body, not through
        // buildRequest(), so no envelope fields are stamped on them here.
        String url = "https://retail-gateway.example:8443/MitraApp/promotions/fetch";
        execute(url, request, listener, PromotionMainResponse.class);
    }

    public void sendPromotions(PromotionListUploadRequest request, OnwebServiceListener listener) {
        String url = "https://retail-gateway.example:8443/MitraApp/promotions/send";
        // The upload reply is parsed with MultipleAppFlagsMessageResponse, the type the flag
        // message calls below also use.
        execute(url, request, listener, MultipleAppFlagsMessageResponse.class);
    }

    public void updatePromotionsConsent(UpdateConsentStatusRequest request, OnwebServiceListener listener) {
        String url = "https://retail-gateway.example:8443/MitraApp/promotions/save-promotions-consent";
        // Consent update bean sent as is.
        execute(url, request, listener, UpdateConsentStatusResponse.class);
    }

    public void fetchApbAccountDetails(FetchApbAccountDetailsRequest request, OnwebServiceListener listener) {
        // Account fetch and save pass their beans directly, each with its own response class.
        String url = "https://retail-gateway.example:8443/MitraApp/apb/account/fetch";
        execute(url, request, listener, FetchApbAccountDetailsResponse.class);
    }

    public void updateApbAccountDetails(UpdateApbAccountDetailsRequest request, OnwebServiceListener listener) {
        String url = "https://retail-gateway.example:8443/MitraApp/apb/account/save";
        execute(url, request, listener, UpdateApbAccountsDetailsResponse.class);
    }

    public void getAppFlags(MultipleAppFlagsRequest request, OnwebServiceListener listener) {
        String url = "https://retail-gateway.example:8443/MitraApp/optimusServices/v1/getFlags/v2";
        // The flag calls route through buildRequest(), which also sets the bean's endPointUrl to
        // this URL and its method to post.
        execute(url, buildRequest(url, "post", request), listener, MultipleAppFlagsResponse.class);
    }

    public void sendAppFlagsMessage(MultipleAppFlagsMessageRequest request, OnwebServiceListener listener) {
        String url = "https://retail-gateway.example:8443/MitraApp/optimusServices/v1/sendMessage";
        // Message and jump flag calls share the same response class.
        execute(url, buildRequest(url, "post", request), listener, MultipleAppFlagsMessageResponse.class);
    }

    public void jumpAppFlags(JumpFlagsRequest request, OnwebServiceListener listener) {
        String url = "https://retail-gateway.example:8443/MitraApp/optimusServices/v1/jump";
        execute(url, buildRequest(url, "post", request), listener, MultipleAppFlagsMessageResponse.class);
    }

    public void getDigitalTransactionsByTransaction(DigitalTransactionRequest request) {
        // These three report to listener2. The first two share one response type; the reporting
        // call below uses DigitalStoreTransactionResponse.
        String url = "https://retail-gateway.example:8443/digital-services/olpd/by-transaction";
        execute(url, request, listener2, DigitalTransactionMainResponse.class);
    }

    public void getOlpdAccountTransactions(DigitalTransactionRequest request) {
        String url = "https://retail-gateway.example:8443/digital-services/olpd/my-account";
        execute(url, request, listener2, DigitalTransactionMainResponse.class);
    }

    public void getMyAccountDigitalTransactions(DigitalTransactionRequest request) {
        String url = "https://retail-gateway.example:8443/mitra-digital-reporting/api/report/my-account";
        execute(url, request, listener2, DigitalStoreTransactionResponse.class);
    }

    public void generateAgentMpinV2(PosVerifyRequest posVerifyRequest) {
        // Sends the verification bean twice: as the JSON body, and as params on the shared
        // requestVo next to additional params built from its personal details.
        // getPersonalDetails() has to be non-null.
        String gsonformatRequeat = Utils.getGson().toJson(posVerifyRequest);
        BaseApp baseApp = BaseApp.getInstance();

        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        Map additionalParams = new HashMap();

        // aadhaarId is sent as an empty string on this path.
        additionalParams.put("aadhaarId", "");
        additionalParams.put("userIdentifier", posVerifyRequest.getPersonalDetails().getMsisdn());
        additionalParams.put("aadhaarName", posVerifyRequest.getPersonalDetails().getName());
        additionalParams.put("retailerNumber", retailerVo.getUserIdentifier());
        // circleCode here is the agent's circle from the bean, while retailerNumber is the
        // logged-in retailer's.
        additionalParams.put("circleCode", posVerifyRequest.getPersonalDetails().getCircleId());
        additionalParams.put("isUserAgent", baseApp.isUserAgent());
        requestVo.setUserIdentifier(retailerVo.getUserIdentifier());
        requestVo.setTokenId(retailerVo.getTokenId());
        requestVo.setAdditionalRequestParams(additionalParams);
        requestVo.setParams(gsonformatRequeat);
        execute("https://retail-gateway.example:8443/MitraApp/action/generateMPin/v2", gsonformatRequeat, listener2, RetailerAddAgentResponseVO.class);
    }

    public void submitRetailerEkycV2(PosVerifyRequest posVerifyRequest) {
        // The four eKYC submit methods differ only in the retailer or agent path and the v2
        // suffix. Each sends the bean as JSON to listener2.
        String url = "https://retail-gateway.example:8443/MitraApp/verify/retailer/ekyc/submit/v2";
        String gsonRequest = Utils.getGson().toJson(posVerifyRequest);
        execute(url, gsonRequest, listener2, RetailerAddAgentResponseVO.class);
    }

    public void submitAgentEkyc(PosVerifyRequest posVerifyRequest) {
        String url = "https://retail-gateway.example:8443/MitraApp/verify/agent/ekyc/submit";
        String gsonRequest = Utils.getGson().toJson(posVerifyRequest);
        execute(url, gsonRequest, listener2, RetailerAddAgentResponseVO.class);
    }

    public void submitAgentEkycV2(PosVerifyRequest posVerifyRequest) {
        String url = "https://retail-gateway.example:8443/MitraApp/verify/agent/ekyc/submit/v2";
        String gsonRequest = Utils.getGson().toJson(posVerifyRequest);
        execute(url, gsonRequest, listener2, RetailerAddAgentResponseVO.class);
    }

    public void submitRetailerEkyc(PosVerifyRequest posVerifyRequest) {
        String url = "https://retail-gateway.example:8443/MitraApp/verify/retailer/ekyc/submit";
        String gsonRequest = Utils.getGson().toJson(posVerifyRequest);
        execute(url, gsonRequest, listener2, RetailerAddAgentResponseVO.class);
    }

    //Learning Videos
    public void getLearningVideos(OnwebServiceListener listener, Context context) {

        // As in generateMPin, the application context has to be a BaseApp, and the stored record
        // has to exist for the circle and number.
        BaseApp baseApp = (BaseApp) context.getApplicationContext();

        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());

        LearningVideoRequestVO learningVideoRequestVO = new LearningVideoRequestVO();

        learningVideoRequestVO.setCircleCode(retailerVo.getmCircleId());
        learningVideoRequestVO.setRetailerNumber(retailerVo.getUserIdentifier());

        String action = "https://retail-gateway.example:8443/MitraApp/tutorials/playlist/v1";

        // The request bean goes through buildRequest(), so its endPointUrl equals the action URL.
        execute(action, buildRequest(action, "post", learningVideoRequestVO), listener,
                LearningVideoResponseVO.class);
    }

    //Static DropDown
    public void getProductList(OnwebServiceListener listener, String circleCode) {
        HashMap param = new HashMap();

        // The circle code is sent as given, and the map is the body.
        param.put("circleCode", circleCode);
        String getUrl = "https://retail-gateway.example:8443/MitraApp/retailerInfoServices/retailerInfo/productList/v1";
        execute(getUrl, param, listener, RetailerProductsVo.class);

    }

    public void getLapuCircleList(OnwebServiceListener listener) {
        HashMap param = new HashMap();

        // Empty map body.
        String getUrl = "https://retail-gateway.example:8443/MitraApp/retailerInfoServices/retailerInfo/lapuCircleList/v1";
        execute(getUrl, param, listener, RetailerCircleListVO.class);

    }

    //validate API

    public void validateUserOnDevice(String do_IMEINumber, String do_IMSINumber, String interactionId,
                                     OnwebServiceListener listener) {
        // Device validation turns on the secured header before execute().
        securityRequired = true;
        String url = "https://retail-gateway.example:8443/MitraApp/deviceverification/userOnDevice/validate/v1";
        ValidateUserOnDeviceRequestVo mVo = new ValidateUserOnDeviceRequestVo();
        mVo.setImsiNumber(do_IMSINumber);
        mVo.setImeiNumber(do_IMEINumber);
        mVo.setInteractionId(interactionId);
        // url and url2 hold the same string: url2 becomes the bean's endPointUrl through
        // buildRequest(), and url is where execute() sends it, so both have to change together.
        String url2 = "https://retail-gateway.example:8443/MitraApp/deviceverification/userOnDevice/validate/v1";
        RetailerRequestVo request = buildRequest(url2, "post", mVo);
        execute(url, request, listener, ValidateUserResponseVo.class);
    }

    public void sendDeviceOtp(String do_RegisteredMsisdn, String interactionId, OnwebServiceListener listener) {
        // Uses one url for both the envelope and the target, unlike validateUserOnDevice.
        securityRequired = true;
        String url = "https://retail-gateway.example:8443/MitraApp/deviceverification/userOnDevice/sendOtp/v1";
        SendOtpRequest sendOtpRequest = new SendOtpRequest();
        sendOtpRequest.setInteractionId(interactionId);
        sendOtpRequest.setRegisteredMsisdn(do_RegisteredMsisdn);
        RetailerRequestVo request = buildRequest(url, "post", sendOtpRequest);
        execute(url, request, listener, SendOtpResponseVo.class);
    }

    public void verifyOtpUserOnDevice(String do_RegisteredMsisdn, String do_OTP, String do_OTPToken,
                                      String do_IMEINumber, String do_IMSINumber, String interactionId,
                                      OnwebServiceListener listener) {

        // Carries the same interactionId field as the validate and send calls, plus the OTP, its
        // token and both device ids, with the secured header on.
        securityRequired = true;
        String url = "https://retail-gateway.example:8443/MitraApp/deviceverification/userOnDevice/verifyOTPUserOnDevice/v1";
        VerifyOtpRequest verifyOtpRequest = new VerifyOtpRequest();
        verifyOtpRequest.setImsiNumber(do_IMSINumber);
        verifyOtpRequest.setInteractionId(interactionId);
        verifyOtpRequest.setRegisteredMsisdn(do_RegisteredMsisdn);
        verifyOtpRequest.setOtpToken(do_OTPToken);
        verifyOtpRequest.setOtp(do_OTP);
        verifyOtpRequest.setImeiNumber(do_IMEINumber);
        // Duplicates url as in validateUserOnDevice; keep the two equal.
        String url2 = "https://retail-gateway.example:8443/MitraApp/deviceverification/userOnDevice/verifyOTPUserOnDevice/v1";
        RetailerRequestVo request = buildRequest(url2, "post",
                verifyOtpRequest);
        execute(url, request, listener, VerifyOtpResponseVo.class);
    }

    public void getCustomerRechargeOffers(String customerNumber, OnwebServiceListener listener) {
        // fetchCustProfile and checkOutstanding are the string true, not booleans.
        // getJkPostpaidRechargeOffers builds the identical map and differs only in its URL.
        securityRequired = true;
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        final HashMap params = new HashMap<>();
        params.put("retailerCircle", retailerVo.getmCircleId());
        params.put("customerNumber", customerNumber);
        params.put("retailerNumber", retailerVo.getUserIdentifier());
        params.put("fetchCustProfile", "true");
        params.put("checkOutstanding", "true");
        String url = "https://retail-gateway.example:8443/MitraApp/rechargeServices/recharge/searchROffers/v1";
        execute(url, Utils.getGson().toJson(params), listener, CustomerROffersResponseVO.class);
    }

    public void getJkPostpaidRechargeOffers(final String customerNumber, OnwebServiceListener listener) {
        // Same map and secured header as getCustomerRechargeOffers, sent to the JK postpaid
        // endpoint.
        securityRequired = true;
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        final HashMap params = new HashMap<>();
        params.put("retailerCircle", retailerVo.getmCircleId());
        params.put("customerNumber", customerNumber);
        params.put("retailerNumber", retailerVo.getUserIdentifier());
        params.put("fetchCustProfile", "true");
        params.put("checkOutstanding", "true");
        String url = "https://retail-gateway.example:8443/MitraApp/rechargeServices/recharge/searchROffers/jkPostpaidPayments/v1";
        execute(url, Utils.getGson().toJson(params), listener, CustomerROffersResponseVO.class);
    }

    public void getRechargeROffers(String url, RechargeROfferRequestVO request, OnwebServiceListener listener) {
        // The caller picks the URL; the bean is serialised to JSON and the secured header is
        // turned on.
        securityRequired = true;
        execute(url, Utils.getGson().toJson(request).toString(), listener, RechargeROfferResponseVO.class);
    }

    public void lapuRecharge(String url, LapuRechargeRequestVO request, OnwebServiceListener listener) {
        // Routed through buildRequest() and shares its response class with the offer lookup. It
        // sets no security flag itself.
        execute(url, buildRequest(url, "post", request), listener, RechargeROfferResponseVO.class);
    }

    public void getBannerData(BannerListRequestVO requestVO, OnwebServiceListener listener) {
        // Banner calls send a bean stamped by buildRequest(); the DTH variant parses
        // DTHBannerListResponseVO.
        String action = "https://retail-gateway.example:8443/MitraApp/bannerMgmtServices/banner/bannerData/v2";
        execute(action, buildRequest(action, "post", requestVO), listener,
                BannerListResponseVO.class);
    }

    public void getDthBanners(BannerListRequestVO requestVO, OnwebServiceListener listener) {
        String action = "https://retail-gateway.example:8443/mitra/core/dth/banners";
        execute(action, buildRequest(action, "post", requestVO), listener, DTHBannerListResponseVO.class);
    }

    public void getDthHomeMenu(OnwebServiceListener listener) {
        // Both menu calls replace requestVo's additional params with the agent flag, the FCM id
        // and the stored agent type (an empty string when none), set the current user and send a
        // null body.
        Map additionalParams = new HashMap();
        additionalParams.put("isUserAgent", BaseApp.getInstance().isUserAgent());
        additionalParams.put("fcmID", SecurePreferences.getInstance().getString("fcmID", ""));
        additionalParams.put("AGENT_TYPE", BaseApp.getInstance().getPreferences().getString("agentType", ""));
        requestVo.setAdditionalRequestParams(additionalParams);
        requestVo.setUserIdentifier(BaseApp.getInstance().getUserIdentifier());
        execute("https://retail-gateway.example:8443/mitra/core/dth/features", null, listener, DTHHomeMenuResponse.class);
    }

    public void getHomeMenu(OnwebServiceListener listener) {
        // Same params as getDthHomeMenu, sent to the landing endpoint and parsed as
        // HomeMenuResponse.
        Map additionalParams = new HashMap();
        additionalParams.put("isUserAgent", BaseApp.getInstance().isUserAgent());
        additionalParams.put("fcmID", SecurePreferences.getInstance().getString("fcmID", ""));
        additionalParams.put("AGENT_TYPE", BaseApp.getInstance().getPreferences().getString("agentType", ""));
        requestVo.setAdditionalRequestParams(additionalParams);
        requestVo.setUserIdentifier(BaseApp.getInstance().getUserIdentifier());
        execute("https://retail-gateway.example:8443/mitra/core/home/landing", null, listener, HomeMenuResponse.class);
    }

    public void getRetailerKpi(OnwebServiceListener listener) {
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        KPIRequestVO kpiRequest = new KPIRequestVO();
        // The retailer number is BaseApp's current identifier and the circle comes from the stored
        // record, which has to exist.
        kpiRequest.setRetailerNumber(baseApp.getUserIdentifier());
        kpiRequest.setCircleId(retailerVo.getmCircleId());
        String url = "https://retail-gateway.example:8443/MitraApp/performance/retailer/kpi";
        execute(url, buildRequest(url, "post", kpiRequest), listener, KpiResponseBean.class);
    }

    public void getFrcCafList(OnwebServiceListener listener, FRCCafListRequest request) {
        // The FRC list bean is stamped by buildRequest() before sending.
        String url = "https://retail-gateway.example:8443/MitraApp/frcServices/v1/getAllTransactions";
        execute(url, buildRequest(url, "post", request), listener, FRCCafListResponseVO.class);
    }

    public void logout(String msisdn, OnwebServiceListener listener) {
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        // The token comes from the stored record of the current user, but the identifier is the
        // msisdn argument. A missing record throws before any request is made.
        requestVo.setTokenId(retailerVo.getTokenId());
        requestVo.setUserIdentifier(msisdn);
        requestVo.setIsOtpThirdParty(null);
        execute("https://retail-gateway.example:8443/MitraApp/action/logout/v1", null, listener, RetailerLoginPinVo.class);
    }

    public void fetchRetailerMessages(OnwebServiceListener listener) {
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        // The message request is built from the stored record's circle and number and sent as Gson
        // JSON.
        RetailerMessageRequest retailerMessageRequest = new RetailerMessageRequest();
        retailerMessageRequest.setCircleId(retailerVo.getmCircleId());
        retailerMessageRequest.setUserIdentifier(retailerVo.getUserIdentifier());

        String url = "https://retail-gateway.example:8443/MitraApp/notificationService/fetchRetailerMessages/v1";
        String gsonRequest = Utils.getGson().toJson(retailerMessageRequest);
        execute(url, gsonRequest, listener, BroadcastNotificationListResponse.class);
    }

    public void checkNewNotification(UserRegistrationNotificationRequest request, OnwebServiceListener listener) {
        // checkNewNotification and registerNotifications send the same request type and parse the
        // same response class, at different URLs.
        String url = "https://retail-gateway.example:8443/MitraApp/notifications/isNewNotificationPresent/v1";
        String gsonRequest = Utils.getGson().toJson(request);
        execute(url, gsonRequest, listener, NotificationCountResponse.class);
    }

    public void getGoalNotifications(OnwebServiceListener listener) {
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        // Goal notifications and the count below send the same circle and retailer map; they
        // differ only in URL and response class.
        HashMap param = new HashMap();
        param.put("circleCode", retailerVo.getmCircleId());
        param.put("retailerNumber", retailerVo.getUserIdentifier());
        String url = "https://retail-gateway.example:8443/MitraApp/notifications/notificationList/v1";

        String gsonRequest = Utils.getGson().toJson(param);
        execute(url, gsonRequest, listener, GoalNotificationListResponse.class);

    }

    public void getNotificationCount(OnwebServiceListener listener) {
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        HashMap param = new HashMap();
        param.put("circleCode", retailerVo.getmCircleId());
        param.put("retailerNumber", retailerVo.getUserIdentifier());

        String url = "https://retail-gateway.example:8443/MitraApp/notifications/notificationCount/v1";

        String gsonRequest = Utils.getGson().toJson(param);
        execute(url, gsonRequest, listener, NotificationCountResponse.class);

    }

    public void getFeedbackFeeds(FeedbackFeedsDetailRequest request, OnwebServiceListener listener) {
        // Feedback feed request sent as Gson JSON.
        String url = "https://retail-gateway.example:8443/MitraApp/notifications/notificationFeeds/v1";

        String gsonRequest = Utils.getGson().toJson(request);
        execute(url, gsonRequest, listener, FeedbackFeedsDetailResponse.class);
    }

    public void registerNotifications(UserRegistrationNotificationRequest request, OnwebServiceListener listener) {
        String url = "https://retail-gateway.example:8443/MitraApp/notifications/registration/v1";
        String gsonRequest = Utils.getGson().toJson(request);
        execute(url, gsonRequest, listener, NotificationCountResponse.class);
    }

    //Loan Apis
    public void getLoanDetails(OnwebServiceListener listener, Context mCotext) {
        // Application context cast to BaseApp, so the same precondition as generateMPin applies.
        BaseApp baseApp = (BaseApp) mCotext.getApplicationContext();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());

        FetchLoanDetailsRequestVO requestVO = new FetchLoanDetailsRequestVO();
        requestVO.setRetailerNumber(retailerVo.getUserIdentifier());
        String setUrl = "https://retail-gateway.example:8443/MitraApp/loanServices/getLoanDetails/v1";
        execute(setUrl, buildRequest(setUrl, "post", requestVO), listener, FetchLoanDetailsResponseVo.class);
    }

    public void submitLoanRequest(OnwebServiceListener listener, Context mCotext, String amount, String applied) {
        BaseApp baseApp = (BaseApp) mCotext.getApplicationContext();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());

        // amount and applied are passed through as given strings, and circleId is taken from the
        // stored record.
        SubmitLoanRequestVO requestVO = new SubmitLoanRequestVO();
        requestVO.setRetailerNumber(retailerVo.getUserIdentifier());
        requestVO.setCircleId(retailerVo.getmCircleId());
        requestVO.setAmount(amount);
        requestVO.setApplied(applied);
        requestVO.setCircleId(retailerVo.getmCircleId());
        String setUrl = "https://retail-gateway.example:8443/MitraApp/loanServices/loanRequest/v1";
        execute(setUrl, buildRequest(setUrl, "post", requestVO), listener, SubmitLoanResponseVo.class);
    }

    //MpinResetApi
    public void getMpinQuestions(OnwebServiceListener listener, String Reason) {
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        String url;
        // Reason picks the endpoint. RESETQUESTION in any letter case, e.g. resetQuestion, selects
        // the per-number question URL, and anything else selects the general list. A null Reason
        // throws NullPointerException at equalsIgnoreCase.
        if (Reason.equalsIgnoreCase("RESETQUESTION")) {
            url = "https://retail-gateway.example:8443/MitraApp/mpin/mpin/question/MSISDN/v1";
        } else {
            url = "https://retail-gateway.example:8443/MitraApp/mpin/mpin/questions/v1";
        }
        HashMap params = new HashMap();

        params.put("circleCode", retailerVo.getmCircleId());
        params.put("retailerNumber", retailerVo.getUserIdentifier());
        String gsonRequest = Utils.getGson().toJson(params);
        execute(url, gsonRequest, listener, RetailermPinQuestionListVO.class);
    }

    //MpinResetApi
    public void submitMpinRegistration(OnwebServiceListener listener, String url, HashMap param) {
        // Copies the caller's map before sending to a caller-given URL, so later edits to that map
        // do not change this body. A null map throws at putAll.
        HashMap params = new HashMap();
        params.putAll(param);
        execute(url, params, listener, RetailermPinRegistrationSubmitVO.class);
    }

    public void sendMpinResetOtp(MPINSendOtpRequestVO requestBean, OnwebServiceListener listener) {
        String url = "https://retail-gateway.example:8443/MitraApp/mpin/reset/sendOtp/v1";

        // The reset OTP bean is serialised to JSON as the body.
        String gsonRequest = Utils.getGson().toJson(requestBean);

        execute(url, gsonRequest, listener, MPinResetResponseVO.class);

    }

    public void verifyMpinResetOtp(MPINVerifyOtpRequestVO requestBean, OnwebServiceListener listener) {
        // The OTP fields are carried on the shared request object, and the body passed to
        // execute() is null. MpinResetView builds the bean as (otp, retailer number, OTP token,
        // circle id), in the bean's (otp, mpin, confirmMpin, token) places.
        requestVo.setOtpToken(requestBean.getConfirmMpin());
        requestVo.setOtp(requestBean.getOtp());
        requestVo.setUserIdentifier(requestBean.getMpin());
        requestVo.setCircleCode(requestBean.getToken());

        // These values stay on the shared requestVo after the call, including circleCode, which no
        // other method here sets or clears.
        execute("https://retail-gateway.example:8443/MitraApp/mpin/reset/verifyOtp/v1", null, listener, MPinResetResponseVO.class);
    }

    public void changeMpin(MPINChangeRequestVO requestBean, OnwebServiceListener listener) {
        // MPIN change turns on the secured header before execute().
        securityRequired = true;
        String url = "https://retail-gateway.example:8443/MitraApp/mpin/change/retailer";

        String gsonRequest = Utils.getGson().toJson(requestBean);

        execute(url, gsonRequest, listener, MPinResponseVO.class);

    }

    //Internation Roaming

    public void fetchInternationalRoaming(SearchCountryRequest request, OnwebServiceListener listener, Class classType) {
        // The caller chooses the response class. fetchRoamingByClass sends the same request to the
        // same URL.
        String url = "https://retail-gateway.example:8443/MitraApp/internationalroaming/fetchIRApi";
        execute(url, request, listener, classType);
    }

    public void fetchRoamingByClass(SearchCountryRequest request, OnwebServiceListener listener, Class classType) {
        String url = "https://retail-gateway.example:8443/MitraApp/internationalroaming/fetchIRApi";
        execute(url, request, listener, classType);
    }

    public void getCountryList(OnwebServiceListener listener, Class classType) {
        String url = "https://retail-gateway.example:8443/MitraApp/internationalroaming/getCountryList";
        // Null body, and nothing is written to requestVo here, so whatever earlier calls left
        // there is what createRequest() returns.
        execute(url, null, listener, classType);
    }

    public void validateApbTransaction(APBValidateRequestVO apbValidateRequestVO, OnwebServiceListener listener) {
        // All three APB payment calls turn on the secured header; getApbBanner below does not.
        securityRequired = true;
        execute("https://retail-gateway.example:8443/MitraApp/apbRecharge/validateTransaction", apbValidateRequestVO, listener, AirtelBankResponseVO.class);
    }

    public void sendApbOtp(AirtelBankSendOtpRequestVO airtelBankSendOtpRequestVO, OnwebServiceListener listener) {
        securityRequired = true;
        execute("https://retail-gateway.example:8443/MitraApp/apbRecharge/sendOtp", airtelBankSendOtpRequestVO, listener, AirtelBankResponseVO.class);
    }

    public void validateApbOtp(AirtelBankVerifyOtpRequestVO airtelBankVerifyOtpRequestVO, OnwebServiceListener onwebServiceListener) {
        securityRequired = true;
        execute("https://retail-gateway.example:8443/MitraApp/apbRecharge/validateOtp", airtelBankVerifyOtpRequestVO, onwebServiceListener, AirtelBankResponseVO.class);
    }

    public void getApbBanner(APBOfferRequest apbOfferRequest, OnwebServiceListener onwebServiceListener) {
        execute("https://retail-gateway.example:8443/MitraApp/apbRecharge/showapbbanner", apbOfferRequest, onwebServiceListener, APBOfferResponse.class);
    }


    public void createRazorpayOrder(final CreateOrderRequest createRazorpayOrder) {
        // Order creation reports to listener2 and sends the bean as is.
        execute("https://retail-gateway.example:8443/digital-services/razorpay/create-order", createRazorpayOrder, listener2, CreateOrderResponse.class);
    }

    public void checkLapuTransferStatus(final String payload) {
        // The payload is sent as the exact string given.
        execute("https://retail-gateway.example:8443/digital-services/olpd/check-lapu-transfer-status", payload, listener2, DigitalLapuTransferResponse.class);
    }

    public void createDigitalPaymentOrder(final String url, final DigitalPaymentRequest paymentRequest) {
        // The caller supplies both the URL and the payment bean.
        execute(url, paymentRequest, listener2, CreateOrderResponse.class);
    }

    public void getLapuCommission(String amount, OnwebServiceListener listener) {
        BaseApp baseApp = BaseApp.getInstance();
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        // CommissionRequest takes the retailer number, circle and amount in that order. The stored
        // record has to exist.
        execute("https://retail-gateway.example:8443/digital-services/olpd/lapu-commission", new CommissionRequest(
                retailerVo.getUserIdentifier(), retailerVo.getmCircleId(), amount), listener, PopularAmountResponse.class);
    }
}
