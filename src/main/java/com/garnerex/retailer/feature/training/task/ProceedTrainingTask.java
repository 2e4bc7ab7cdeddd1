/*
 * Sends the proceed-training request as a fire-and-forget POST and reports the outcome on the
 * shared event bus instead of returning it. call() serializes the DTO with Gson, wraps it in an
 * APBRequest and enqueues it on the app-wide Volley queue. The single listener turns a JSON reply
 * or a VolleyError into a ProceedTrainingResponse and posts a ProceedTrainingEvent, so callers
 * must subscribe to that event to learn the result.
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
import com.garnerex.retailer.feature.training.dto.ProceedTrainingRequestDto;
import com.garnerex.retailer.feature.training.event.ProceedTrainingEvent;
import com.garnerex.retailer.feature.training.response.ProceedTrainingResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ProceedTrainingTask implements Callable<Void> {

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "proceedTraining.action";
    /**
     * Built once when the class is first loaded, so a base URL changed afterwards isn't picked up.
     */
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = "ProceedTrainingTask";

    private ProceedTrainingRequestDto data;

    public ProceedTrainingTask(ProceedTrainingRequestDto data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            ProceedTrainingResponse response = new ProceedTrainingResponse(error);

            ProceedTrainingEvent event = new ProceedTrainingEvent(response);
            BusProvider.getInstance().post(event);
        }

        @Override
        public void onResponse(JSONObject object) {
            LogUtils.errorLog(LOG_TAG, "Response = " + object.toString());
            ProceedTrainingResponse response = new ProceedTrainingResponse(object);

            ProceedTrainingEvent event = new ProceedTrainingEvent(response);
            BusProvider.getInstance().post(event);
        }
    };

    @Override
    public Void call() {
        // When offline nothing is queued; NotOnlineError goes through the same error callback, so
        // subscribers still get exactly one event.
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

        // With Volley's DefaultRetryPolicy this is a 120 s timeout and one retry; multiplier 1.0
        // grows the retry's timeout by 120 s, to 240 s.
        request.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                1,
                1.0f
        ));
        // Queued asynchronously; call() returns null at once and the result arrives only through
        // the bus.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

}
