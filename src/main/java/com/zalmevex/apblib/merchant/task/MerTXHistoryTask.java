/*
 * Fetches merchant transaction history. Unlike the Callable tasks, it extends BaseNetworkCallable:
 * callWithNetwork builds the request and handleException feeds errors into the same listener. The
 * request is an APBRequest2 built with the retailer context, POSTing the Gson form of the given
 * DTO. The reply or error is posted as a MerTXHistoryEvent on the shared bus.
 */
package com.zalmevex.apblib.merchant.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.merchant.dto.MerTXHistoryRequestDTO;
import com.zalmevex.apblib.merchant.event.MerTXHistoryEvent;
import com.zalmevex.apblib.merchant.response.MerTXHistoryResponse;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MerTXHistoryTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "MerTXHistoryTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "merchantTxnHistory.action";

    private static final String URL = BASE_URL + ACTION;

    private MerTXHistoryRequestDTO data;

    public MerTXHistoryTask(MerTXHistoryRequestDTO data) {
        this.data = data;
    }

    @Override
    public void handleException(VolleyError exception) {
        // Routes errors handed in through this override into mListener, so subscribers receive
        // them as the same event type as Volley failures.
        mListener.onErrorResponse(exception);
    }

    @Override
    public Void callWithNetwork() {

        // The DTO is serialized here, at call time, so the body reflects its state when the task
        // runs.
        String requestBody = new Gson().toJson(data);

        LogUtils.errorLog(LOG_TAG, "Body = " + requestBody);

        Request<JSONObject> request = new APBRequest2(Request.Method.POST,
                URL,
                requestBody,
                mListener,
                mListener,
                APBLibApp.getRetailerContext());

        // Up to two attempts, starting with a 120000 ms timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }


    /**
     * Used as both the success and the error listener; a reply Gson cannot map still yields an
     * event, with mCode set to -1.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());

            BusProvider.getInstance().post(new MerTXHistoryEvent(new MerTXHistoryResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());

            BusProvider.getInstance().post(new MerTXHistoryEvent(new MerTXHistoryResponse(response)));
        }
    };
}
