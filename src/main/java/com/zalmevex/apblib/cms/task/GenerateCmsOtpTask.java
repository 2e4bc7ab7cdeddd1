/*
 * Posts an OTP-send request to the CMS service and reports the outcome on the shared event bus.
 * callWithNetwork serializes the DTO with Gson, queues a POST on the app's Volley queue and
 * returns at once. The single listener mListener receives both success and error replies, and
 * handleException routes base-class failures into that same error path. Every outcome reaches
 * subscribers as a GenerateCmsOtpEvent wrapping a GenerateInsOTPResponse, built from either the
 * JSON body or the VolleyError.
 */
package com.zalmevex.apblib.cms.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.event.GenerateCmsOtpEvent;
import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.utility.dto.GenerateOtpInsDto;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Network task that requests an OTP from the CMS service
 */
public class GenerateCmsOtpTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = GenerateCmsOtpTask.class.getSimpleName();
    private GenerateOtpInsDto data;
    /**
     * Computed per instance from getCmsUrl() when the task is created, so it uses the CMS base URL
     * in effect at construction time.
     */
    private String url = APBLibApp.getCmsUrl() + "v2/otp/send";
    public  static final int REQUEST_UTILITY_E = 100;
    public  static final int REQUEST_UTILITY_G = 101;
    private  int which=-999;


    public GenerateCmsOtpTask(GenerateOtpInsDto data) {
        this.data = data;
    }

    public GenerateCmsOtpTask(GenerateOtpInsDto data, int which) {
        this.data = data;
        this.which=which;
    }


    /**
     * Passed to APBRequest2 as both the success and the error listener, so this one object handles
     * every reply for the task.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());

            BusProvider.getInstance().post(new GenerateCmsOtpEvent(new GenerateInsOTPResponse(error) ));

        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, response.toString());
            // The early return and the fall-through post the same event wrapping the full
            // response; an exception while reading "data" is swallowed and also ends in the final
            // post.
            if(response.has("data")) {
                try {
                    JSONObject jsonObject = response.getJSONObject("data");
                    if (jsonObject != null && jsonObject.has("verificationToken")) {
                        BusProvider.getInstance().post(new GenerateCmsOtpEvent(new GenerateInsOTPResponse(response)));
                        return;
                    }

                }catch (Exception e){
                }
            }

            BusProvider.getInstance().post(new GenerateCmsOtpEvent(new GenerateInsOTPResponse(response)));

        }
    };



    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork() {
        String body = new Gson().toJson(data);
        APBRequest2 APBRequest2 = new APBRequest2(Request.Method.POST, url, body, mListener, mListener, APBLibApp.context);

        // Sets a 120000 ms timeout with one retry; with Volley's default backoff multiplier of 1,
        // the retry waits 120000 + 120000 = 240000 ms.
        APBRequest2.setRetryPolicy(new DefaultRetryPolicy(
                60000 * 2,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(APBRequest2);


        // Returns null because the result arrives asynchronously through mListener, not through
        // this return value.
        return null;
    }

}
