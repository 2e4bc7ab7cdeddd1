/*
 * Posts a SendMoneyRequestDTO as JSON to the DMT base URL with a request id, a channel header and
 * an optional bearer token, and publishes the reply or error as a SendMoneyEvent on the shared
 * bus. callWithNetwork builds and queues the Volley request, then returns null, so the caller
 * learns the outcome only through the event. handleException sends any VolleyError it receives
 * down the same listener path.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.event.SendMoneyEvent;
import com.zalmevex.apblib.sendmoney.response.SendMoneyResponse;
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

public class SendMoneyTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "SendMoneyTask";

    /**
     * Unlike the intra tasks, this reads getBaseUrlDMT, once, when the class is initialized.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();

    /**
     * The constructor overwrites this value, so the caller's action is what ends up in the URL.
     */
    String ACTION = "sendMoneyRet";

    private String token;

    private SendMoneyRequestDTO data;

    /**
     * A single listener serves both outcomes; SendMoneyResponse is built from either the JSON body
     * or the error.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SendMoneyEvent(new SendMoneyResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SendMoneyEvent(new SendMoneyResponse(response)));
        }
    };


    public SendMoneyTask(SendMoneyRequestDTO sendMoneyRequestDTO, String ACTION,String token) {
        this.data = sendMoneyRequestDTO;
        this.ACTION = ACTION;
        this.token=token;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork() {

        // Example: with the action sendMoneyRet, the URL is the DMT base immediately followed by
        // sendMoneyRet.
        String url = BASE_URL + ACTION;
        final String jsonData = new Gson().toJson(data);
        HashMap<String,String> headers=new HashMap<>();
        // Each call gets its own random request id.
        headers.put("X-Request-Id",UUID.randomUUID().toString());
        headers.put("X-Access-Channel","RAPP");
        // An empty token leaves the authorization header out.
        if(!token.isEmpty()){
            headers.put("authorization","Bearer "+token);
        }

        Request<JSONObject> aptRequest = new APBRequest2(Request.Method.POST,
                url, jsonData, mListener, mListener,headers, APBLibApp.context);
        // A 120000 ms timeout and no retry, so the transfer body is posted only once.
        aptRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                0,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(aptRequest);
        return null;
    }
}
