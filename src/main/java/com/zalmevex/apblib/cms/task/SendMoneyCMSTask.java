/*
 * Posts a money-transfer request to a CMS path chosen by the caller and reports the result on the
 * event bus. The caller supplies the JSON body and the path suffix. callWithNetwork serializes the
 * body, queues a POST on the app's Volley queue and returns null immediately. mListener handles
 * both success and Volley errors, and handleException feeds base-class failures into the same
 * error branch, so every outcome arrives as a SendMoneyCmsEvent wrapping a SendMoneyResponse.
 */
package com.zalmevex.apblib.cms.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.event.SendMoneyCmsEvent;
import com.zalmevex.apblib.cms.response.SendMoneyResponse;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class SendMoneyCMSTask extends BaseNetworkCallable<Void> {

    /**
     * Because this field is static, getCmsUrl() is read once, when the class is first initialized;
     * later changes to the CMS base URL are not reflected here.
     */
    private static final String BASE_URL = APBLibApp.getCmsUrl() + "v3/cms";
    private static final String LOG_TAG = "CMSSendMoneyTask";
    private JsonObject jsonObject;
    private String formPostURL;

    public SendMoneyCMSTask(JsonObject jsonObject, String formPostURL) {
        this.jsonObject = jsonObject;
        this.formPostURL = formPostURL;
    }

    private String getUrl() {
        // Plain concatenation with no separator added: a formPostURL of "/transfer" yields
        // getCmsUrl() + "v3/cms/transfer", so the suffix must carry its own leading slash.
        return BASE_URL + formPostURL;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SendMoneyCmsEvent(new SendMoneyResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SendMoneyCmsEvent(new SendMoneyResponse(response)));
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }


    @Override
    public Void callWithNetwork() {
        // Gson serializes the JsonObject tree as it stands, so the request body is exactly the
        // caller's JSON.
        String body = new Gson().toJson(jsonObject);
        APBRequest2 APBRequest2 = new APBRequest2(Request.Method.POST, getUrl(), body, mListener, mListener, APBLibApp.context);

        // Two-minute timeout with no retry, so a money request is sent only once even if the
        // first attempt times out.
        APBRequest2.setRetryPolicy(new DefaultRetryPolicy(
                60000 * 2,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(APBRequest2);

        return null;
    }
}
