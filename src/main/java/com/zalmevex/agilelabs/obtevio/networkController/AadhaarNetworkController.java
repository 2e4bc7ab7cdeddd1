/*
 * Builds and sends POST requests for CAF, CYN, PIN code, operator, token and reverification
 * services. Most public methods read the current retailer's circle, LAPU number or user id from
 * BaseApp, assemble a JSON body, often store its text in requestBody, and pass an endpoint and
 * response class to the base class's sendRequest. sendRequest then calls buildHeaders.
 * buildHeaders adds the token, circle and analytics headers, an encrypted nonce header, and a
 * signature of requestBody. The base class's onSuccess checks the response signature against that
 * nonce. The headers, requestBody, nonce and listener are instance state, so an instance should
 * carry only one request at a time.
 */
package com.zalmevex.agilelabs.obtevio.networkController;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarPosInfoResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharCafListResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharGetPinCodeResponse;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharTokenRequestBean;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AppReqParameter;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.ResponseCYNNumbers;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.ResponseSearchCYNNumberVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.RetailerCafResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.reverificationLogs.ReverificationLogsBaseResponse;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.CheckStatusResponseVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RejectReason.AcqusitionSummaryListVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RejectReason.RejectReasonWrapper;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.MyPlanBoosterRequestBean;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.MyplanBoosterResponse;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.prepaid.network.NumberAmountCrypt;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;
import com.zalmevex.reverification.KycReverificationSDK;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.library.applicationcontroller.AppController;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Aadhaar network controller.
 */
public class AadhaarNetworkController extends BaseAadhaarNetworkTask {
    /**
     * The Headers.
     */
    private HashMap headers = new HashMap();
    /**
     * The Timeout millis.
     */
    private int timeoutMillis = 60000;
    /**
     * The App.
     */
    private BaseApp app = BaseApp.getInstance();
    /**
     * The Request body.
     */
    private String requestBody;
    /**
     * The Product type.
     */
    public String productType;


    public AadhaarNetworkController() {
    }

    /**
     * Writes each header as "key : value" through logLongDebug; buildHeaders calls it with the raw
     * headers map just before returning.
     */
    private void logHeaders(HashMap<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // the access token is never written to the log
            String value = "x-access-token".equals(entry.getKey()) ? "****" : entry.getValue();
            Utils.logLongDebug(entry.getKey() + " : " + value);
        }
    }

    /**
     * The argument is not read here; sendRequest passes the url as the argument. Headers go into
     * the instance's one map, and that same map is returned, so entries from earlier calls on this
     * instance stay in it, including the ones createAadhaarCaf adds.
     */
    @Override
    protected HashMap buildHeaders(String SHA256Hash) {

        RetailerApplicationVo applicationVo = app.getRetailerVo(app.getUserIdentifier());
        // The retailer record for the current user supplies the token and the circle. buildHeaders
        // runs inside sendRequest's try, so any exception raised here reaches the listener as
        // failure "1207".
        headers.put("x-access-token", applicationVo.getJwtToken());
        headers.put("circleCode", applicationVo.getmCircleId());
        headers.put("Content-Type", "application/json");
        headers.put("User-Agent", "android");
        headers.put("appName", "Mitra-App");

        // The analytics parameters take a fixed app name, the literal 605 and the circle name from
        // the reverification SDK. When BaseApp has no circle id, they take the four-letter string
        // "null" instead of a null value.
        HashMap<String, String> fraudAnalytics = AppController.createAnalyticsParams("Mitra-App",
                String.valueOf(605), BaseApp.getInstance().getCircleId() != null ? BaseApp.getInstance().getCircleId() : "null", KycReverificationSDK.Companion.getCircleName());
        headers.putAll(fraudAnalytics);
        // A new nonce is made for each request. The base class's onSuccess decrypts the response
        // signature with getRequestNonce, so a second request on this instance before the first
        // response arrives replaces the nonce that the first check uses.
        requestNonce = UUID.randomUUID().toString();
        // The plain text is the nonce, then "$$", then the current millis, such as
        // "<nonce>$$1234567890123", encrypted with the default key.
        headers.put("securityField", NumberAmountCrypt.encryptWithDefaultKey(String.format("%s$$%s", requestNonce, System.currentTimeMillis())));
        try {
            // Only requests that set requestBody are signed. The same signature goes out under
            // both the underscore and the hyphen header names.
            if (requestBody != null) {
                String body = new String(requestBody.getBytes("UTF-8"));
                headers.put("request_signature", SecurityUtils.sign(body));
                headers.put("request-signature", SecurityUtils.sign(body));
            }
        } catch (UnsupportedEncodingException e) {
        }
        logHeaders(headers);
        return headers;
    }

    /**
     * The Request nonce.
     */
    String requestNonce;

    /**
     * Read by the base class's onSuccess when it decrypts a response signature.
     */
    @Override
    String getRequestNonce() {
        return requestNonce;
    }


    /**
     * Searches CYN numbers by circle code, HLR number, search pattern and sales channel id.
     *
     * @param onwebServiceListener the onweb service listener
     * @param hlrNo                the hlr no
     * @param searchPattern        the search pattern
     * @param v2                   the request url
     */
    public void searchCynByHlr(OnwebServiceListener onwebServiceListener, String hlrNo, String
            searchPattern, String v2) {

        RetailerApplicationVo app1 = app.getRetailerVo(app.getUserIdentifier());
        String salesChannelId = app.getLapuNumber();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("circleCode", app1.getmCircleId());
            jsonObject.put("hlrNo", hlrNo);
            // The LAPU number gets "91" prepended, so "9876543210" is sent as "919876543210".
            jsonObject.put("salesChannelId", "91" + salesChannelId);
            jsonObject.put("searchPattern", searchPattern);
        } catch (JSONException e) {
            LogUtils.d("", "", e);
        }
        // Service type 1 takes the base class's POST branch; any other value issues a GET.
        sendRequest(1, v2, jsonObject, onwebServiceListener, ResponseSearchCYNNumberVO.class);
    }


    // app install api
    public void checkAppInstall(OnwebServiceListener onwebServiceListener, JSONObject jsonObject) {
        // requestBody is the same text that sendRequest serializes from this JSONObject, so the
        // signature covers exactly the sent body.
        requestBody = jsonObject.toString();
        sendRequest(1, "https://gateway.example:9443/orion-prepaid/orion/v1/app/install/check", jsonObject, onwebServiceListener, CheckStatusResponseVO.class);
    }


    /**
     * fetch retail cafs
     *
     * @param onwebServiceListener the onweb service listener
     * @param jsonObject           the json object
     */
    public void fetchRetailerCafsV1(OnwebServiceListener onwebServiceListener, JSONObject jsonObject) {
        requestBody = jsonObject.toString();
        sendRequest(1, "https://gateway.example:9443/eActivate/retailer/caf/getCafOfRetailer/v1", jsonObject, onwebServiceListener, AadharCafListResponseVO.class);
    }

    /**
     * Fetch acquisition summary.
     *
     * @param onwebServiceListener the onweb service listener
     */
    public void fetchAcquisitionSummary(OnwebServiceListener onwebServiceListener) {
        // This is a Gson JsonObject, not an org.json one. sendRequest therefore converts it
        // through its Gson-based toJsonObject instead of using it directly.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("agentId", app.getUserIdentifier());
        requestBody = jsonObject.toString();
        sendRequest(1, "https://gateway.example:9443/orion-prepaid/caf/getacquisitionsummary", jsonObject, onwebServiceListener, AcqusitionSummaryListVO.class);
    }

    /**
     * Fetch myplan boosters.
     *
     * @param onwebServiceListener the onweb service listener
     */
    public void fetchMyPlanBoosters(OnwebServiceListener onwebServiceListener) {
        MyPlanBoosterRequestBean myPlanBoosterRequestBean = new MyPlanBoosterRequestBean();
        // The location code, request type and mitra flag are fixed values and are not taken from
        // the retailer record.
        myPlanBoosterRequestBean.setLocationCode("15");
        myPlanBoosterRequestBean.setRequestType("Advance Retail");
        myPlanBoosterRequestBean.setMitra(true);
        // The signed text comes from a default Gson instance, while sendRequest serializes the
        // bean itself through Utils.getGson.
        requestBody = new Gson().toJson(myPlanBoosterRequestBean).toString();
        sendRequest(1, "https://gateway.example:9443/ecaf-postpaid/ecafPostpaid/myPlan/getBoosters/v1", myPlanBoosterRequestBean, onwebServiceListener, MyplanBoosterResponse.class);
    }

    /**
     * Creates an Aadhaar CAF request against the given url.
     *
     * @param onwebServiceListener the onweb service listener
     */
    public void createAadhaarCaf(String url, OnwebServiceListener onwebServiceListener, AadhaarCreateCafRequestVO aadhaarCreateCafRequestVO, String mnp_aadhaar_paperless, String uniqueid, String productType, boolean dedupeByPass, String msisdn) throws ApplicationException {
        // Stores the product type on the public field and replaces any earlier value. A null
        // productType throws at equalsIgnoreCase.
        this.productType = productType;
        RetailerApplicationVo applicationVo = app.getRetailerVo(app.getUserIdentifier());
        // The product type picks where the extra parameters go. For "CYN" with the CYN Orion flag
        // on, they are embedded in the body as AppReqParameter. For "CYN" with only the SKU flag
        // on, they go out as headers.
        if ((app.isOrionEnabled() && productType.equalsIgnoreCase("sku")) ||
                (app.isOrionEnabledCyn() && productType.equalsIgnoreCase("cyn")) ||
                (app.isOrionEnabledMnp() && productType.equalsIgnoreCase("mnp"))) {
            AppReqParameter appReqParameter = new AppReqParameter(applicationVo.getmCircleId(), uniqueid, mnp_aadhaar_paperless, dedupeByPass, msisdn);
            aadhaarCreateCafRequestVO.setAppReqParameter(appReqParameter);
        } else {
            // These entries go into the shared headers map. buildHeaders later adds the standard
            // headers to that same map, so both sets are sent together.
            headers.put("circleCode", applicationVo.getmCircleId());
            headers.put("requestType", mnp_aadhaar_paperless);
            headers.put("requestID", uniqueid);
            headers.put("userIdentifier", msisdn);
        }


        JSONObject jsonObject = null;
        try {
            // The request VO is converted to org.json through Utils.getGson, so the body and
            // requestBody are built from the same JSON.
            jsonObject = new JSONObject(Utils.getGson().toJson(aadhaarCreateCafRequestVO));
        } catch (JSONException e) {

        }
        timeoutMillis = 240000;
        requestBody = jsonObject.toString();
        sendRequest(1, url, jsonObject, onwebServiceListener, AadhaarCreateCafResponseVO.class);
    }

    /**
     * Check caf status.
     *
     * @param cafNumber the caf number
     * @param listener  the listener
     */
    public void checkCafStatus(String cafNumber, OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries only the CAF number; the circle and the user come from the headers.
            jsonObject.put("cafNum", cafNumber);
        } catch (JSONException e) {

        }
        requestBody = jsonObject.toString();
        sendRequest(1, "https://gateway.example:9443/eActivate/retailer/aadhaar/createCAF/status/v1", jsonObject, listener, RetailerCafResponseVO.class);
    }

    /**
     * Fetch retailer token.
     *
     * @param onwebServiceListener the onweb service listener
     */
    public void fetchRetailerToken(OnwebServiceListener onwebServiceListener) throws ApplicationException {
        String lapuNo = app.getLapuNumber();
        RetailerApplicationVo retailerApplicationVo = app.getRetailerVo(app.getUserIdentifier());

        // The map is passed as a plain Object, and sendRequest converts it with the same
        // toJsonObject used for requestBody, so the signed text matches the sent body.
        HashMap<String, String> reqMap = new HashMap<>();
        reqMap.put("lapuNumber", lapuNo);
        reqMap.put("appName", "Retailer");
        // The token is sent in the deviceId field, and the login number comes from the retailer
        // record rather than from the LAPU number.
        reqMap.put("deviceId", retailerApplicationVo.getJwtToken());
        reqMap.put("loginNumber", retailerApplicationVo.getUserIdentifier());

        requestBody = toJsonObject(reqMap).toString();
        sendRequest(1, "https://gateway.example:9443/cms/api/v1/getRetailerToken/v2", reqMap, onwebServiceListener, AadharTokenRequestBean.class);

    }

    public void fetchCafsOfRetailer(OnwebServiceListener onwebServiceListener, JSONObject jsonObject) {
        requestBody = jsonObject.toString();
        sendRequest(1, "https://gateway.example:9443/orion-prepaid/caf/getCafOfRetailer", jsonObject, onwebServiceListener, AadharCafListResponseVO.class);
    }

    public void fetchPinCodeDetails(String pinCode, boolean outstation, OnwebServiceListener onwebServiceListener) {
        RetailerApplicationVo retailerApplicationVo = app.getRetailerVo(app.getUserIdentifier());
        // The circle is taken from the retailer record and sent as ndsCircleCode together with the
        // PIN code and the outstation flag.
        String circleCode = retailerApplicationVo.getmCircleId();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pinCode", pinCode);
            jsonObject.put("outstation", outstation);
            jsonObject.put("ndsCircleCode", circleCode);
        } catch (JSONException e) {

        }
        requestBody = jsonObject.toString();
        sendRequest(1, "https://gateway.example:9443/eActivate/retailer/location/getPin/v1", jsonObject, onwebServiceListener, AadharGetPinCodeResponse.class);
    }

    /**
     * Fetch prepaid pos info.
     *
     * @param lapuNumber           the lapu number
     * @param onwebServiceListener the onweb service listener
     */
    public void fetchPrepaidPosInfo(String lapuNumber, OnwebServiceListener onwebServiceListener) {
        RetailerApplicationVo retailerApplicationVo = app.getRetailerVo(app.getUserIdentifier());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lapuNumber", lapuNumber);
            // The LAPU number is the caller's argument, not BaseApp's stored one; only the circle
            // comes from the retailer record.
            jsonObject.put("ndsCircleCode", retailerApplicationVo.getmCircleId());
        } catch (JSONException e) {

        }
        sendRequest(1, "https://gateway.example:9443/eActivate/retailer/aadhaar/prepaid/pos/v1", jsonObject, onwebServiceListener, AadhaarPosInfoResponseVO.class);
    }


    /**
     * Fetch cyn numbers.
     *
     * @param onwebServiceListener the onweb service listener
     * @param url                  the request url
     */
    public void fetchCynNumbers(OnwebServiceListener onwebServiceListener, String url) {

        // The endpoint is chosen by the caller, and the body uses the same "91" prefix on the LAPU
        // number as searchCynByHlr.
        RetailerApplicationVo app1 = app.getRetailerVo(app.getUserIdentifier());
        String lapuNo = app.getLapuNumber();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("circleCode", app1.getmCircleId());
            jsonObject.put("salesChannelId", "91" + lapuNo);
        } catch (JSONException e) {
        }
        sendRequest(1, url, jsonObject, onwebServiceListener, ResponseCYNNumbers.class);

    }

    /**
     * Fetch non aadhaar status list.
     *
     * @param onwebServiceListener the onweb service listener
     */
    public void fetchNonAadhaarStatusList(OnwebServiceListener onwebServiceListener) {
        JSONObject jsonObject = new JSONObject();
        // Sends an empty JSON object "{}" as the body.
        sendRequest(1, "https://gateway.example:9443/orion-prepaid/nonaadhaar/getallstatuslist", jsonObject, onwebServiceListener, RejectReasonWrapper.class);
    }

    /**
     * pageSize and pageNumber are passed through unchecked; the lob value is always
     * customer_reverification.
     */
    public void fetchReverificationLogs(String mobileNumber, int pageSize, int pageNumber, String interactionId, OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msisdn", mobileNumber);
            jsonObject.put("interactionId", interactionId);
            jsonObject.put("lob", "customer_reverification");
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("pageNumber", pageNumber);
        } catch (JSONException e) {
        }
        this.requestBody = jsonObject.toString();
        sendRequest(1, "https://gateway.example:9443/orion/eternal/reverification/v3/view/logs", jsonObject, listener, ReverificationLogsBaseResponse.class);
    }

    /**
     * Builds the same body as fetchReverificationLogs and differs only in its endpoint.
     */
    public void fetchReverificationStatus(String mobileNumber, int pageSize, int pageNumber, String interactionId, OnwebServiceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msisdn", mobileNumber);
            jsonObject.put("interactionId", interactionId);
            jsonObject.put("lob", "customer_reverification");
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("pageNumber", pageNumber);
        } catch (JSONException e) {
        }
        this.requestBody = jsonObject.toString();
        sendRequest(1, "https://gateway.example:9443/orion/eternal/reverification/v3/status/all", jsonObject, listener, ReverificationLogsBaseResponse.class);
    }

    /**
     * Fetch operator info.
     *
     * @param mobileNumber         the mobile number
     * @param onwebServiceListener the onweb service listener
     */
    public void fetchOperatorInfo(String mobileNumber, OnwebServiceListener onwebServiceListener) throws ApplicationException {
        RetailerApplicationVo retailerApplicationVo = app.getRetailerVo(app.getUserIdentifier());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileNumber", mobileNumber);
            jsonObject.put("circleCode", retailerApplicationVo.getmCircleId());
        } catch (JSONException e) {
        }
        // The retailer's own MNP Orion flag chooses between the two operator-info endpoints; the
        // body is the same for both.
        if (retailerApplicationVo.isOrionEnabledMNP())
            sendRequest(1, "https://gateway.example:9443/orion-prepaid/operatorInfo/v1", jsonObject, onwebServiceListener, AadhaarOperatorResponseBean.class);
        else
            sendRequest(1, "https://gateway.example:9443/eActivate/retailer/operatorInfo/v1", jsonObject, onwebServiceListener, AadhaarOperatorResponseBean.class);
    }

    /**
     * Replaces the BaseApp that the request builders and buildHeaders read retailer data from. The
     * circle id for the analytics headers still comes from BaseApp.getInstance().
     */
    public void setApp(BaseApp app_) {
        app = app_;
    }
}
