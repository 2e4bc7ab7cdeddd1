/*
 * Fetches static lookup data for the profile screens with a GET and posts the outcome as a
 * MyProfileNobDataEvent on the event bus. The constructor picks the base and end paths from
 * APBLibApp.isProduction() and stores their join in a static URL, which callWithNetwork() reads
 * when it builds the request. The lookup keys travel in a staticdoc header rather than in a body.
 * mListener wraps either the JSON reply or the VolleyError in a MyProfileNobDataResponse.
 */
package com.garnerex.retailer.feature.myprofile.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myprofile.event.MyProfileNobDataEvent;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileNobDataResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfileNobDataTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "MyProfileNobDataTask";
    /**
     * Static, so all instances share it and it holds the value set by the most recent constructor
     * call.
     */
    private static String URL = "";

    public MyProfileNobDataTask() {
        this.URL = setBaseUrl() + setEndUrl();
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    /**
     * Returns the base part rather than storing it; in production it comes from getNobBaseIP().
     */
    public String setBaseUrl() {
        return APBLibApp.isProduction() ? APBLibApp.getNobBaseIP() : "https://apbsit.example/ret150/";
    }

    public String setEndUrl() {
        return APBLibApp.isProduction() ? "rangerapp/api/v4/getStaticData" : "api/v4/getStaticData";
    }

    @Nullable
    @Override
    public Void callWithNetwork() throws JSONException {
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        header.put("feSessionId", Util.sessionId());
        header.put("channel", "RAPP");
        JSONObject jsonData = new JSONObject();
        // Each of the two keys is mapped to its own name, and the resulting JSON text is sent as
        // the staticdoc header value.
        jsonData.put("natureOfBusinesses", "natureOfBusinesses");
        jsonData.put("tentureOfBusinesses", "tentureOfBusinesses");
        header.put("staticdoc", jsonData.toString());
        APBRequest2 request = new APBRequest2(Request.Method.GET, URL, null, mListener, mListener, header, APBLibApp.context);
        // 30 s timeout with one retry, which Volley runs with a 60 s timeout after the 1.0
        // backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new MyProfileNobDataEvent(new MyProfileNobDataResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new MyProfileNobDataEvent(new MyProfileNobDataResponse(response)));
        }
    };
}
