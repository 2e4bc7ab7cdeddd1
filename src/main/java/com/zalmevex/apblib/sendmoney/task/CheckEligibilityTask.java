/*
 * Sends an eligibility check for one customer as a POST request and reports the outcome on the
 * shared event bus instead of returning it. The constructor captures the request DTO, a session id
 * and the customer id. callWithNetwork serialises the DTO with Gson, appends the customer id to
 * the endpoint path, attaches the session id as a header and queues the request. Success and
 * failure both reach mListener, which wraps the JSON reply or the VolleyError in a
 * CheckEligibilityResponse inside a CheckEligibilityEvent. handleException feeds errors reported
 * by the base class into that same listener.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityRequestDTO;
import com.zalmevex.apblib.sendmoney.event.CheckEligibilityEvent;
import com.zalmevex.apblib.sendmoney.response.CheckEligibilityResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class CheckEligibilityTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "CheckEligibilityTask";

    private final static String BASE_URL = "https://service.example/ret150/";

    private final static String ACTION = "api/v1/premium-dmt/checkEligibility/";

    private CheckEligibilityRequestDTO data;

    private String feSessionId;


    /**
     * Appended as-is to the end of the request path in callWithNetwork.
     */
    String customerId;

    public CheckEligibilityTask(CheckEligibilityRequestDTO data, String feSessionId,String customerId) {
        this.data = data;
        this.feSessionId = feSessionId;
        this.customerId=customerId;
    }


    /**
     * Passed as both the success and the error callback of the request, so every outcome reaches
     * subscribers as the same event type.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new CheckEligibilityEvent(new CheckEligibilityResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new CheckEligibilityEvent(new CheckEligibilityResponse(response)));
        }
    };


    /**
     * Routes a VolleyError reported by BaseNetworkCallable through mListener, so subscribers need
     * no separate failure channel.
     */
    @Override
    protected void handleException(@NonNull VolleyError updateCallback) {
        mListener.onErrorResponse(updateCallback);
    }

    @Override
    public Void callWithNetwork() {

        // For customerId C1 the path ends in api/v1/premium-dmt/checkEligibility/C1.
        final String URL = BASE_URL + ACTION +customerId;

        String requestBody = new Gson().toJson(data);
        HashMap<String, String> headers = new HashMap<>();
        // The session id travels only in this header; the JSON body carries just the DTO fields.
        headers.put("feSessionId", feSessionId);
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL,
                requestBody, mListener, mListener, headers, APBLibApp.context);

        // Timeout of 2 × 60 × 1000 = 120000 ms, one retry and a backoff multiplier of 1.0, so the
        // retry also waits 120000 ms and there are at most two attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60 * 1000,
                1,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);

        // Returns null because the result arrives later through the bus, not to the caller.
        return null;
    }
}
