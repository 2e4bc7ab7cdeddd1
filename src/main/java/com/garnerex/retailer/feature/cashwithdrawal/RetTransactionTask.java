/*
 * Sends a RetTransactionRequestDTO as a JSON POST to encRetCashOut.action from a background
 * executor. It reports the outcome, success or Volley error alike, by posting a
 * RetTransactionEvent on the bus, so callers such as FragmentWithdrawal see results only through
 * an @Subscribe handler.
 */
package com.garnerex.retailer.feature.cashwithdrawal;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.RetTransactionRequestDTO;
import com.zalmevex.apblib.event.RetTransactionEvent;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.RetTransactionResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RetTransactionTask extends BaseNetworkCallable<Void> {
    public static final int CASH_WITHDRAWAL_BIOMETRIC_BTN_CODE = 101;
    public static final int CASH_WITHDRAWAL_PROCEED_BTN_CODE = 102;
    private static final String LOG_TAG = "RetTransactionTask";
    /**
     * Static final, so it is read once when the class is initialised.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private RetTransactionRequestDTO data;
    private String action = "";
    private String URL = "";

    public RetTransactionTask(RetTransactionRequestDTO data) {
        this.data = data;
        // Stamps the DTO it is given, so a DTO reused in a new task gets a fresh timestamp that
        // overwrites the old one.
        data.setTs("" + System.currentTimeMillis());
        // The same endpoint serves every transaction type the DTO carries.
        action = "encRetCashOut.action";
        URL = BASE_URL + action;
    }

    /**
     * Both callbacks post a RetTransactionEvent, wrapping either the VolleyError or the JSON
     * reply, so subscribers handle failure and success in one method.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError e) {
            LogUtils.errorLog(LOG_TAG, "Error : " + e.getMessage());
            BusProvider.getInstance().post(new RetTransactionEvent(new RetTransactionResponse(e)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, action + ": Response is: " + response.toString());
            BusProvider.getInstance().post(new RetTransactionEvent(new RetTransactionResponse(response)));
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError error) {
        // Exceptions from the base callable take the same error path as Volley errors.
        mListener.onErrorResponse(error);
    }


    @Override
    public Void callWithNetwork() {

        // Gson serialises the DTO's fields, including the timestamp set in the constructor, into
        // the request body.
        String body = new Gson().toJson(data);

        LogUtils.errorLog(LOG_TAG, "url = " + URL);

        // mListener is passed as both the success and the error listener.
        Request request = new APBRequest2(Request.Method.POST, URL, body, mListener, mListener, APBLibApp.getRetailerContext());

        // The timeout is 120 s with no retry, so the cash-out POST is sent only once.
        request.setRetryPolicy(new
                DefaultRetryPolicy(120000, 0, 1.0f));

        // Only queues the request and returns null; the result arrives later through the bus.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
