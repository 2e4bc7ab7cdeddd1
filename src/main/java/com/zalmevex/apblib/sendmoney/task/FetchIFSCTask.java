/*
 * Posts a bank-detail lookup built from an IFSCDTO to a caller-given endpoint on the DMT base URL
 * and publishes a FetchIFSCResponse directly on the bus, without an event wrapper. The constructor
 * stores the DTO, an action tag and the endpoint. On success the action tag is passed into the
 * response so subscribers can tell which lookup it answers, while the error path carries only the
 * VolleyError. call checks connectivity with isConnected before building and queueing the request.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.IFSCDTO;
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchIFSCTask implements Callable<Void> {

    private final String LOG_TAG = "FetchIFSCTask";

    /**
     * Replaced in the constructor by the endpoint argument; the separate action field is only a
     * tag passed into the response.
     */
    String ACTION = "getBankDetailsWithCityRet";



    private final IFSCDTO data;

    private String action;
    private String bankName;
    private String cityName;

    public FetchIFSCTask(IFSCDTO data, String action, String bankName, String cityName, String endpoint) {
        this.data = data;
        this.action = action;
        this.bankName = bankName;
        this.cityName = cityName;
        ACTION = endpoint;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // The error response is built from the VolleyError alone and carries no action tag.
            BusProvider.getInstance().post(new FetchIFSCResponse(error));
        }

        @Override
        public void onResponse(JSONObject response) {
            // Passing action lets one subscriber tell apart replies to different lookups that
            // share this response type.
            BusProvider.getInstance().post(new FetchIFSCResponse(response, action));
        }
    };

    @Override
    public Void call() {
        // Connectivity is checked with isConnected here; when it fails, the error is posted
        // synchronously and nothing is queued.
        if (!NetworkUtils.isConnected()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // The base URL is read on every call instead of being cached in a static field, so it
        // follows the current DMT base URL.
        final String URL = APBLibApp.getBaseUrlDMT() + ACTION;
        String requestBody = new Gson().toJson(data);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL,
                requestBody, mListener, mListener, true, false);
        // 120000 ms timeout, one retry and multiplier 1.0, giving at most two attempts of 120000
        // ms each.
        request.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60 * 1000,
                1,
                1.0f));

        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

}
