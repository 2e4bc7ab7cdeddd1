/*
 * Posts a bank-and-branch lookup built from a FetchBankAndBranchRequestDTO to an endpoint chosen
 * by the caller and publishes the outcome as a FetchBankAndBranchEvent. call checks connectivity
 * first. When offline it hands a NotOnlineError to mListener and returns without queueing.
 * Otherwise it serialises the DTO, joins the base URL and action, and queues the request.
 * mListener turns both replies and VolleyErrors into a FetchBankAndBranchResponse, so subscribers
 * see the same event type for every outcome.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.FetchBankAndBranchRequestDTO;
import com.zalmevex.apblib.sendmoney.event.FetchBankAndBranchEvent;
import com.zalmevex.apblib.sendmoney.response.FetchBankAndBranchResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchBankAndBranchTask implements Callable<Void> {

    private static final String LOG_TAG = "FetchBankAndBranchTask";

    /**
     * Read at class initialisation, so it keeps the base URL that was set when the class first
     * loaded.
     */
    private final static String BASE_URL = APBLibApp.getBaseUrl();

    /**
     * Replaced in the constructor by the action argument, so this initial value never reaches a
     * request.
     */
    String ACTION = "fetchBankAndBranchRet";

    private FetchBankAndBranchRequestDTO data;

    public FetchBankAndBranchTask(FetchBankAndBranchRequestDTO data, String action) {
        this.data = data;
        ACTION = action;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new FetchBankAndBranchEvent(new FetchBankAndBranchResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new FetchBankAndBranchEvent(new FetchBankAndBranchResponse(response)));
        }
    };

    @Override
    public Void call() {
        // The offline error goes through the listener synchronously, so subscribers get an event
        // even though no request is made.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // For action fetchBankAndBranchRet the URL is the base immediately followed by
        // fetchBankAndBranchRet.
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
