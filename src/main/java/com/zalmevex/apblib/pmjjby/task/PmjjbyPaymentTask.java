/*
 * Submits an assisted payment. The payment DTO is serialized with Gson and POSTed with a channel
 * header through the shared request queue. The outcome, either success JSON or a VolleyError, is
 * logged and wrapped in an APBPaymentResponse inside a PmjjByPaymentEvent posted on the app bus.
 * handleException feeds the same error path, so subscribers get one event type either way. It
 * sends no session header and disables retries.
 */
package com.zalmevex.apblib.pmjjby.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.pmjjby.dto.PmjjByPaymentRequestDTO;
import com.zalmevex.apblib.pmjjby.event.PmjjByPaymentEvent;
import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class PmjjbyPaymentTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "PmjjbyPaymentTask";
    private PmjjByPaymentRequestDTO data;
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String URL = BASE_URL+"assisted-payment/api/v1/assisted-payment";
    /**
     * This listener serves both request callbacks and handleException, so the bus sees identical
     * events whichever path reports a failure.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG,error.getMessage());
                BusProvider.getInstance().post(new PmjjByPaymentEvent(new APBPaymentResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG,response.toString());
                BusProvider.getInstance().post(new PmjjByPaymentEvent(new APBPaymentResponse(response)));

        }
    };

    public PmjjbyPaymentTask(PmjjByPaymentRequestDTO data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork() {
        // The DTO is serialized when the task runs, so edits made after construction are included.
        String jsonData = new Gson().toJson(data);

        HashMap<String,String> mHeaders=new HashMap<>();
        // Only the channel header is set; no session id goes with this request.
        mHeaders.put("channel", "RAPP");

        APBRequest2 apbRequest = new APBRequest2(Request.Method.POST, URL, jsonData, mListener, mListener, mHeaders, APBLibApp.context);
        // 120000 ms timeout with no retry, so a payment POST body is sent only once.
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);

        return null;
    }
}
