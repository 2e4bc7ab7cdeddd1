/*
 * Sends the AUA onboarding request as an asynchronous JSON POST and reports the outcome on the
 * event bus. The constructor fills the customer id into the URL path, and callWithNetwork
 * serializes the DTO with Gson and enqueues a Volley request. The shared listener turns either a
 * JSON reply or a VolleyError into an AUAOnBoardingResponse inside an AUAOnBoardingEvent.
 * handleException routes into the same error branch, so subscribers receive one event type for
 * every outcome.
 */
package com.zalmevex.apblib.onboarding.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingRequestDto;
import com.zalmevex.apblib.onboarding.event.AUAOnBoardingEvent;
import com.zalmevex.apblib.onboarding.response.AUAOnBoardingResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class AUAOnBoardingTask extends BaseNetworkCallable<Void> {


    /**
     * A static final, so it is read once when the class loads. A base address changed later in
     * APBLibApp does not reach this task.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();

    private static final String ACTION = "api/v1/sba/customers/{phoneNumber}/authRequest/aua";
    private static final String LOG_TAG = "AUAOnBoardingTask";
    private String URL = BASE_URL + ACTION;
    private AUAOnBoardingRequestDto data;

    public AUAOnBoardingTask(AUAOnBoardingRequestDto data) {
        this.data = data;
        // data must be non-null, since its customer id fills the {phoneNumber} placeholder. For
        // example, an id of C123 gives BASE_URL plus api/v1/sba/customers/C123/authRequest/aua.
        URL = URL.replace("{phoneNumber}", data.getCustomerId());
    }

    private static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Serves as both success and error listener. Each branch logs the reply text or error message,
     * wraps it in a response, and posts exactly one event.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(getLogTag(), volleyError.getMessage());
            BusProvider.getInstance().post(new AUAOnBoardingEvent(new AUAOnBoardingResponse(volleyError)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(getLogTag(), response.toString());
            BusProvider.getInstance().post(new AUAOnBoardingEvent(new AUAOnBoardingResponse(response)));
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        mListener.onErrorResponse(volleyError);
    }

    @Override
    public Void callWithNetwork() {
        Gson gson = new Gson();
        String postData = gson.toJson(data);
        // The same listener object is passed for both the response and the error callback slots.
        Request<JSONObject> request = new OnBoardingRequestWrapper(Request.Method.POST, URL, postData,
                mListener, mListener, APBLibApp.context);
        // 🔹 Set timeout for request
        request.setRetryPolicy(new DefaultRetryPolicy(
                50000, // timeout in milliseconds
                1,     // max retries
                1.0f   // backoff multiplier
        ));
        // With Volley's DefaultRetryPolicy and a backoff of 1.0, the single retry gets double the
        // timeout: 50000 ms, then 100000 ms. The POST can therefore reach the server twice.
        APBLibApp.getInstance().addToRequestQueue(request);
        // Returns null at once. The real result arrives later, only as a posted event.
        return null;
    }


}
