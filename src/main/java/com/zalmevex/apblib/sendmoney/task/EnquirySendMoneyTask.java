/*
 * Posts a send-money enquiry built from an EnquirySendMoneyRequestDTO to a caller-chosen endpoint
 * on the DMT base URL and publishes the result as an EnquirySendMoneyEvent. The constructor stores
 * the DTO and the action path. callWithNetwork serialises the DTO, builds the URL and queues the
 * request. mListener wraps the reply or the VolleyError in an EnquirySendMoneyResponse, and
 * handleException routes errors reported by the base class into that same listener.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent;
import com.zalmevex.apblib.sendmoney.response.EnquirySendMoneyResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class EnquirySendMoneyTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "EnquirySendMoneyTask";
    /**
     * Captured when the class is initialised; later changes to the DMT base URL are not seen by
     * this task.
     */
    private final static String BASE_URL = APBLibApp.getBaseUrlDMT();

    /**
     * The constructor always overwrites this default with its action argument.
     */
    String ACTION = "enquiryDmtTransaction";

    private EnquirySendMoneyRequestDTO data;

    public EnquirySendMoneyTask(EnquirySendMoneyRequestDTO data, String action) {
        this.data = data;
        ACTION = action;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new EnquirySendMoneyEvent(new EnquirySendMoneyResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new EnquirySendMoneyEvent(new EnquirySendMoneyResponse(response)));
        }
    };


    /**
     * Lets failures detected by BaseNetworkCallable arrive as the same event type as network
     * errors.
     */
    @Override
    protected void handleException(@NonNull VolleyError updateCallback) {
        mListener.onErrorResponse(updateCallback);
    }


    @Override
    public Void callWithNetwork() {
        // For action enquiryDmtTransaction the URL is the DMT base directly followed by
        // enquiryDmtTransaction, with no separator inserted.
        final String URL = BASE_URL + ACTION;
        String requestBody = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL,
                requestBody, mListener, mListener, APBLibApp.context);

        // 120000 ms timeout, one retry, multiplier 1.0: up to two attempts of 120000 ms each.
        request.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60 * 1000,
                1,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

}
