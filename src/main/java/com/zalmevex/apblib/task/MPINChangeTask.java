/*
 * Submits an MPIN change as a JSON POST and announces the outcome as an MPINChangeEvent on the
 * shared event bus. callWithNetwork converts the DTO to JSON with Gson, builds the request with
 * mListener for both callbacks and queues it on the app-wide Volley queue. The method returns null
 * since the reply comes back through the listener. Failures that BaseNetworkCallable hands to
 * handleException take the same error path, so subscribers handle one event type.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.MPINChangeDTO;
import com.zalmevex.apblib.event.MPINChangeEvent;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.MPINChangeResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MPINChangeTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "MPINChangeTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "updateRetMPIN.action";
    /**
     * URL is built once at class load from the base URL APBLibApp returns at that time, so all
     * instances post to the same address.
     */
    private static final String URL = BASE_URL + ACTION;

    private MPINChangeDTO data;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new MPINChangeEvent(new MPINChangeResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new MPINChangeEvent(new MPINChangeResponse(response)));
        }
    };

    public MPINChangeTask(MPINChangeDTO data) {
        this.data = data;
    }

    @Override
    public void handleException(VolleyError exception) {
        mListener.onErrorResponse(exception);
    }

    @Override
    public Void callWithNetwork() {
        String body = new Gson().toJson(data);
        LogUtils.errorLog(LOG_TAG, "URL = " + URL);
        // The request receives the retailer context from APBLibApp, and mListener is passed twice
        // so success and error both reach the same bus-posting object.
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, body, mListener, mListener, APBLibApp.getRetailerContext());
        // Each attempt may wait 120000 ms before Volley retries using its default retry count and
        // backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
