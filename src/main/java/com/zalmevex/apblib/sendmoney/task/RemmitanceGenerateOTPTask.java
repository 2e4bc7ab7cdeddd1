/*
 * Requests an OTP by posting JSON to an endpoint whose action the caller supplies, and reports the
 * result as a GenerateRemmitanceOTPEvent on the shared bus. call checks connectivity, builds the
 * URL from the fixed base and the action, queues a Volley POST and returns null before any reply
 * arrives.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.event.GenerateRemmitanceOTPEvent;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RemmitanceGenerateOTPTask implements Callable<Void> {

    private static final String LOG_TAG = "GenerateTracOTPTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();

    /**
     * The constructor replaces this value with its argument, so the initializer only lasts until
     * construction finishes.
     */
    String ACTION = "sendOTPRet";


    private SendOtpRequestDTO data;

    /**
     * One listener handles both outcomes, wrapping either the JSON body or the VolleyError in a
     * GenerateOTPResponse.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new GenerateRemmitanceOTPEvent(new GenerateOTPResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new GenerateRemmitanceOTPEvent(new GenerateOTPResponse(response)));
        }
    };


    public RemmitanceGenerateOTPTask(SendOtpRequestDTO sendOtpRequestDTO, String ACTION){
        this.data=sendOtpRequestDTO;
        this.ACTION=ACTION;
    }

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            // Notify UI
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // Plain concatenation: an action of sendOTPRet is appended directly after whatever the
        // base URL holds.
        String url=BASE_URL+ACTION;
        final String jsonData = new Gson().toJson(data);

        Request<JSONObject> aptRequest = new APBRequest(Request.Method.POST,
                url, jsonData, mListener, mListener,true, false);
        // One retry with multiplier 1.0, so the first attempt times out after 120000 ms and the
        // retry after 240000 ms.
        aptRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                1,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(aptRequest);
        return null;
    }
}
