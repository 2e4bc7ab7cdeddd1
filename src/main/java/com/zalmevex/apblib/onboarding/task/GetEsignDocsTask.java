/*
 * Posts the customer's request data as JSON to a per-customer documents path and reports the
 * outcome on the shared event bus. The constructor fills the customer id into the path, and
 * callWithNetwork serializes the DTO and queues the request. A single listener turns either a JSON
 * reply or a VolleyError into a GetEsignDocsEvent, so subscribers wait for one event type however
 * the call ends.
 */
package com.zalmevex.apblib.onboarding.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.GetEsignDocsRequestDto;
import com.zalmevex.apblib.onboarding.event.GetEsignDocsEvent;
import com.zalmevex.apblib.onboarding.response.GetEsignDocsResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GetEsignDocsTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "GetEsignDocsTask";
    private static final String ACTION = "api/v1/sba/customers/{phoneNumber}/documents";
    /**
     * Read once, when the class is first initialized, so every instance built later uses that same
     * base address.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private String URL = BASE_URL + ACTION;
    private GetEsignDocsRequestDto data;

    public GetEsignDocsTask(GetEsignDocsRequestDto data) {
        this.data = data;
        // The field initializer has already built URL by the time this runs; a null customer id
        // makes String.replace throw NullPointerException here, before any request exists.
        URL = URL.replace("{phoneNumber}", data.getCustomerId());
    }

    /**
     * Passed as both the success and the error listener, so both outcomes reach the bus through
     * the same event class.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new GetEsignDocsEvent(new GetEsignDocsResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new GetEsignDocsEvent(new GetEsignDocsResponse(response)));
        }
    };


    @Override
    protected void handleException(@NonNull VolleyError e) {
        // Failures reported by the base class take the same path as network errors.
        mListener.onErrorResponse(e);
    }

    @Override
    public Void callWithNetwork() {
        Request<JSONObject> req;
        // Serialized at call time rather than in the constructor, so changes made to the DTO
        // before this call are sent.
        String dataStr = new Gson().toJson(data);

        req = new OnBoardingRequestWrapper(Request.Method.POST, URL, dataStr, mListener, mListener, APBLibApp.context);

        int socketTimeout = 50000;//50 seconds - change to what you want
        // One retry with multiplier 1.0: the retry's timeout becomes 50000 + 50000 × 1.0 = 100000
        // ms, so a silent server can hold the call for about 150 seconds in all.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        req.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(req);
        // The result arrives later as a bus event; queueing returns at once.
        return null;
    }
}
