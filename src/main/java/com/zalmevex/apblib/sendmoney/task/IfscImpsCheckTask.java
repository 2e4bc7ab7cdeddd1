/*
 * Checks an IFSC for IMPS by POSTing the request data as JSON to a caller-chosen action under the
 * base URL. The reply or failure is reported as an IfscImpsCheckEvent on the event bus. call()
 * checks connectivity first, then queues the request and returns null. The result reaches
 * subscribers only through the listener.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckRequestDTO;
import com.zalmevex.apblib.sendmoney.event.IfscImpsCheckEvent;
import com.zalmevex.apblib.sendmoney.response.IfscImpsCheckResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * This class responsible for calling the api to check an IFSC for IMPS
 *
 */
public class IfscImpsCheckTask implements Callable<Void> {
    private static final String LOG_TAG = "IfscImpsCheckTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    /**
     * The constructor replaces this with its action argument. Since that is the only constructor,
     * this initial text is never used to build a URL.
     */
    private String ACTION = "ifscCheckForImpsRet";

    private IfscImpsCheckRequestDTO data;

    /**
     * Public constructor of this class
     *
     * @param data Hold the data for this request
     */
    public IfscImpsCheckTask(IfscImpsCheckRequestDTO data, String action) {
        this.data = data;
        ACTION = action;
    }

    /**
     * Callback for listening of request completion
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // Both outcomes post IfscImpsCheckEvent. Subscribers tell them apart by how the
            // response object was built.
            BusProvider.getInstance().post(new IfscImpsCheckEvent(new IfscImpsCheckResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new IfscImpsCheckEvent(new IfscImpsCheckResponse(response)));
        }
    };

    /**
     * Called on request submission
     */
    @Override
    public Void call() {
        // Without a connection, no request is queued and the not-online error is posted
        // synchronously from the calling thread.
        if (!NetworkUtils.isOnline()) {
            NotOnlineError error = new NotOnlineError();
            mListener.onErrorResponse(error);
            return null;
        }

        String body = new Gson().toJson(data);
        // The action is appended exactly as given, with no separator added between it and
        // BASE_URL.
        String url = BASE_URL + ACTION;
        APBRequest request = new APBRequest(Request.Method.POST, url, body, mListener, mListener, true, false);
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
