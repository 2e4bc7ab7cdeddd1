/*
 * Sends a GET to the pmjjby/mobile_whitelisting endpoint and reports the outcome on the
 * BusProvider bus. callWithNetwork builds an APBRequest2 with mListener as both success and error
 * listener and queues it through APBLibApp. A reply or a VolleyError then reaches mListener, which
 * posts a CheckStatusEvent wrapping a CheckStatusResponse. Exceptions passed to handleException
 * take the same error path, so subscribers see one event type whatever happens.
 */
package com.zalmevex.apblib.pmjjby.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.pmjjby.event.CheckStatusEvent;
import com.zalmevex.apblib.pmjjby.response.CheckStatusResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CurtainRazorTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "CurtainRazorTask";
    /**
     * Both URL constants are computed once when the class loads, so a base address that changes
     * later is not picked up.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String URL = BASE_URL+"pmjjby/mobile_whitelisting";
    private int which = -999;
    public CurtainRazorTask() {


    }

    /**
     * Success and failure both post CheckStatusEvent, so subscribers tell them apart through the
     * wrapped CheckStatusResponse, built from the error or from the JSON.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {

            LogUtils.errorLog(LOG_TAG, volleyError.getMessage());
            BusProvider.getInstance().post(new CheckStatusEvent(new CheckStatusResponse(volleyError)));

        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.errorLog(LOG_TAG, jsonObject.toString());
            BusProvider.getInstance().post(new CheckStatusEvent(new CheckStatusResponse(jsonObject)));
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        mListener.onErrorResponse(volleyError);
    }

    @Override
    public Void callWithNetwork() {

        String jsonString = new Gson().toJson("");
        Request<JSONObject> request = new APBRequest2(Request.Method.GET, URL, jsonString, mListener, mListener,APBLibApp.context);


        // Volley settings: 120000 ms timeout, at most one retry, backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(
                120000, 1, 1.0F));

        // The request runs asynchronously; callWithNetwork returns null at once and the result
        // arrives only through mListener.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
