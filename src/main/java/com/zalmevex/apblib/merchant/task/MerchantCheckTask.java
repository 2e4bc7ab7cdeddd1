/*
 * Asks whether the current actor is a merchant. call() builds its own request DTO holding the
 * session id, POSTs its Gson form and returns at once. The reply or error reaches mListener, which
 * posts a MerchantCheckEvent wrapping a MerchantCheckResponse on the shared bus. When offline, the
 * same error path runs immediately and nothing is sent.
 */
package com.zalmevex.apblib.merchant.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.merchant.dto.MerchantCheckRequestDTO;
import com.zalmevex.apblib.merchant.event.MerchantCheckEvent;
import com.zalmevex.apblib.merchant.response.MerchantCheckResponse;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class MerchantCheckTask implements Callable<Void> {

    private static final String LOG_TAG = "MerchantCheckTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "checkActorIsMerchant.action";

    private static final String URL = BASE_URL + ACTION;

    @Override
    public Void call() {

        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // Built inside call() rather than in a constructor, so the session id used is the one
        // current when the task runs.
        MerchantCheckRequestDTO data = new MerchantCheckRequestDTO();
        data.setFeSessionId(Util.sessionId());

        String requestBody = new Gson().toJson(data);

        Request<JSONObject> request = new APBRequest(
                Request.Method.POST,
                URL,
                requestBody,
                mListener,
                mListener,
                true,
                false);

        // One retry after a 120000 ms timeout, so up to two attempts are made before the error
        // event.
        request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    /**
     * Used as both the success and the error listener; a reply that Gson cannot map still yields
     * an event, with mCode set to -1 in the response.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());

            BusProvider.getInstance().post(new MerchantCheckEvent(new MerchantCheckResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());

            BusProvider.getInstance().post(new MerchantCheckEvent(new MerchantCheckResponse(response)));
        }
    };
}
