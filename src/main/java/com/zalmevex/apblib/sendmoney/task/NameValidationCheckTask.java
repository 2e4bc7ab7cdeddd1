/*
 * Asks the DMT service whether a beneficiary name passes validation. The request data is POSTed as
 * JSON to a fixed path under the DMT base URL, and the reply or failure is posted as a
 * CheckNameValidationEvent. The base callable invokes callWithNetwork. Any error it hands to
 * handleException takes the same listener path, so subscribers need only one event type.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.NameValidationCheckDTO;
import com.zalmevex.apblib.sendmoney.event.CheckNameValidationEvent;
import com.zalmevex.apblib.sendmoney.response.CheckNameValidationResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * This class responsible for calling the api to check beneficiary name validation
 *
 */
public class NameValidationCheckTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "NameValidationCheckTask";
    /**
     * This is read once at class initialization, and every URL built later uses that value.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
    private static final String ACTION = "api/v1/bene/name-validation/check";

    private NameValidationCheckDTO data;

    /**
     * Public constructor of this class
     *
     * @param data Hold the data for this request
     */
    public NameValidationCheckTask(NameValidationCheckDTO data) {
        this.data = data;
    }

    /**
     * Callback for listening of request completion
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new CheckNameValidationEvent(new CheckNameValidationResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new CheckNameValidationEvent(new CheckNameValidationResponse(response)));
        }
    };

    /**
     * Routes the error through the listener, so it is logged and posted like any Volley failure.
     */
    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    /**
     * Called on request submission
     */
    @Override
    public Void callWithNetwork() {
        String url = BASE_URL + ACTION;
        String body = new Gson().toJson(data);
        // The request receives the retailer context from APBLibApp, not APBLibApp.context.
        APBRequest2 request = new APBRequest2(Request.Method.POST, url, body, mListener, mListener, APBLibApp.getRetailerContext());
        // The request has a 50 s timeout with one retry. The 1.0 multiplier raises the retry's
        // timeout to 100 s.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
