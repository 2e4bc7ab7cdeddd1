/*
 * Sends a profile search request and reports the result as an event. callWithNetwork converts the
 * request DTO to JSON with Gson and queues a Volley POST to the searchRequest endpoint. One
 * listener turns the JSON reply or a VolleyError into a FetchProfileResponse inside a
 * FetchProfileEvent, and handleException routes errors to the same place.
 */
package com.zalmevex.apblib.onboarding.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.FetchProfileRequestDto;
import com.zalmevex.apblib.onboarding.event.FetchProfileEvent;
import com.zalmevex.apblib.onboarding.response.FetchProfileResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchProfileTask extends BaseNetworkCallable<Void> {


    /**
     * Fixed at class load, like the static URL built from it, so later base address changes are
     * not seen.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();

    private static final String ACTION = "api/v1/sba/customers/searchRequest";
    private static final String LOG_TAG = "FetchProfileTask";
    /**
     * Static and placeholder-free, so every instance posts to BASE_URL plus
     * api/v1/sba/customers/searchRequest.
     */
    private static final String URL = BASE_URL + ACTION;
    private FetchProfileRequestDto data;

    public FetchProfileTask(FetchProfileRequestDto data) {
        this.data = data;
    }

    /**
     * The single listener for both outcomes logs the reply text or error message and posts exactly
     * one FetchProfileEvent.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, volleyError.getMessage());
            BusProvider.getInstance().post(new FetchProfileEvent(new FetchProfileResponse(volleyError)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new FetchProfileEvent(new FetchProfileResponse(response)));
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        // Errors thrown outside Volley's callbacks go to the same error branch, giving subscribers
        // a uniform failure event.
        mListener.onErrorResponse(volleyError);
    }

    @Override
    public Void callWithNetwork() {
        Gson gson = new Gson();
        String postData = gson.toJson(data);
        // The body is the Gson JSON of the DTO, and the same listener fills both callback slots of
        // the wrapper.
        Request<JSONObject> request = new OnBoardingRequestWrapper(Request.Method.POST, URL, postData,
                mListener, mListener, APBLibApp.context);
        // 🔹 Set timeout for request
        request.setRetryPolicy(new DefaultRetryPolicy(
                50000, // timeout in milliseconds
                1,     // max retries
                1.0f   // backoff multiplier
        ));
        // Under the policy above, a single retry doubles the timeout from 50000 to 100000 ms
        // because of backoff 1.0. The POST can arrive twice.
        APBLibApp.getInstance().addToRequestQueue(request);
        // Returns null immediately. The search result is delivered only as a posted event.
        return null;
    }


}
