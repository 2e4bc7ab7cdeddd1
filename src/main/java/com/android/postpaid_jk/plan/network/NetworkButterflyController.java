/*
 * Concrete controller for three plan lookups, boosters, freebies and recommended bill plans, each
 * sent as a POST to a PlanServerConfig URL. Each fetch fills a request bean, stores its Gson JSON
 * in requestJson and then calls execute, because buildHeaders signs that JSON. buildHeaders also
 * adds a JWT from shared preferences, analytics fields and a new UUID as requestId. getRandomKey
 * returns that requestId when the base class checks the response signature. Only one requestId is
 * kept, so overlapping requests on one instance share the latest value.
 */
package com.android.postpaid_jk.plan.network;

import android.app.Activity;
import android.content.Context;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.MyPlanFreebieRequestBean;
import com.android.postpaid_jk.beans.MyplanFreebiesResponse;
import com.android.postpaid_jk.plan.beans.MyPlanBoosterRequestBean;
import com.android.postpaid_jk.plan.beans.MyPlanRecomendedRequestBean;
import com.android.postpaid_jk.plan.beans.MyplanBoosterResponse;
import com.android.postpaid_jk.plan.beans.MyplanResponse;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.android.postpaid_jk.plan.other.constants.PlanServerConfig;
import com.android.postpaid_jk.utils.other.utils.CoreSecurityUtils;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.gson.Gson;
import com.library.applicationcontroller.AppController;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.network.WebServiceConnector;

import java.util.HashMap;
import java.util.UUID;

public class NetworkButterflyController extends BaseNetworkController {

    //Class variables
    private String requestJson;
    private String requestId;

    /**
     * Passed to WebServicesManager unchanged; its unit is set by that library.
     */
    private int connectTimeout = 60;
    private int readTimeout = 60;
    private String planEndpoint = PlanInit.getInstance().getBaseUrl();
    /**
     * One map reused by every call, so keys set for one request stay in it for the next unless
     * overwritten.
     */
    private HashMap headers = new HashMap();

    public NetworkButterflyController(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public String getRandomKey() {
        LogUtils.debug("AndroidUtils", "Random Number requested");
        return requestId;
    }

    @Override
    protected int getReadTimeout() {
        return readTimeout;
    }


    @Override
    protected HashMap buildHeaders(String endPoint) {
        headers.put("User-Agent", "android");

        String jwtToken = MySharedPrefs.getInstance(activity, "eCaf_prefs", 0).getString("jwt_token");
        headers.put("x-access-token", jwtToken);

        // The same signature of requestJson is sent under three header names.
        headers.put("request_signature", CoreSecurityUtils.createRequestSignature(requestJson));
        headers.put("request-signature", CoreSecurityUtils.createRequestSignature(requestJson));
        headers.put("requestsignature", CoreSecurityUtils.createRequestSignature(requestJson));

        // Made new each time headers are built, so getRandomKey returns the value for the latest
        // request.
        requestId = UUID.randomUUID().toString();
        headers.put("securityField", CoreSecurityUtils.encryptSecurityField(requestId));

        headers.putAll(
                AppController.createAnalyticsParams("Mitra-App",
                        MyApplication.getInstance().getCustomerName(),
                        MyApplication.getInstance().getSimNumber(),
                        MyApplication.getInstance().journeyType));

        return headers;
    }

    /*
     * API Call for getting boosters
     * */
    public void fetchBoosterPlan(RequestConfig requestConfig, IWebServiceListener listener, String billPlanId,
                                 String requestType, String customerAcctNumber, String customerClass, String customerType, Context context) {
        MyPlanBoosterRequestBean data = new MyPlanBoosterRequestBean();
        data.setLocationCode("15");
        data.setBillPlanId(billPlanId);
        data.setRequestType(requestType);
        data.setAccNum(customerAcctNumber);
        data.setCustClass(customerClass);
        data.setCustType(customerType);

        // Serialised before execute so buildHeaders can sign it; executePost serialises the same
        // bean again for the body.
        requestJson = new Gson().toJson(data).toString();
        execute(requestConfig,
                WebServiceConnector.MethodType.POST,
                PlanServerConfig.getBoostersUrl(),
                data,
                listener,
                MyplanBoosterResponse.class);
    }

    /*
     * API Call for getting freebies
     * */
    public void fetchFreebies(RequestConfig requestConfig, IWebServiceListener listener,
                              String currentPlanId, String requestType, String billingAcctNumber, String customerClass, String customerType, Context context) {
        MyPlanFreebieRequestBean data = new MyPlanFreebieRequestBean();
        data.setLocationCode("15");
        data.setBillPlanId(currentPlanId);
        data.setRequestType(requestType);
        data.setAccNum(billingAcctNumber);
        data.setCustClass(customerClass);
        data.setCustType(customerType);

        requestJson = new Gson().toJson(data).toString();
        execute(requestConfig,
                WebServiceConnector.MethodType.POST,
                PlanServerConfig.getFreebiesUrl(),
                data,
                listener,
                MyplanFreebiesResponse.class);
    }

    /*
     * API Call for getting recommended plans
     * */
    public void fetchRecommendedPlans(RequestConfig requestConfig, IWebServiceListener listener, String category, String pspType,
                                      String llNumber, String zoneId, Context context, String msisdn) {
        MyPlanRecomendedRequestBean data = new MyPlanRecomendedRequestBean();
        data.setRequestType(category);
        data.setPlanType(pspType);
        data.setCustomerAccountID(llNumber);
        // The msisdn argument is sent as the parent MSISDN.
        data.setParentMsisdn(msisdn);

        requestJson = new Gson().toJson(data).toString();
        execute(requestConfig,
                WebServiceConnector.MethodType.POST,
                PlanServerConfig.getBillPlansUrl(),
                data,
                listener,
                MyplanResponse.class);
    }

}
