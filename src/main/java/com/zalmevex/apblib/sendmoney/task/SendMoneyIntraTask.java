/*
 * Sends a SendMoneyIntraRequestDTO as a JSON POST with a request id, a channel header and an
 * optional bearer token, then reports the reply or error as a SendMoneyIntraEvent on the shared
 * bus. callWithNetwork queues the Volley request and returns null at once. handleException feeds
 * any VolleyError it receives into the same listener used for responses. Apart from the event
 * posted and the retry policy, it builds the same request as SendMoneyIntraChargesTask.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.event.SendMoneyIntraEvent;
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

public class SendMoneyIntraTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "SendMoneyIntraTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();

    String ACTION = "airCashInRet";

    /**
     * Used only when non-empty, to add an authorization header of the form Bearer followed by the
     * token.
     */
    private String token;

    private SendMoneyIntraRequestDTO data;

    /**
     * Both Volley callbacks land here, so each outcome becomes a SendMoneyIntraResponse inside a
     * SendMoneyIntraEvent.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SendMoneyIntraEvent(new SendMoneyIntraResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SendMoneyIntraEvent(new SendMoneyIntraResponse(response)));
        }
    };


    public SendMoneyIntraTask(SendMoneyIntraRequestDTO sendMoneyIntraRequestDTO, String ACTION, String token) {
        this.data = sendMoneyIntraRequestDTO;
        this.ACTION = ACTION;
        this.token = token;
    }

    /**
     * Keeps failures handed in by the base class on the same event channel as server errors.
     */
    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork() {
        String url = BASE_URL + ACTION;
        // The DTO is serialized once per call, and the resulting string becomes the request body.
        final String jsonData = new Gson().toJson(data);
        HashMap<String,String> headers=new HashMap<>();
        // A new random id is generated for each call; X-Access-Channel is the constant RAPP.
        headers.put("X-Request-Id",UUID.randomUUID().toString());
        headers.put("X-Access-Channel","RAPP");
        if(!token.isEmpty()){
            headers.put("authorization","Bearer "+token);
        }
        Request<JSONObject> aptRequest = new APBRequest2(Request.Method.POST,
                url, jsonData, mListener, mListener, headers, APBLibApp.context);
        // No retry, so a transfer is sent once, with a single attempt of 120000 ms.
        aptRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                0,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(aptRequest);
        return null;
    }
}
