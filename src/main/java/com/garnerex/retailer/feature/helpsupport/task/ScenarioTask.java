/*
 * Sends a help-and-support scenario request to the server and reports the outcome on the shared
 * event bus instead of returning it. call() checks connectivity, turns the request DTO into JSON
 * with Gson, and queues a POST. One listener handles both success and failure, wrapping either one
 * in a ScenarioResponse inside a ScenerioEvent. Callers must already be subscribed to the bus to
 * see the result.
 */
package com.garnerex.retailer.feature.helpsupport.task;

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
import com.garnerex.retailer.feature.helpsupport.dto.ScenarioRequestDTO;
import com.garnerex.retailer.feature.helpsupport.event.ScenerioEvent;
import com.garnerex.retailer.feature.helpsupport.response.ScenarioResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ScenarioTask implements Callable<Void> {

    private static final String ACTION = "DTSecnario.action";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    /**
     * Set once when the class is initialised, so every request from this class uses the base URL
     * read at that moment.
     */
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = "SenerioTask";
    private ScenarioRequestDTO data;

    public ScenarioTask(ScenarioRequestDTO data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new ScenerioEvent(new ScenarioResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new ScenerioEvent(new ScenarioResponse(response)));
        }
    };

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            // When offline, no request is queued. The error callback runs at once on the calling
            // thread, so subscribers still get an event.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        String request = new Gson().toJson(data);
        Request<JSONObject> apbRequest = new APBRequest(Request.Method.POST, URL, request, mListener, mListener, true, false);
        // The first attempt times out at 120000 ms and one retry is allowed. With a multiplier of
        // 1, Volley adds the whole current timeout, so the retry waits up to 240000 ms.
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);

        return null;
    }
}
