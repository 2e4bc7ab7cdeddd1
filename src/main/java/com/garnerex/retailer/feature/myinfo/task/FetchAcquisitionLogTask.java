/*
 * Posts a FetchCommissionRequestDTO to the acqLog.action endpoint and publishes the reply on the
 * event bus. call handles the offline case and then serializes, sends and queues a POST request.
 * The listener wraps whatever comes back, a JSON body or a VolleyError, in a
 * FetchAcquisitionResponse and posts that object directly, with no event wrapper. The return value
 * of call is always null, so callers must subscribe to the bus for results.
 */
package com.garnerex.retailer.feature.myinfo.task;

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
import com.garnerex.retailer.feature.myinfo.dto.FetchCommissionRequestDTO;
import com.garnerex.retailer.feature.myinfo.response.FetchAcquisitionResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchAcquisitionLogTask implements Callable<Void> {
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "acqLog.action";
    /**
     * Fixed when the class loads, from the base URL and the action name.
     */
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = FetchAcquisitionLogTask.class.getSimpleName();

    private FetchCommissionRequestDTO data;
    /**
     * The same listener instance is the success and the error callback of the request, and it is
     * also the offline path.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());

            BusProvider.getInstance().post(new FetchAcquisitionResponse(error));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());

            BusProvider.getInstance().post(new FetchAcquisitionResponse(response));
        }
    };

    public FetchAcquisitionLogTask(FetchCommissionRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {
        // Offline means the error path runs at once on the calling thread with a NotOnlineError.
        // Subscribers see it as an ordinary failed response, and no request is queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // Gson serializes the field, not this local variable that hides it.
        String data = (new Gson()).toJson(this.data);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, data, mListener, mListener, true, false);

        // Volley's DefaultRetryPolicy: 120 s for the first attempt and one retry. With a
        // multiplier of 1f the retry gets 120000 + 120000 = 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
