/*
 * Posts the customer CERSAI request to the plain customers endpoint and reports the result through
 * the event bus. callWithNetwork turns the request DTO into JSON with Gson and enqueues a Volley
 * request. One listener converts a JSON reply or a VolleyError into a CustomerCersaiResponse
 * wrapped in a CustomerCersaiEvent, and handleException feeds errors into that same branch.
 */
package com.zalmevex.apblib.onboarding.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.CustomerCersaiRequestDto;
import com.zalmevex.apblib.onboarding.event.CustomerCersaiEvent;
import com.zalmevex.apblib.onboarding.response.CustomerCersaiResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerCersaiTask extends BaseNetworkCallable<Void> {

    /**
     * Evaluated once at class load from APBLibApp, so every instance shares the same base address.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/sba/customers";
    private static final String LOG_TAG = "CustomerCersaiTask";
    /**
     * No path placeholder is filled, so every instance sends to BASE_URL plus
     * api/v1/sba/customers, the same address CustomerDetailTask uses.
     */
    private String URL = BASE_URL + ACTION;
    private CustomerCersaiRequestDto data;

    public CustomerCersaiTask(CustomerCersaiRequestDto data) {
        this.data = data;
    }

    private static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Handles both outcomes. The reply text or error message is logged at error level, then a
     * single event carrying the wrapped response is posted to the bus.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(getLogTag(), volleyError.getMessage());
            BusProvider.getInstance().post(new CustomerCersaiEvent(new CustomerCersaiResponse(volleyError)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(getLogTag(), response.toString());
            BusProvider.getInstance().post(new CustomerCersaiEvent(new CustomerCersaiResponse(response)));
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        // Sends thrown network errors down the listener's error branch, so subscribers see a
        // failure event rather than nothing.
        mListener.onErrorResponse(volleyError);
    }

    @Override
    public Void callWithNetwork() {
        Gson gson = new Gson();
        String postData = gson.toJson(data);
        // The DTO is serialized with Gson as the POST body, and the same listener fills both
        // callback slots.
        Request<JSONObject> request = new OnBoardingRequestWrapper(Request.Method.POST, URL, postData,
                mListener, mListener, APBLibApp.context);
        // 🔹 Set timeout for request
        request.setRetryPolicy(new DefaultRetryPolicy(
                50000, // timeout in milliseconds
                1,     // max retries
                1.0f   // backoff multiplier
        ));
        // The policy set above allows one retry with the timeout doubled by the 1.0 backoff, from
        // 50000 to 100000 ms. The POST may reach the server twice.
        APBLibApp.getInstance().addToRequestQueue(request);
        // Only enqueues the request and returns null. The outcome is delivered later through the
        // bus.
        return null;
    }


}
