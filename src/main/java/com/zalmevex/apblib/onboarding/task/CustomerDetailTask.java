/*
 * Posts a customer detail request and publishes the reply on the event bus. callWithNetwork
 * serializes the DTO with Gson, builds an OnBoardingRequestWrapper POST and enqueues it. The
 * single listener wraps either the JSON reply or the VolleyError in a CustomerDetailResponse and
 * posts it as a CustomerDetailEvent, and handleException reuses that error branch.
 */
package com.zalmevex.apblib.onboarding.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.CustomerDetailRequestDto;
import com.zalmevex.apblib.onboarding.event.CustomerDetailEvent;
import com.zalmevex.apblib.onboarding.response.CustomerDetailResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerDetailTask extends BaseNetworkCallable<Void> {


    /**
     * Read once when the class is initialized, so this and the static URL below keep the address
     * current at that moment.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();

    private static final String ACTION = "api/v1/sba/customers";
    private static final String LOG_TAG = "CustomerDetailTask";
    /**
     * Static and built once. It has no placeholders and matches the endpoint CustomerCersaiTask
     * posts to; only the body and event type differ.
     */
    private static final String URL = BASE_URL + ACTION;
    private CustomerDetailRequestDto data;

    public CustomerDetailTask(CustomerDetailRequestDto data) {
        this.data = data;
    }

    /**
     * Serves as both callbacks. It logs the reply or error message with LOG_TAG, wraps it, and
     * posts one event per outcome.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, volleyError.getMessage());
            BusProvider.getInstance().post(new CustomerDetailEvent(new CustomerDetailResponse(volleyError)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new CustomerDetailEvent(new CustomerDetailResponse(response)));
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        // Thrown network errors reuse the listener's error branch, so failures always surface as a
        // CustomerDetailEvent.
        mListener.onErrorResponse(volleyError);
    }

    @Override
    public Void callWithNetwork() {
        Gson gson = new Gson();
        String postData = gson.toJson(data);
        // The Gson JSON of the DTO is the body, and the same listener is passed for success and
        // error.
        Request<JSONObject> request = new OnBoardingRequestWrapper(Request.Method.POST, URL, postData,
                mListener, mListener, APBLibApp.context);
        // 🔹 Set timeout for request
        request.setRetryPolicy(new DefaultRetryPolicy(
                50000, // timeout in milliseconds
                1,     // max retries
                1.0f   // backoff multiplier
        ));
        // One retry is allowed with backoff 1.0, so the retry timeout doubles from 50000 to 100000
        // ms. The POST can be sent twice.
        APBLibApp.getInstance().addToRequestQueue(request);
        // Returns null straight after enqueueing. Callers get the result only from the bus.
        return null;
    }


}
