/*
 * Saves the retailer's location by POSTing the JSON request DTO and posts a SaveRetLocationEvent
 * on the event bus for both outcomes. call checks connectivity first. When offline, it reports a
 * NotOnlineError through the error callback and sends nothing, and when online it enqueues an
 * APBRequest on the app-wide Volley queue with mListener as both listeners. The method always
 * returns null, so callers learn the result only from the bus.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.SaveRetLocationRequestDTO;
import com.zalmevex.apblib.dto.SaveRetLocationResponseDTO;
import com.zalmevex.apblib.event.SaveRetLocationEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SaveRetLocationTask implements Callable<Void> {
    private static final String LOG_TAG = "SaveRetLocationTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = ".action";
    /**
     * URL is the base URL followed directly by ACTION, fixed once at class load.
     */
    private static final String URL = BASE_URL + ACTION;

    private SaveRetLocationRequestDTO data;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            // Both callbacks wrap their input in SaveRetLocationResponseDTO, so subscribers
            // receive the same event type whether the request succeeded or failed.
            BusProvider.getInstance().post(new SaveRetLocationEvent(new SaveRetLocationResponseDTO(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + response.toString());
            BusProvider.getInstance().post(new SaveRetLocationEvent(new SaveRetLocationResponseDTO(response)));
        }
    };

    public SaveRetLocationTask(SaveRetLocationRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call(){
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            String body = new Gson().toJson(data);
            Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);
            // Each attempt may wait 50000 ms before Volley retries with its default retry count
            // and backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }
}
