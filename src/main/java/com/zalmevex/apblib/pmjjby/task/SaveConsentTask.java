/*
 * POSTs the SaveConsentRequestDto as JSON to the consent endpoint, with channel and session-id
 * headers, through the shared request queue. Both Volley callbacks and handleException go through
 * one listener, which logs the outcome and posts a SaveConsentEvent holding a SaveConsentsResponse
 * on the app bus. Callers must read the result from that event, because callWithNetwork returns
 * null once the request is queued, before any reply arrives.
 */
package com.zalmevex.apblib.pmjjby.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.pmjjby.dto.SaveConsentRequestDto;
import com.zalmevex.apblib.pmjjby.event.SaveConsentEvent;
import com.zalmevex.apblib.pmjjby.response.SaveConsentsResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class SaveConsentTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "PmjjbySaveConsentTask";
    private SaveConsentRequestDto data;
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String URL = BASE_URL + "v1/pmjjby/saveConsent";
    /**
     * Error and success each build a SaveConsentsResponse from their own input. Subscribers tell
     * them apart through that response, since the event type is the same.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SaveConsentEvent(new SaveConsentsResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SaveConsentEvent(new SaveConsentsResponse(response)));

        }
    };

    public SaveConsentTask(SaveConsentRequestDto data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork() {
        String jsonData = new Gson().toJson(data);

        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("channel", "RAPP");
        // The session id is read when the task runs and is sent as the contentId header.
        mHeaders.put("contentId", Util.sessionId());

        APBRequest2 apbRequest = new APBRequest2(Request.Method.POST, URL, jsonData, mListener, mListener, mHeaders, APBLibApp.context);
        // This gives up to two attempts. With the default backoff multiplier, the second attempt
        // gets a 240000 ms timeout.
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);

        return null;
    }
}
