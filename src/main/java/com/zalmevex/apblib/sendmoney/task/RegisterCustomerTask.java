/*
 * Posts a customer registration as JSON to a fixed endpoint and reports the outcome on the shared
 * event bus, not through the Callable's return value. call checks connectivity, serializes the
 * data with Gson, queues a Volley POST and returns null at once. The listener later wraps the
 * server's JSON or the error in a RegisterCustomerResponse inside a RegisterCustomerEvent.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.RegisterCustomerRequestDTO;
import com.zalmevex.apblib.sendmoney.event.RegisterCustomerEvent;
import com.zalmevex.apblib.sendmoney.response.RegisterCustomerResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RegisterCustomerTask implements Callable<Void> {

    private static final String LOG_TAG = "RegisterCustomerTask";

    /**
     * Read once when the class is initialized. URL below joins this base and the action with no
     * separator, so every instance posts to the same address.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "registerUserRet.action";

    private static final String URL = BASE_URL + ACTION;


    private RegisterCustomerRequestDTO data;

    /**
     * Serves as both the success and the error listener, so subscribers get one event type and
     * must inspect the response to tell the cases apart.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new RegisterCustomerEvent(new RegisterCustomerResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new RegisterCustomerEvent(new RegisterCustomerResponse(response)));
        }
    };

    public RegisterCustomerTask(RegisterCustomerRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {
        // When offline, the error path runs synchronously on the caller's thread with a
        // NotOnlineError and nothing is queued.
        if (!NetworkUtils.isOnline()) {
            // Notify UI
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        final String jsonData = new Gson().toJson(data);

        Request<JSONObject> aptRequest = new APBRequest(Request.Method.POST,
                URL, jsonData, mListener, mListener,true, false);
        // Allows up to two attempts. Volley's DefaultRetryPolicy with one retry and multiplier 1.0
        // grows the timeout from 120000 ms to 240000 ms for the retry.
        aptRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                1,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(aptRequest);
        return null;
    }
}
