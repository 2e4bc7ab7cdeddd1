/*
 * Fetches either the state list or the bank list with a JSON POST and reports the outcome on the
 * event bus, not through the Callable's return value. The constructor's isBankAction flag fixes
 * both the endpoint and the event type, and the listener reads the same flag again when the reply
 * arrives. call() either reports an offline error at once or queues the request, then returns null
 * before any reply exists.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.FetchStatesRequestDTO;
import com.zalmevex.apblib.sendmoney.event.FetchBankEvent;
import com.zalmevex.apblib.sendmoney.event.FetchStatesEvent;
import com.zalmevex.apblib.sendmoney.response.FetchStatesResponse;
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
 * This class is responsible for calling the api to fetch States for DMT
 *
 */
public class FetchStatesTask implements Callable<Void> {
    private static final String LOG_TAG = "FetchStatesTask";
    /**
     * This is read once, when the class is initialized, and every instance builds its URL from
     * that value.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private boolean isBankAction;
    private FetchStatesRequestDTO data;

    private String ACTION = "";
    private final String URL;

    /**
     * Public constructor of this class
     *
     * @param data         Hold the data for this request
     * @param isBankAction Flag to determine response to be passed as Fetch States, or as Fetch Banks
     */
    public FetchStatesTask(FetchStatesRequestDTO data, boolean isBankAction) {
        this.data = data;
        this.isBankAction = isBankAction;
        // When true, the task uses the banks endpoint and FetchBankEvent. When false, it uses
        // BASE_URL + "fetchStatesRet" and FetchStatesEvent.
        if (isBankAction) {
            ACTION = "fetchBanks.action";
        } else {
            ACTION = "fetchStatesRet";
        }
        URL = BASE_URL + ACTION;
    }


    /**
     * Callback for listening of request completion
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        // Failures post the same event type as successes. The response object is built from the
        // error instead of from JSON.
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            if (isBankAction) {
                BusProvider.getInstance().post(new FetchBankEvent(new FetchStatesResponse(error)));
            } else {
                BusProvider.getInstance().post(new FetchStatesEvent(new FetchStatesResponse(error)));
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            if (isBankAction) {
                BusProvider.getInstance().post(new FetchBankEvent(new FetchStatesResponse(response)));
            } else {
                BusProvider.getInstance().post(new FetchStatesEvent(new FetchStatesResponse(response)));
            }
        }
    };

    /**
     * Called on request submission
     */
    @Override
    public Void call() {
        // When offline, no request is made and the error event is posted synchronously on the
        // calling thread.
        if (!NetworkUtils.isOnline()) {
            NotOnlineError error = new NotOnlineError();
            mListener.onErrorResponse(error);
            return null;
        }

        String body = new Gson().toJson(data);
        APBRequest request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);
        // The request has a 120 s timeout with one retry. Volley adds timeout times the 1.0
        // multiplier, so the retry waits up to 240 s.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
