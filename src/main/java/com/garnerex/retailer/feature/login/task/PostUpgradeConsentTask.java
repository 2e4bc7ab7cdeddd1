package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.ResponseRestError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.dto.UpgradeConsentRequestDto;
import com.garnerex.retailer.feature.login.event.PostUpgradeConsentEvent;
import com.garnerex.retailer.feature.login.response.PostUpgradeConsentResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Sends the consent request DTO as JSON, by POST, to the saveConsentsEnc action of the consent
 * service and posts the outcome as a PostUpgradeConsentEvent. The constructor resolves the URL and
 * builds the listener. call() checks connectivity, serializes the DTO, sets the headers and queues
 * an APBRequest2. Success and error both become a PostUpgradeConsentResponse on the bus, so
 * subscribers must inspect the response to tell them apart.
 */
public class PostUpgradeConsentTask implements Callable<Void> {
    private static final String LOG_TAG = "PostUpgradeConsentTask";
    private static final String ACTION = "consent-service/api/v1/saveConsentsEnc";
    /**
     * BASE_URL and URL are static, so every new task rewrites them, and all instances share the
     * URL from the most recent construction.
     */
    private static String BASE_URL = "";
    private static String URL = "";
    private String custMobile = "";
    private BaseVolleyResponseListener<JSONObject> mListener;

    private UpgradeConsentRequestDto request;

    public PostUpgradeConsentTask(UpgradeConsentRequestDto request, String mobNum) {
        URL = setBaseUrl() + ACTION;
        this.custMobile = mobNum;
        mListener = new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // VolleyError is an Exception. A null error is replaced by a generic exception
                // carrying the UNKOWN_ERROR message, so the posted response always holds an
                // exception. Unlike the success path, errors are not logged.
                Exception exception = error;
                if (exception == null) {
                    exception = new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
                }
                BusProvider.getInstance().post(new PostUpgradeConsentEvent(new PostUpgradeConsentResponse(exception)));
            }

            @Override
            public void onResponse(JSONObject response) {
                LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
                BusProvider.getInstance().post(new PostUpgradeConsentEvent(new PostUpgradeConsentResponse(response)));
            }
        };
        this.request = request;
    }

    public String setBaseUrl() {
        if (APBLibApp.isProduction()) {
            BASE_URL = APBLibApp.getBaseUrl();
        } else {
            BASE_URL = "https://staging.bank-api.example/ret150/";
        }
        return BASE_URL;
    }

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        // The DTO is serialized when call() runs, so changes made to it after construction are
        // still sent.
        String json = gson.toJson(request);
        HashMap<String, String> headerParams = new HashMap<>();
        // Unlike the GET task, this sends a consentChannel header and a custSegment of "RET"
        // rather than a space.
        headerParams.put("consentChannel", "RAPP");
        headerParams.put("appversion", "v" + DeviceUtils.getAppVersionName());
        headerParams.put("ver", "v" + DeviceUtils.getAppVersionName());
        headerParams.put("mobNum", custMobile);
        headerParams.put("flgCustTyp", "RET");
        headerParams.put("custSegment", "RET");

        // APBRequest2 takes the JSON string as the body, along with the retailer context from
        // APBLibApp.
        Request<JSONObject> volleyJsonRequest = new APBRequest2(Request.Method.POST, URL, json, mListener, mListener, headerParams, APBLibApp.getRetailerContext());
        // This uses the same two-minute timeout per attempt as the GET task, with Volley's default
        // retries and backoff.
        volleyJsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(volleyJsonRequest);
        return null;
    }
}
