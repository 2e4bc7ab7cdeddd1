/*
 * Requests a one-time password and reports the result on the BusProvider bus. The constructor
 * stores the request body and a selector, which; callWithNetwork serialises the body with Gson and
 * POSTs it in an APBRequest2 that uses mListener for both success and error. mListener then posts
 * a GenerateOtpEvent wrapping a GenerateOTPResponse built from the JSON or the VolleyError, but
 * only when which matches one of the two request constants. handleException reuses the error path,
 * so failures raised in the base class end up as the same event.
 */
package com.zalmevex.apblib.pmjjby.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.pmjjby.dto.GenerateOtpDto;
import com.zalmevex.apblib.pmjjby.event.GenerateOtpEvent;
import com.zalmevex.apblib.pmjjby.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GenerateOtpTask extends BaseNetworkCallable<Void> {
    /**
     * Selector values for which; the listener posts an event only for these two, so any other
     * value, including the default -999, produces no event.
     */
    public static final int REQUEST_GENERATE_PMJJBY_OTP = 100;
    public static final int REQUEST_GENERATE_APY_OTP = 101;
    private static final String LOG_TAG = "GenerateOtpTask";
    /**
     * Static, so this base address is read once, when the class loads.
     */
    private static final String BASE_URL = APBLibApp.getNobBaseIP();
    private static final String URL = BASE_URL + "v3/otp/send";
    private GenerateOtpDto data;
    private int which = -999;

    public GenerateOtpTask(GenerateOtpDto data, int which) {
        this.data = data;
        this.which = which;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {

            LogUtils.errorLog(LOG_TAG, volleyError.getMessage());
            // Both branches post the same GenerateOtpEvent type; the selector only decides whether
            // an event is sent at all.
            switch (which) {
                case REQUEST_GENERATE_PMJJBY_OTP: {
                    BusProvider.getInstance().post(new GenerateOtpEvent(new GenerateOTPResponse(volleyError)));
                    break;
                }
                case REQUEST_GENERATE_APY_OTP: {
                    BusProvider.getInstance().post(new GenerateOtpEvent(new GenerateOTPResponse(volleyError)));
                    break;
                }
            }
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.errorLog(LOG_TAG, jsonObject.toString());
            // Same selector rule as the error path: a which value outside the two constants drops
            // the reply after logging it.
            switch (which) {
                case REQUEST_GENERATE_PMJJBY_OTP: {
                    BusProvider.getInstance().post(new GenerateOtpEvent(new GenerateOTPResponse(jsonObject)));
                    break;
                }
                case REQUEST_GENERATE_APY_OTP: {
                    BusProvider.getInstance().post(new GenerateOtpEvent(new GenerateOTPResponse(jsonObject)));
                    break;
                }
            }
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        mListener.onErrorResponse(volleyError);
    }

    @Override
    public Void callWithNetwork() {
        // Gson serialises the stored dto as the POST body; a null data gives the JSON text "null".
        String jsonString = new Gson().toJson(data);
        // For both selector values the target is BASE_URL plus the path returned by
        // APBLibApp.getGenerateOTPServiceForAPY().
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, BASE_URL + APBLibApp.getGenerateOTPServiceForAPY(), jsonString, mListener, mListener, APBLibApp.context);
        // Volley settings: 120000 ms timeout, at most one retry, backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(
                120000, 1, 1.0F));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
