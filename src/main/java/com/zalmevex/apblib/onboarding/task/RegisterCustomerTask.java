/*
 * Registers a customer by POSTing the serialized request DTO to a fixed registration path and
 * broadcasts the result on the event bus. Unlike the per-customer tasks, the URL needs no
 * substitution, so the constructor only keeps the DTO. callWithNetwork builds and queues the
 * request, and the listener wraps either a JSON reply or a VolleyError in a
 * RegisterCustomerResponse inside a RegisterCustomerEvent.
 */
package com.zalmevex.apblib.onboarding.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.RegisterCustomerRequestDto;
import com.zalmevex.apblib.onboarding.event.RegisterCustomerEvent;
import com.zalmevex.apblib.onboarding.response.RegisterCustomerResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RegisterCustomerTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "RegisterCustomerTask";
    private static final String ACTION = "api/v1/sba/customers/register";
    /**
     * Fetched once when the class is initialized and shared by all instances.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private String URL = BASE_URL + ACTION;
    private RegisterCustomerRequestDto data;

    public RegisterCustomerTask(RegisterCustomerRequestDto data) {
        this.data = data;
    }

    /**
     * The same object is handed to the request as both success and error listener, giving
     * subscribers one event type to watch.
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


    @Override
    protected void handleException(@NonNull VolleyError e) {
        // Sends base-class failures through the listener so they look exactly like network errors
        // to subscribers.
        mListener.onErrorResponse(e);
    }

    @Override
    public Void callWithNetwork() {
        Request<JSONObject> req;
        // Serialization happens here, so edits to the DTO after construction but before sending
        // are included.
        String dataStr = new Gson().toJson(data);

        req = new OnBoardingRequestWrapper(Request.Method.POST, URL, dataStr, mListener, mListener, APBLibApp.context);

        int socketTimeout = 50000;//50 seconds - change to what you want
        // With one retry and multiplier 1.0, the first attempt waits 50000 ms and the retry 100000
        // ms, about 150 seconds worst case before the error event.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        req.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(req);
        // Nothing to return; the outcome is posted to the bus when Volley finishes.
        return null;
    }
}
