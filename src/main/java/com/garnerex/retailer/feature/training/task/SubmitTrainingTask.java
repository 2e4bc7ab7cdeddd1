/*
 * Submits training data as an asynchronous POST and publishes the outcome as a SubmitTrainingEvent
 * on the event bus rather than returning it. call() serializes the DTO with Gson, wraps it in an
 * APBRequest using one listener for success and failure, and enqueues it on the app-wide Volley
 * queue. The listener turns a JSON reply or a VolleyError into a SubmitTrainingResponse, so
 * subscribing to that event is the only way to see the result.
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
import com.garnerex.retailer.feature.training.dto.SubmitTrainingRequestDto;
import com.garnerex.retailer.feature.training.event.SubmitTrainingEvent;
import com.garnerex.retailer.feature.training.response.SubmitTrainingResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SubmitTrainingTask implements Callable<Void> {

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "submitTraining.action";
    /**
     * Fixed when the class loads; a later change to the base URL won't affect this task.
     */
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = "SubmitTrainingTask";

    private SubmitTrainingRequestDto data;

    public SubmitTrainingTask(SubmitTrainingRequestDto data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            SubmitTrainingResponse response = new SubmitTrainingResponse(error);

            SubmitTrainingEvent event = new SubmitTrainingEvent(response);
            BusProvider.getInstance().post(event);
        }

        @Override
        public void onResponse(JSONObject object) {
            LogUtils.errorLog(LOG_TAG, "Response = " + object.toString());
            SubmitTrainingResponse response = new SubmitTrainingResponse(object);

            SubmitTrainingEvent event = new SubmitTrainingEvent(response);
            BusProvider.getInstance().post(event);
        }
    };

    @Override
    public Void call() {
        // With no connection nothing is sent, yet the error callback still fires with
        // NotOnlineError, so listeners receive one event either way.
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

        // Volley waits 120 s, retries once, and with multiplier 1.0 allows the retry 240 s (120 +
        // 120 × 1.0).
        request.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                1,
                1.0f
        ));

        // Enqueued for background delivery; returning null here says nothing about whether the
        // request succeeded.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

}
