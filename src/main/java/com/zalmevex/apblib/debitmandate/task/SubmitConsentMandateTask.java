/*
 * Serializes a consent request DTO with Gson, posts it to a debit-mandate path, and reports every
 * result on the event bus as a SubmitConsentMandateEvent wrapping a SubmitConsentMandateResponse.
 * callWithNetwork only queues the request; the reply arrives later on mListener. handleException
 * routes base-class failures into that same listener, so subscribers handle one event type for all
 * outcomes.
 */
package com.zalmevex.apblib.debitmandate.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.event.SubmitConsentMandateEvent;
import com.zalmevex.apblib.debitmandate.dto.SubmitConsentMandateRequestDto;
import com.zalmevex.apblib.debitmandate.response.SubmitConsentMandateResponse;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SubmitConsentMandateTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "SubmitConsentMandateTask";
    /**
     * Static, so the base IP is captured once when the class is initialised.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP() + "v3/debit_mandate";
    private SubmitConsentMandateRequestDto submitConsentMandateRequestDto;
    private String formPostURL;
    /**
     * Receives both Volley callbacks and turns each into a bus event; nothing is returned to the
     * caller directly.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError exception) {
            LogUtils.errorLog(LOG_TAG, "Error=" + exception.getMessage());
            BusProvider.getInstance().post(new SubmitConsentMandateEvent(new SubmitConsentMandateResponse(exception)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SubmitConsentMandateEvent(new SubmitConsentMandateResponse(response)));
        }
    };


    public SubmitConsentMandateTask(SubmitConsentMandateRequestDto submitConsentMandateRequestDto, String url) {
        this.submitConsentMandateRequestDto = submitConsentMandateRequestDto;
        this.formPostURL = url;
    }

    private String getUrl() {
        // Plain concatenation: url "/submit" gives the base IP followed by
        // "v3/debit_mandate/submit".
        return BASE_URL + formPostURL;
    }

    @Override
    protected void handleException(@NonNull VolleyError exception) {
        mListener.onErrorResponse(exception);
    }

    @Override
    public Void callWithNetwork() {
        // The whole DTO becomes the POST body as JSON.
        String postBody = new Gson().toJson(submitConsentMandateRequestDto);
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, getUrl(), postBody, mListener, mListener, APBLibApp.context);
        // 120000 ms timeout with a single retry whose timeout Volley doubles to 240000 ms under
        // the 1.0 backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        // Returning null satisfies the Void type; the real result travels only through the bus.
        return null;
    }
}
