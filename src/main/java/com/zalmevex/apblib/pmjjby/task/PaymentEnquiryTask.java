/*
 * Queries an assisted payment by a GET to an enquiry URL built from a request id, sending channel
 * and session headers. It checks connectivity itself before queuing. When offline, it reports a
 * NotOnlineError through the same listener, so every outcome arrives as a PaymentEnquiryResponse
 * posted on the app bus, and call() returns null on both paths.
 */
package com.zalmevex.apblib.pmjjby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.pmjjby.response.PaymentEnquiryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class PaymentEnquiryTask implements Callable<Void> {

    private static final String BASE_URL = APBLibApp.getBaseIP();
    public static String URL = BASE_URL+"assisted-payment/api/v1/enquiry";

    // Enquiry URL for this task's request id
    private final String requestUrl;

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new PaymentEnquiryResponse(error));
        }

        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new PaymentEnquiryResponse(response));
        }
    };

    public static final int[] REQUEST_DELAY = {10 * 1000};

    public PaymentEnquiryTask(String requestIdFe){

        // The URL is built once per task; for example, id "abc" gives URL + "/abc". The static URL
        // is read at construction, so a later change to it does not affect an existing task.
        requestUrl = URL +"/"+requestIdFe;
    }

    @Override
    public Void call(){

        if(!NetworkUtils.isOnline()){
            // Returning here means no request is queued, and the error goes straight to bus
            // subscribers.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        String jsonData = new Gson().toJson("");

        HashMap<String,String> mHeaders=new HashMap<>();
        mHeaders.put("channel","RAPP");
        // The session id is read when call() runs, not at construction.
        mHeaders.put("contentId", Util.sessionId());

        APBRequest apbRequest = new APBRequest(Request.Method.GET, requestUrl, jsonData, mListener, mListener, mHeaders,true,false);
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);

        return null;
    }
}
