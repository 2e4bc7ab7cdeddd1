/*
 * Submits a transaction request. call() serializes the given DTO with Gson and queues a
 * single-attempt POST. When offline, it reports a NotOnlineError straight away instead. Both paths
 * end in mListener, which posts an MIPTXEvent carrying an MIPTXResponse on the shared bus, so
 * callers learn the result only by subscribing to that event.
 */
package com.zalmevex.apblib.merchant.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.merchant.dto.MIPTXRequestDTO;
import com.zalmevex.apblib.merchant.event.MIPTXEvent;
import com.zalmevex.apblib.merchant.response.MIPTXResponse;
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

public class MIPTXTask implements Callable<Void> {

    private static final String LOG_TAG = "MIPTXTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "mipMerchantTXN.action";

    /**
     * Fixed once, at class initialization, from the base URL in effect then.
     */
    private static final String URL = BASE_URL + ACTION;

    private MIPTXRequestDTO data;

    public MIPTXTask(MIPTXRequestDTO mipTXRequestDTO) {
        // Stored by reference and serialized at call time.
        this.data = mipTXRequestDTO;
    }

    @Override
    public Void call() {

        if (!NetworkUtils.isOnline()) {
            // Runs synchronously on the caller's thread, so the event is posted before call()
            // returns.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String requestBody = new Gson().toJson(data);

        LogUtils.errorLog(LOG_TAG, "Body = " + requestBody);

        Request<JSONObject> request = new APBRequest(
                Request.Method.POST,
                URL,
                requestBody,
                mListener,
                mListener,
                true,
                false);

        // 120 s timeout with no retry, so the request is sent once and a failure can take
        // about 120 s.
        request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    /**
     * Serves as both the response and the error listener. A success goes to the JSON constructor
     * and is parsed; an error goes to the exception constructor.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());

            BusProvider.getInstance().post(new MIPTXEvent(new MIPTXResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());

            // Logs the whole reply before posting. The event's response carries an mCode of -1 if
            // Gson cannot map the reply.
            BusProvider.getInstance().post(new MIPTXEvent(new MIPTXResponse(response)));
        }
    };
}
