/*
 * Posts a delete request built from a DeleteBeniRequestDTO to an endpoint chosen by the caller and
 * publishes the outcome as a DeleteBeniEvent. call first checks connectivity. When offline it
 * reports a NotOnlineError through the same listener and queues nothing. Otherwise it serialises
 * the DTO, joins the base URL and action, and adds the request to the app-wide queue. mListener
 * wraps both success and failure in a DeleteBeniResponse, so subscribers handle a single event
 * type.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.DeleteBeniRequestDTO;
import com.zalmevex.apblib.sendmoney.event.DeleteBeniEvent;
import com.zalmevex.apblib.sendmoney.response.DeleteBeniResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class DeleteBeniTask implements Callable<Void> {

    private static final String LOG_TAG = "DeleteBeniTask";

    /**
     * Read once at class initialisation, so the base URL seen here is the one set when the class
     * first loads.
     */
    private final static String BASE_URL = APBLibApp.getBaseUrl();

    /**
     * The constructor always replaces this initial value with its action argument, so the endpoint
     * path comes from the caller.
     */
    String ACTION = "deleteBeneRet";

    private DeleteBeniRequestDTO data;

    public DeleteBeniTask(DeleteBeniRequestDTO data, String action) {
        this.data = data;
        ACTION = action;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new DeleteBeniEvent(new DeleteBeniResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new DeleteBeniEvent(new DeleteBeniResponse(response)));
        }
    };

    @Override
    public Void call() {
        // The offline error is posted synchronously on the calling thread before any request is
        // built.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // Plain concatenation with no separator added, so the base must end exactly where the
        // action path begins.
        final String URL = BASE_URL + ACTION;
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
