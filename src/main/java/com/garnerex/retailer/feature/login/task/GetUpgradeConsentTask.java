/*
 * Asks the consent service's getAvailablePopus action, by GET, about a mobile number and category,
 * and reports the outcome as an UpgradeConsentEvent on the bus. The constructor fixes the URL and
 * builds the listener. call() checks connectivity, builds headers and queues the request. The
 * result arrives later through the listener, which wraps a success or an error alike in
 * GetUpgradeConsentResponse.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.event.UpgradeConsentEvent;
import com.garnerex.retailer.feature.login.response.GetUpgradeConsentResponse;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GetUpgradeConsentTask implements Callable<Void> {
    private static final String LOG_TAG = "GetUpgradeConsentTask";
    private final String ACTION = "consent-service/api/v1/getAvailablePopus";
    private String BASE_URL = "";
    private String URL = "";
    private String custMobile = "";
    private String codeCategory = "";
    private BaseVolleyResponseListener<JSONObject> mListener;
    public GetUpgradeConsentTask(String mobNum, String codeCategory) {
        // The production flag is read once here, at construction, not when call() runs.
        URL = setBaseUrl() + ACTION;
        mListener = new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(LOG_TAG, "Error == " + error.toString());
                BusProvider.getInstance().post(new UpgradeConsentEvent(new GetUpgradeConsentResponse(error)));
            }

            @Override
            public void onResponse(JSONObject response) {
                LogUtils.errorLog(LOG_TAG, "Response == " + response.toString());
                BusProvider.getInstance().post(new UpgradeConsentEvent(new GetUpgradeConsentResponse(response)));
            }
        };
        this.custMobile = mobNum;
        this.codeCategory = codeCategory;
    }

    /**
     * Despite its setter-style name, this also returns the chosen base URL after storing it in
     * BASE_URL.
     */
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
            // When offline, the listener is called synchronously, so subscribers get the same
            // error event as for a network failure, and no request is queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("flgCustTyp", "RET");
        headerParams.put("codCategory", codeCategory);
        // custSegment is sent as a single space.
        headerParams.put("custSegment", " ");
        // Both version headers carry the app version name prefixed with "v", such as "v3.2.1".
        headerParams.put("appversion", "v" + DeviceUtils.getAppVersionName());
        headerParams.put("ver", "v" + DeviceUtils.getAppVersionName());
        headerParams.put("mobNum", custMobile);

        // There is no body for the GET, and one listener serves as both the success and the error
        // callback.
        Request<JSONObject> request = new APBRequest(Request.Method.GET, URL, null, mListener, mListener, headerParams, true, false);
        // Each attempt may take up to 120000 ms, that is two minutes, with Volley's default retry
        // count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);
        // The Void result carries nothing, and completion is reported only through the bus.
        return null;
    }
}
