/*
 * Submits an MPIN check for one customer as a JSON POST to a path keyed by the customer id, then
 * reports the server's verdict on the event bus. The constructor completes the URL,
 * callWithNetwork serializes the DTO and queues the request, and the shared listener posts a
 * ValidateMpinEvent for both a JSON reply and a VolleyError. Subscribers must inspect the response
 * to tell a validation result from a transport failure.
 */
package com.zalmevex.apblib.onboarding.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.ValidateMpinRequestDto;
import com.zalmevex.apblib.onboarding.event.ValidateMpinEvent;
import com.zalmevex.apblib.onboarding.response.ValidateMpinResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ValidateMpinTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "ValidateMpinTask";
    private static final String ACTION = "api/v1/sba/customers/{phoneNumber}/authRequest/mpin";
    /**
     * Captured once at class initialization, so instances created afterwards all use this value.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private String URL = BASE_URL + ACTION;
    private ValidateMpinRequestDto data;


    public ValidateMpinTask(ValidateMpinRequestDto data) {
        this.data = data;
        // A null customer id makes replace throw NullPointerException, so the task cannot be built
        // without one.
        URL = URL.replace("{phoneNumber}", data.getCustomerId());

    }

    /**
     * Used for both listener slots of the request, so success and failure end in the same event
     * class.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new ValidateMpinEvent(new ValidateMpinResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new ValidateMpinEvent(new ValidateMpinResponse(response)));
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError e) {
        // Errors reported by the base class join the network-error path rather than being lost.
        mListener.onErrorResponse(e);
    }

    @Override
    public Void callWithNetwork() {
        Request<JSONObject> req;
        // The DTO is read at send time, not when the task was built.
        String dataStr = new Gson().toJson(data);

        req = new OnBoardingRequestWrapper(Request.Method.POST, URL, dataStr, mListener, mListener, APBLibApp.context);

        int socketTimeout = 50000;//50 seconds - change to what you want
        // One retry at multiplier 1.0 gives attempts of 50000 ms and 100000 ms, so an unanswered
        // call fails after about 150 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        req.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(req);
        // Returns null; the verdict is posted to the bus asynchronously.
        return null;
    }


}
