/*
 * Starts a KUA authorization request for one customer by POSTing the serialized DTO to a path
 * built from the customer id. Construction fixes the URL, callWithNetwork queues the request on
 * the app's Volley queue, and the shared listener wraps the reply or error in a
 * KUAOnBoardingResponse and posts it as a KUAOnBoardingEvent. Callers learn the outcome only by
 * subscribing to that event on the bus.
 */
package com.zalmevex.apblib.onboarding.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.KUAOnBoardingRequestDto;
import com.zalmevex.apblib.onboarding.event.KUAOnBoardingEvent;
import com.zalmevex.apblib.onboarding.response.KUAOnBoardingResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class KUAOnBoardingTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "KUAOnBoardingRestTask";
    private static final String ACTION = "api/v1/sba/customers/{phoneNumber}/authRequest/kua";
    /**
     * Evaluated once per class load, not per task, so a later change to the base address is not
     * seen here.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private String URL = BASE_URL + ACTION;
    private KUAOnBoardingRequestDto data;

    public KUAOnBoardingTask(KUAOnBoardingRequestDto data) {
        this.data = data;
        // Every "{phoneNumber}" in the path is replaced by the customer id; a null id throws
        // NullPointerException during construction.
        URL = URL.replace("{phoneNumber}", data.getCustomerId());
    }

    /**
     * Serves as both listener arguments of the request, so success and failure each end in a
     * KUAOnBoardingEvent.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new KUAOnBoardingEvent(new KUAOnBoardingResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new KUAOnBoardingEvent(new KUAOnBoardingResponse(response)));
        }
    };


    @Override
    protected void handleException(@NonNull VolleyError e) {
        // Routes errors raised outside Volley's callbacks into the same error event subscribers
        // already handle.
        mListener.onErrorResponse(e);
    }

    @Override
    public Void callWithNetwork() {
        Request<JSONObject> req;
        // The DTO is turned into JSON only now, so it reflects its state at send time.
        String dataStr = new Gson().toJson(data);

        req = new OnBoardingRequestWrapper(Request.Method.POST, URL, dataStr, mListener, mListener, APBLibApp.context);

        int socketTimeout = 90000;//90 seconds - change to what you want
        // Zero retries means a single attempt: after 90000 ms with no reply Volley gives up and
        // onErrorResponse posts the error event.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        req.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(req);
        // Always null; the response is delivered through the bus.
        return null;
    }
}
