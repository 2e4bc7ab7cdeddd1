/*
 * Sends a one-time-password generation request as a JSON POST to the generateOTP.action endpoint
 * and reports the outcome on the shared event bus rather than returning it. A caller builds the
 * task with a request DTO and, optionally, a request-type code, then runs call(). call() either
 * fails at once when offline, or serializes the DTO with Gson and queues a Volley request. One
 * listener handles both success and failure, and the stored code picks which event type wraps the
 * GenerateOTPResponse, so each flow's subscribers receive only their own results.
 */
package com.garnerex.retailer.feature.cashdeposit;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.event.GenerateOTPEvent;
import com.zalmevex.apblib.event.GenerateOTPUtilityEEvent;
import com.zalmevex.apblib.event.GenerateOTPUtilityGEvent;
import com.zalmevex.apblib.event.GenerateOTPUtilityWEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.recharge.event.GenerateOtpRechargeDthEvent;
import com.zalmevex.apblib.recharge.event.GenerateOtpRechargeLandlineEvent;
import com.zalmevex.apblib.recharge.event.GenerateOtpRechargeMobileEvent;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.utilities.feature.refund.event.GenerateOtpRefundRechargeEvent;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * call() always returns null because the real result is delivered later on the bus, not through
 * the Callable's return value.
 */
public class GenerateOTPTask implements Callable<Void> {

    /**
     * Codes 100 to 104 route results for utility and insurance flows, and codes 200 to 203 below
     * route results for recharge flows; any other value, including the default -999, falls to the
     * default branch.
     */
    public static final int REQUEST_UTILITY_E = 100;
    public static final int REQUEST_UTILITY_G = 101;
    public static final int REQUEST_INSURANCE_DIRECT = 102;
    public static final int REQUEST_INSURANCE_SUMMARY = 103;
    public static final int REQUEST_UTILITY_W = 104;

    public static final int RECHARGE_MOBILE = 200;
    public static final int RECHARGE_DTH = 201;
    public static final int RECHARGE_LANDLINE = 202;
    public static final int RECHARGE_REFUND = 203;
    // no specific request type; results are posted as GenerateOTPEvent
    private int which = -999;

    private static final String LOG_TAG = "GenerateTracOTPTask";
    /**
     * BASE_URL is read once when the class is initialized, so URL keeps that value even if the
     * base URL changes later.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "generateOTP.action";
    private static final String URL = BASE_URL + ACTION;

    private GenerateOTPRequestDTO data;

    /**
     * Both callbacks switch on the same which value, so a new request type needs a constant plus a
     * case in both onErrorResponse and onResponse, otherwise its results arrive as a plain
     * GenerateOTPEvent.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // Example: a task built with RECHARGE_DTH whose request fails posts a
            // GenerateOtpRechargeDthEvent that wraps the error response.
            switch (which) {
                case REQUEST_UTILITY_E:
                    BusProvider.getInstance().post(new GenerateOTPUtilityEEvent(new GenerateOTPResponse(error)));
                    break;
                case REQUEST_UTILITY_G:
                    BusProvider.getInstance().post(new GenerateOTPUtilityGEvent(new GenerateOTPResponse(error)));
                    break;
                case REQUEST_INSURANCE_DIRECT:
                    BusProvider.getInstance().post(new GenerateOTPEvent(new GenerateOTPResponse(error)));
                    break;
                case REQUEST_INSURANCE_SUMMARY:
                    // For this code the GenerateOTPResponse is posted with no event wrapper, so
                    // its subscribers must listen for GenerateOTPResponse itself.
                    BusProvider.getInstance().post(new GenerateOTPResponse(error));
                    break;
                case REQUEST_UTILITY_W:
                    BusProvider.getInstance().post(new GenerateOTPUtilityWEvent(new GenerateOTPResponse(error)));
                    break;
                case RECHARGE_MOBILE:
                    BusProvider.getInstance().post(new GenerateOtpRechargeMobileEvent(new GenerateOTPResponse(error)));
                    break;
                case RECHARGE_DTH:
                    BusProvider.getInstance().post(new GenerateOtpRechargeDthEvent(new GenerateOTPResponse(error)));
                    break;
                case RECHARGE_LANDLINE:
                    BusProvider.getInstance().post(new GenerateOtpRechargeLandlineEvent(new GenerateOTPResponse(error)));
                    break;
                case RECHARGE_REFUND:
                    BusProvider.getInstance().post(new GenerateOtpRefundRechargeEvent(new GenerateOTPResponse(error)));
                    break;
                default:
                    // Reached by tasks built with the one-argument constructor, where which stays
                    // -999, and by any unlisted code.
                    BusProvider.getInstance().post(new GenerateOTPEvent(new GenerateOTPResponse(error)));
                    break;
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            // The full response body is logged at error level on success as well.
            LogUtils.errorLog(LOG_TAG, response.toString());
            switch (which) {
                case REQUEST_UTILITY_E:
                    BusProvider.getInstance().post(new GenerateOTPUtilityEEvent(new GenerateOTPResponse(response)));
                    break;
                case REQUEST_UTILITY_G:
                    BusProvider.getInstance().post(new GenerateOTPUtilityGEvent(new GenerateOTPResponse(response)));
                    break;
                case REQUEST_INSURANCE_DIRECT:
                    BusProvider.getInstance().post(new GenerateOTPEvent(new GenerateOTPResponse(response)));
                    break;
                case REQUEST_INSURANCE_SUMMARY:
                    BusProvider.getInstance().post(new GenerateOTPResponse(response));
                    break;
                case REQUEST_UTILITY_W:
                    BusProvider.getInstance().post(new GenerateOTPUtilityWEvent(new GenerateOTPResponse(response)));
                    break;
                case RECHARGE_MOBILE:
                    BusProvider.getInstance().post(new GenerateOtpRechargeMobileEvent(new GenerateOTPResponse(response)));
                    break;
                case RECHARGE_DTH:
                    BusProvider.getInstance().post(new GenerateOtpRechargeDthEvent(new GenerateOTPResponse(response)));
                    break;
                case RECHARGE_LANDLINE:
                    BusProvider.getInstance().post(new GenerateOtpRechargeLandlineEvent(new GenerateOTPResponse(response)));
                    break;
                case RECHARGE_REFUND:
                    BusProvider.getInstance().post(new GenerateOtpRefundRechargeEvent(new GenerateOTPResponse(response)));
                    break;
                default:
                    BusProvider.getInstance().post(new GenerateOTPEvent(new GenerateOTPResponse(response)));
                    break;
            }
        }
    };

    /**
     * Leaves which at -999, so both success and failure are posted as GenerateOTPEvent.
     */
    public GenerateOTPTask(GenerateOTPRequestDTO data) {
        this.data = data;
    }

    /**
     * which is fixed for the life of the task, so a different flow needs a new task.
     */
    public GenerateOTPTask(GenerateOTPRequestDTO data, int which) {
        this.data = data;
        this.which = which;
    }

    @Override
    public Void call() {
        // The offline check runs before any serialization, and the NotOnlineError passes through
        // the same routing, so subscribers get their typed event directly on the calling thread
        // instead of from Volley.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // The whole DTO is serialized with a fresh Gson using default naming, so the field names
        // of GenerateOTPRequestDTO become the JSON keys.
        String requestString = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, requestString, mListener, mListener, true, false);
        // The 120000 ms (2 minute) timeout applies per attempt with Volley's default retry count
        // and backoff, so the total wait can exceed two minutes.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Returns right after queueing; the outcome reaches mListener later.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
