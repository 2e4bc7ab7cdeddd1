/*
 * Requests an OTP for a phone number through an asynchronous JSON POST and reports the result on
 * the event bus. The constructor places the caller's phone number in the URL path, and
 * callWithNetwork serializes the DTO with Gson and queues the request with a shorter timeout than
 * the other onboarding tasks. One listener wraps the JSON reply or a VolleyError in a
 * GenerateOtpRestResponse and posts a GenerateOtpRestEvent, and handleException shares the error
 * branch.
 */
package com.zalmevex.apblib.onboarding.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.GenerateOtpRestRequestDto;
import com.zalmevex.apblib.event.GenerateOtpRestEvent;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.response.GenerateOtpRestResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GenerateOtpRestTask extends BaseNetworkCallable<Void> {

    /**
     * Taken once when the class loads, so all instances use the base address current at that time.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();

    private static final String ACTION = "api/v1/sba/customers/{phoneNumber}/authRequest/otp";
    private static final String LOG_TAG = "GenerateOtpRestTask";
    private String URL = BASE_URL + ACTION;
    private GenerateOtpRestRequestDto data;

    public GenerateOtpRestTask(GenerateOtpRestRequestDto data, String phoneNumber) {
        this.data = data;
        // The number comes from a separate argument, not from the DTO. For example, 5550100 gives
        // BASE_URL plus api/v1/sba/customers/5550100/authRequest/otp.
        URL = URL.replace("{phoneNumber}", phoneNumber);
    }

    private static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Used for both callbacks. It logs the reply or error message, then posts a single event
     * wrapping it.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(getLogTag(), volleyError.getMessage());
            BusProvider.getInstance().post(new GenerateOtpRestEvent(new GenerateOtpRestResponse(volleyError)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(getLogTag(), response.toString());
            BusProvider.getInstance().post(new GenerateOtpRestEvent(new GenerateOtpRestResponse(response)));
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        // Thrown network errors go to the listener's error branch, so each failure still yields a
        // GenerateOtpRestEvent.
        mListener.onErrorResponse(volleyError);
    }

    @Override
    public Void callWithNetwork() {
        Gson gson = new Gson();
        String postData = gson.toJson(data);
        // The DTO's Gson JSON is the body, and the same listener object serves as success and
        // error callback.
        Request<JSONObject> request = new OnBoardingRequestWrapper(Request.Method.POST, URL, postData,
                mListener, mListener, APBLibApp.context);
        // 🔹 Set timeout for request
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000, // timeout in milliseconds
                1,     // max retries
                1.0f   // backoff multiplier
        ));
        // This policy allows one retry at doubled timeout with backoff 1.0, from 30000 to 60000
        // ms. The OTP request may therefore be sent twice.
        APBLibApp.getInstance().addToRequestQueue(request);
        // Returns null after enqueueing. The OTP outcome arrives only as a posted event.
        return null;
    }


}
