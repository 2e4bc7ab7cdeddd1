/*
 * Posts the account detail request DTO as JSON to the custAccDetails action and publishes the
 * outcome as a CustomerAccountDetailEvent on the BusProvider bus. call() checks connectivity
 * first: offline produces an immediate error event, otherwise the request goes onto the app's
 * shared Volley queue. The listener later converts the reply or error into the event, and call()
 * always returns null.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CustomerAccountDetailRequestDTO;
import com.zalmevex.apblib.event.CustomerAccountDetailEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.CustomerAccountDetailResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CustomerAccountDetailTask implements Callable<Void> {

    private static final String LOG_TAG = "CustomerAccountDetailTask";

    /**
     * Evaluated once when the class loads, so the composed URL keeps the base URL current at that
     * moment.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "custAccDetails.action";
    private static final String URL = BASE_URL + ACTION;

    /**
     * Serialized with Gson only inside call(), so edits to this object after construction but
     * before call() are included in the body.
     */
    private CustomerAccountDetailRequestDTO data;

    /**
     * Passed as both Response.Listener and ErrorListener; success and failure each become a
     * CustomerAccountDetailResponse inside the same event type.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            BusProvider.getInstance().post(new CustomerAccountDetailEvent(new CustomerAccountDetailResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "custAccDetails.action: Response is: " + response.toString());
            BusProvider.getInstance().post(new CustomerAccountDetailEvent(new CustomerAccountDetailResponse(response)));
        }
    };

    public CustomerAccountDetailTask(CustomerAccountDetailRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {

        if (!NetworkUtils.isOnline()) {
            // The offline case skips the network entirely and emits the error event synchronously.
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            String requestBodyDTO = new Gson().toJson(data);

            APBRequest request = new APBRequest(Request.Method.POST, URL, requestBodyDTO, mListener, mListener, true, false);
            // 50000 ms timeout, one retry, backoff multiplier 1: the retry attempt gets 50000 +
            // 50000 = 100000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }

}
