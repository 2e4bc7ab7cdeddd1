/*
 * Sends a FetchLogDetailDTO as a JSON POST to the acqDetail.action endpoint and reports the
 * outcome on the event bus, not through its return value. call checks connectivity, serializes the
 * DTO with Gson, builds an APBRequest and puts it on the app's shared request queue. The one
 * anonymous listener handles both success and failure, so subscribers get a
 * FetchAcquisitionLogDetailResponse whether the server replied, the request failed or the device
 * was offline.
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
import com.garnerex.retailer.feature.myinfo.dto.FetchLogDetailDTO;
import com.garnerex.retailer.feature.myinfo.response.FetchAcquisitionLogDetailResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchAcquisitionLogDetailTask implements Callable<Void> {
    /**
     * The URL is built once when the class loads, so a base URL that APBLibApp returns differently
     * later is not picked up here.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "acqDetail.action";
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = FetchAcquisitionLogTask.class.getSimpleName();

    private FetchLogDetailDTO data;
    /**
     * Passed to APBRequest as both the success and the error listener, and called directly by call
     * when offline.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());

            BusProvider.getInstance().post(new FetchAcquisitionLogDetailResponse(error));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());

            BusProvider.getInstance().post(new FetchAcquisitionLogDetailResponse(response));
        }
    };

    public FetchAcquisitionLogDetailTask(FetchLogDetailDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {
        // When offline, the error path runs on the caller's thread with a NotOnlineError, and no
        // request is built or queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // This local string hides the field of the same name; Gson serializes the DTO held in the
        // field into the POST body.
        String data = (new Gson()).toJson(this.data);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, data, mListener, mListener, true, false);

        // Volley's DefaultRetryPolicy: a first timeout of 120000 ms, one retry and a multiplier of
        // 1f. The retry's timeout grows by timeout*multiplier, to 120000 + 120000*1 = 240000 ms,
        // before onErrorResponse fires.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        // Queuing is asynchronous: call returns null at once, and the result reaches the bus later
        // through mListener.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
