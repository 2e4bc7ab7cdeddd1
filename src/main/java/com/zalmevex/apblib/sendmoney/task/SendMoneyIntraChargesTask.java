/*
 * Posts a SendMoneyIntraRequestDTO as JSON with a request id, a channel header and an optional
 * bearer token, and publishes the reply as a SendMoneyIntraChargesEvent on the shared bus.
 * callWithNetwork builds and queues the request and returns null. handleException routes any
 * VolleyError it is given into the same listener, so subscribers see one event type whatever the
 * failure's source. The request matches SendMoneyIntraTask's; the two differ in the event posted
 * and the retry count.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.event.SendMoneyIntraChargesEvent;
import com.zalmevex.apblib.sendmoney.response.SendMoneyIntraResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class SendMoneyIntraChargesTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "SendMoneyIntraChargesTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();

    String ACTION = "airCashInRet";

    /**
     * Bearer token; an empty string means the request carries no authorization header.
     */
    private String token;

    private SendMoneyIntraRequestDTO data;

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SendMoneyIntraChargesEvent(new SendMoneyIntraResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SendMoneyIntraChargesEvent(new SendMoneyIntraResponse(response)));
        }
    };


    public SendMoneyIntraChargesTask(SendMoneyIntraRequestDTO sendMoneyIntraRequestDTO, String ACTION,String token) {
        this.data = sendMoneyIntraRequestDTO;
        this.ACTION = ACTION;
        this.token=token;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork() {
        // The constructor's action replaces the airCashInRet initializer, so this URL is the fixed
        // base followed directly by the caller's action.
        String url = BASE_URL + ACTION;
        final String jsonData = new Gson().toJson(data);
        HashMap<String,String> headers=new HashMap<>();
        // Generates a fresh random UUID on each call, so two calls never share a request id.
        headers.put("X-Request-Id", UUID.randomUUID().toString());
        headers.put("X-Access-Channel", "RAPP");
        if(!token.isEmpty()){
            headers.put("authorization","Bearer "+token);
        }

        Request<JSONObject> aptRequest = new APBRequest2(Request.Method.POST,
                url, jsonData, mListener, mListener, headers, APBLibApp.context);
        // Allows one retry here, unlike SendMoneyIntraTask, which sends once. With multiplier 1.0
        // the retry waits up to 240000 ms.
        aptRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                1,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(aptRequest);
        return null;
    }
}
