/*
 * Posts the skip-training request without waiting for it and announces the outcome as a
 * SkipTrainingEvent on the event bus. call() turns the DTO into JSON with Gson, builds an
 * APBRequest whose success and error callbacks are the same listener, and adds it to the shared
 * Volley queue. Both callbacks wrap what they get in a SkipTrainingResponse before posting, so
 * anything that needs the result must be subscribed to that event.
 */
package com.garnerex.retailer.feature.training.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.training.dto.SkipTrainingRequestDto;
import com.garnerex.retailer.feature.training.event.SkipTrainingEvent;
import com.garnerex.retailer.feature.training.response.SkipTrainingResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SkipTrainingTask implements Callable<Void> {

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "skipTraining.action";
    /**
     * Static, so the base URL is read once at class initialization and kept for the life of the
     * process.
     */
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = "SkipTrainingTask";

    private SkipTrainingRequestDto data;

    public SkipTrainingTask(SkipTrainingRequestDto data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            SkipTrainingResponse response = new SkipTrainingResponse(error);
            SkipTrainingEvent event = new SkipTrainingEvent(response);
            BusProvider.getInstance().post(event);
        }

        @Override
        public void onResponse(JSONObject object) {
            LogUtils.errorLog(LOG_TAG, "Response = " + object.toString());
            SkipTrainingResponse response = new SkipTrainingResponse(object);

            SkipTrainingEvent event = new SkipTrainingEvent(response);
            BusProvider.getInstance().post(event);
        }
    };

    @Override
    public Void call() {
        // Offline calls skip the network entirely but still post one event, built from a
        // NotOnlineError through the error callback.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String jsonContent = new Gson().toJson(data);

        Request<JSONObject> request = new APBRequest(
                Request.Method.POST,
                URL,
                jsonContent,
                mListener,
                mListener,
                true,
                false);

        // 120000 ms timeout, one retry, backoff 1.0: in Volley the retry's timeout becomes 120000
        // + 120000 × 1.0 = 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                1,
                1.0f
        ));

        // Returns before the request completes; the Void result carries no information about
        // success.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

}
