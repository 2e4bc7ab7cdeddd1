/*
 * Starts e-sign by POSTing a CustomerAccountDetailRequestDTO, as Gson JSON, to the esign action.
 * The result is posted as an EsignEvent through BusProvider. If the device is offline, call()
 * fires the error event immediately; otherwise it queues the request on the app's shared Volley
 * queue and the listener reports later.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CustomerAccountDetailRequestDTO;
import com.zalmevex.apblib.event.EsignEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.EsignResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class EsignTask implements Callable<Void> {

    private static final String LOG_TAG = "EsignTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "esign.action";
    private static final String URL = BASE_URL + ACTION;

    /**
     * Uses the same DTO type as the account detail task; it is serialized only in call().
     */
    private CustomerAccountDetailRequestDTO data;

    /**
     * Shared success and error listener; both produce an EsignResponse in an EsignEvent.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            BusProvider.getInstance().post(new EsignEvent(new EsignResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "esign.action: Response is: " + response.toString());
            BusProvider.getInstance().post(new EsignEvent(new EsignResponse(response)));
        }
    };

    public EsignTask(CustomerAccountDetailRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {

        if (!NetworkUtils.isOnline()) {
            // The offline error is posted on the caller's thread and no request is queued.
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            String requestBodyDTO = new Gson().toJson(data);

            APBRequest request = new APBRequest(Request.Method.POST, URL, requestBodyDTO, mListener, mListener, true, false);
            // 50000 ms first timeout, one retry, and with multiplier 1 the retry gets 100000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }
}
