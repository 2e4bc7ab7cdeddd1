/*
 * Sends an Aadhaar Pay OTP-verification request from a BaseNetworkCallable. callWithNetwork
 * serializes the DTO with Gson, chooses the production or SIT URL, builds an APBRequest2 with the
 * retailer context and the listener for both outcomes, and queues it. handleException forwards
 * VolleyErrors to the same listener, so all results reach the caller there.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPReqDTO;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyOTPTask extends BaseNetworkCallable<Void> {
    /**
     * Captured once at class load, so a base URL that changes afterwards is ignored.
     */
    private final static String BASE_URL = APBLibApp.getBaseUrl ();
    /**
     * A static field shared across instances and overwritten on each call.
     */
    private static String URL = "";
    private final static String ACTION = "verifyOtpAadharPay.action";
    private AadhaarPayVerifyOTPReqDTO data;
    private BaseVolleyResponseListener<JSONObject> mListener;

    public VerifyOTPTask (AadhaarPayVerifyOTPReqDTO data, BaseVolleyResponseListener<JSONObject> listener) {
        this.data = data;
        this.mListener = listener;
    }

    @Override
    protected void handleException(@NonNull VolleyError ex) {
        // Routes the error to the listener that also receives successful replies.
        mListener.onErrorResponse(ex);
    }

    @Override
    public Void callWithNetwork () {
        Gson gson = new Gson ();
        String reqBody = gson.toJson (data);
        if (APBLibApp.isProduction ()) {
            // Production joins the base URL and the action; other builds use a fixed SIT address
            // with its own port and path.
            URL = BASE_URL + ACTION;
        }else {
            URL = "https://sit-api.example:5050/sit4retp/verifyOtpAadharPay.action";
        }
        APBRequest2 jsonObjRequest = new APBRequest2(Request.Method.POST, URL, reqBody, mListener, mListener, APBLibApp.getRetailerContext());
        // Up to 50,000 ms per attempt, with Volley's default retry count and backoff. The method
        // returns null because the reply comes back through the listener.
        jsonObjRequest.setRetryPolicy (new DefaultRetryPolicy (50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        APBLibApp.getInstance ().addToRequestQueue (jsonObjRequest);
        return null;
    }
}
