/*
 * Submits beneficiary name validation for processing. The same request type used for the check
 * call is POSTed as JSON to the process path under the DMT base URL. The reply or failure becomes
 * a ProcessNewFlowEvent on the event bus. callWithNetwork does the network work when the base
 * callable calls it, and handleException sends errors down the same listener, so every outcome
 * arrives as one event type.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.NameValidationCheckDTO;
import com.zalmevex.apblib.sendmoney.event.ProcessNewFlowEvent;
import com.zalmevex.apblib.sendmoney.response.ProcessNewFlowResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * This class responsible for calling the api to process beneficiary name validation
 *
 */
public class ProcessNewFlowTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "ProcessNewFlowTask";
    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
    /**
     * This differs from the check path only in its last segment, and the body uses the same DTO
     * type.
     */
    private static final String ACTION = "api/v1/bene/name-validation/process";

    private NameValidationCheckDTO data;

    /**
     * Public constructor of this class
     *
     * @param data Hold the data for this request
     */
    public ProcessNewFlowTask(NameValidationCheckDTO data) {
        this.data = data;
    }

    /**
     * Callback for listening of request completion
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new ProcessNewFlowEvent(new ProcessNewFlowResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new ProcessNewFlowEvent(new ProcessNewFlowResponse(response)));
        }
    };

    /**
     * Errors from the base callable are logged and posted exactly as Volley failures are.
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
        // By default Gson drops DTO fields that are null, so unset values are absent from the body
        // rather than sent as null.
        String body = new Gson().toJson(data);
        APBRequest2 request = new APBRequest2(Request.Method.POST, url, body, mListener, mListener, APBLibApp.getRetailerContext());
        // The request has a 50 s timeout and one retry, which gets 100 s under the 1.0 multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
