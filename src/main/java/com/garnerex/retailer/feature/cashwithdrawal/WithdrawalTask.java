/*
 * Sends a cash-withdrawal request to the server's doCashout.action endpoint and reports the
 * outcome on the app-wide event bus. The constructor stores a WithdrawalDTO, and callWithNetwork
 * serializes it to JSON with Gson, wraps it in a POST request and queues it. The shared listener
 * is both the success and the error callback. It and handleException turn any reply or failure
 * into a WithdrawalEvent carrying a TransactionResponse, so callers subscribe to that event
 * instead of using the return value, which is always null.
 */
package com.garnerex.retailer.feature.cashwithdrawal;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.WithdrawalDTO;
import com.zalmevex.apblib.event.WithdrawalEvent;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.ResponseRestError;
import com.zalmevex.apblib.response.TransactionResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class WithdrawalTask extends BaseNetworkCallable<Void> {
    /**
     * Read once when the class loads, so URL keeps whichever base URL was set at that moment.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "doCashout.action";
    private static final String LOG_TAG = "WithdrawalTask";
    private static final String URL = BASE_URL + ACTION;
    private WithdrawalDTO data;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            Exception unknownError = new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
            // The VolleyError itself goes into the TransactionResponse, so subscribers receive
            // failures through the same event type as successes.
            BusProvider.getInstance().post(new WithdrawalEvent(new TransactionResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + response.toString());
            BusProvider.getInstance().post(new WithdrawalEvent(new TransactionResponse(response)));
        }
    };

    public WithdrawalTask(WithdrawalDTO cashWithdrawalData) {
        data = cashWithdrawalData;
    }

    @Override
    public void handleException(VolleyError volleyError) {
        // Sends errors raised outside Volley's callbacks down the same bus path, so subscribers
        // handle only one kind of event.
        mListener.onErrorResponse(volleyError);
    }

    @Override
    public Void callWithNetwork() {
        Gson gson = new Gson();
        // Gson writes the DTO's fields as the POST body; a null DTO becomes the JSON literal null.
        String jsonData = gson.toJson(data);
        LogUtils.errorLog("", "Body = " + jsonData);
        LogUtils.errorLog("", "URL = " + URL);
        Request<JSONObject> request = new APBRequest2(Request.Method.POST,
                URL, jsonData, mListener, mListener, APBLibApp.getRetailerContext());
        // 120000 ms = 120 s for the single attempt; the cash-out is not resent on a slow
        // response.
        int socketTimeout = 120000;//120 seconds
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
        // Volley sends the request on its own threads, and the listener fires later.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
