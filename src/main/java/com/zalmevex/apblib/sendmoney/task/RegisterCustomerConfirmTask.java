/*
 * Confirms a customer registration by POSTing the request data as JSON to a fixed endpoint. The
 * reply or failure is posted as a RegisterCustomerConfirmEvent on the event bus. The base callable
 * calls callWithNetwork to queue the request, and errors it passes to handleException go through
 * the same listener. Subscribers therefore see one event type for every outcome, while
 * callWithNetwork itself returns null before any reply exists.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.RegisterCustomerConfirmRequestDTO;
import com.zalmevex.apblib.sendmoney.event.RegisterCustomerConfirmEvent;
import com.zalmevex.apblib.sendmoney.response.RegisterCustomerConfirmResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * This class responsible for calling the api to confirm a customer registration
 *
 */
public class RegisterCustomerConfirmTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "RegisterCustomerConfirmTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "registerUserConfirmEnc.action";
    /**
     * This is fixed when the class is initialized, from the base URL returned at that moment.
     */
    private final static String URL = BASE_URL + ACTION;

    private RegisterCustomerConfirmRequestDTO data;

    /**
     * Public constructor of this class
     *
     */
    public RegisterCustomerConfirmTask(RegisterCustomerConfirmRequestDTO data) {
        this.data = data;
    }

    /**
     * Callback for listening of request completion
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new RegisterCustomerConfirmEvent(new RegisterCustomerConfirmResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new RegisterCustomerConfirmEvent(new RegisterCustomerConfirmResponse(response)));
        }
    };

    /**
     * Sends the error through the listener, so it is logged and posted like a Volley failure.
     */
    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    /**
     * Called on request submission
     */
    @Override
    public Void callWithNetwork() {
        // By default Gson omits null DTO fields, so they do not appear in the body.
        String body = new Gson().toJson(data);

        Request<JSONObject> jsonRequest = new APBRequest2(Request.Method.POST, URL, body, mListener,
                mListener, APBLibApp.context);
        // The request has a 120 s timeout with one retry. The 1.0 multiplier doubles the timeout
        // to 240 s for the retry.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(jsonRequest);

        return null;
    }
}
