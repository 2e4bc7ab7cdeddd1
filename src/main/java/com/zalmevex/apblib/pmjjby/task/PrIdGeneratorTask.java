/*
 * POSTs the PrIdGeneratorDto as JSON, with a channel header, to the assisted payment requests
 * endpoint through the shared request queue. Every result passes through one listener, which logs
 * it and posts a PrGeneratorEvent wrapping a PrGeneratorResponse on the app bus. handleException
 * routes errors into that listener too, so callers learn the result only from the event.
 */
package com.zalmevex.apblib.pmjjby.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.pmjjby.dto.PrIdGeneratorDto;
import com.zalmevex.apblib.pmjjby.event.PrGeneratorEvent;
import com.zalmevex.apblib.pmjjby.response.PrGeneratorResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class PrIdGeneratorTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "PrIdGeneratorTask";
    private PrIdGeneratorDto data;
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String URL = BASE_URL+"assisted-payment/api/v1/assisted-payment-requests";
    /**
     * Both outcomes are logged through errorLog before posting, so successes also appear at error
     * level.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG,error.getMessage());
            BusProvider.getInstance().post(new PrGeneratorEvent(new PrGeneratorResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG,response.toString());
            BusProvider.getInstance().post(new PrGeneratorEvent(new PrGeneratorResponse(response)));

        }
    };

    public PrIdGeneratorTask(PrIdGeneratorDto data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork() {
        // The DTO is serialized when the task runs, not when it is constructed.
        String jsonData = new Gson().toJson(data);

        HashMap<String,String> mHeaders=new HashMap<>();
        mHeaders.put("channel", "RAPP");

        APBRequest2 apbRequest = new APBRequest2(Request.Method.POST, URL, jsonData, mListener, mListener, mHeaders, APBLibApp.context);
        // This allows one retry at a 120000 ms timeout. With Volley's default backoff multiplier
        // of 1, the second attempt waits 240000 ms, so a slow server can receive the POST twice.
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);

        return null;
    }
}
