/*
 * Sends a case update and reports the outcome as a CaseUpdateEvent on the shared bus. call()
 * checks connectivity, serializes the request DTO with Gson into a POST body and queues an
 * APBRequest. The same listener takes both the success and the error callback, wraps the result in
 * a CaseUpdateResponse and posts it. The outcome arrives only later as that event, never as
 * call()'s return value.
 */
package com.garnerex.retailer.feature.helpsupport.sr.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.helpsupport.sr.dto.CaseUpdateRequestDTO;
import com.garnerex.retailer.feature.helpsupport.sr.event.CaseUpdateEvent;
import com.garnerex.retailer.feature.helpsupport.sr.response.CaseUpdateResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CaseUpdateTask implements Callable<Void> {

    private static final String LOG_TAG = "GenerateTracOTPTask";
    /**
     * Read once at class load; URL keeps that base URL afterwards.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "updateCase.action";
    private static final String URL = BASE_URL + ACTION;
    private CaseUpdateRequestDTO data;

    /**
     * Passed as both success and error listener, so every finished request posts one
     * CaseUpdateEvent.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // An error-built response carries no DTO for subscribers to read.
            BusProvider.getInstance().post(produceResponse(new CaseUpdateResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(produceResponse(new CaseUpdateResponse(response)));
        }
    };

    public CaseUpdateTask(CaseUpdateRequestDTO data) {
        this.data = data;
    }

    private CaseUpdateEvent produceResponse(CaseUpdateResponse caseUpdateResponse) {
        return new CaseUpdateEvent(caseUpdateResponse);
    }

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            // Offline, no request is queued, and the error event is posted at once on the calling
            // thread.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // The DTO's fields form the JSON body; a null data gives "null".
        String postBody = new Gson().toJson(data);

        Request<JSONObject> qString = new APBRequest(Request.Method.POST, URL, postBody, mListener, mListener, true, false);
        // The timeout applies to each attempt; retries follow Volley's default count and backoff
        // multiplier.
        qString.setRetryPolicy(new DefaultRetryPolicy(120000 /* 2 minutes socket connection timeout */, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(qString);
        return null;
    }
}
