/*
 * Posts a SplitTxnDmtRequestDTO as JSON to the DMT base URL plus a caller-given action and
 * delivers the reply as a SplitTxnEvent on the shared bus. callWithNetwork queues the Volley
 * request and returns null. handleException routes any VolleyError it receives into the same
 * listener.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnDmtRequestDTO;
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent;
import com.zalmevex.apblib.sendmoney.response.SplitTxnResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SplitTxnDmtTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "SplitTxnDmtTask";

    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();

    /**
     * The constructor replaces this with the caller's action.
     */
    String ACTION = "splitTxnRet";

    private SplitTxnDmtRequestDTO data;

    /**
     * Both outcomes become a SplitTxnResponse, and subscribers tell them apart through that
     * response.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SplitTxnEvent(new SplitTxnResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SplitTxnEvent(new SplitTxnResponse(response)));
        }
    };


    public SplitTxnDmtTask(SplitTxnDmtRequestDTO splitTxnDmtRequestDTO, String ACTION) {
        this.data = splitTxnDmtRequestDTO;
        this.ACTION = ACTION;
    }

    @Override
    protected  void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }


    @Override
    public Void callWithNetwork() {

        String url = BASE_URL + ACTION;
        final String jsonData = new Gson().toJson(data);

        // This APBRequest2 overload takes no header map, unlike the send-money tasks that add
        // request-id, channel and bearer headers.
        Request<JSONObject> aptRequest = new APBRequest2(Request.Method.POST,
                url, jsonData, mListener, mListener, APBLibApp.context);
        // Allows one retry; with multiplier 1.0 the retry's timeout is 240000 ms.
        aptRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                1,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(aptRequest);
        return null;
    }
}
