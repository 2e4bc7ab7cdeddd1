/*
 * Posts an IFSC lookup built from a FetchIFSCRetRequestDTO to a caller-chosen endpoint and
 * publishes the outcome as a FetchIFSCRetEvent. call first checks connectivity. When offline it
 * reports a NotOnlineError through mListener and returns without queueing. Otherwise it serialises
 * the DTO, appends the action to the base URL and queues a POST request. mListener wraps replies
 * and VolleyErrors alike in a FetchIFSCRetResponse.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.FetchIFSCRetRequestDTO;
import com.zalmevex.apblib.sendmoney.event.FetchIFSCRetEvent;
import com.zalmevex.apblib.sendmoney.response.FetchIFSCRetResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchIFSCRetTask implements Callable<Void> {

    private static final String LOG_TAG = "FetchIFSCRetTask";

    /**
     * Read when the class is initialised, so it keeps the base URL set at that time.
     */
    private final static String BASE_URL = APBLibApp.getBaseUrl();

    /**
     * The constructor always replaces this default with its action argument.
     */
    String ACTION = "fetchIFSCRetMS";

    private FetchIFSCRetRequestDTO data;

    public FetchIFSCRetTask(FetchIFSCRetRequestDTO data, String action) {
        this.data = data;
        ACTION = action;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new FetchIFSCRetEvent(new FetchIFSCRetResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new FetchIFSCRetEvent(new FetchIFSCRetResponse(response)));
        }
    };

    @Override
    public Void call() {
        // The offline error is delivered synchronously through the listener, before any request
        // exists.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // For action fetchIFSCRetMS the URL is the base directly followed by fetchIFSCRetMS.
        final String URL = BASE_URL + ACTION;
        String requestBody = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL,
                requestBody, mListener, mListener, true, false);
        // 120000 ms timeout, one retry and multiplier 1.0, allowing up to two attempts of 120000
        // ms each.
        request.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60 * 1000,
                1,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

}
