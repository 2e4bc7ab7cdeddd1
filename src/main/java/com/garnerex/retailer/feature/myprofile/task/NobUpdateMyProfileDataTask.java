/*
 * Submits a MyProfileNobUpdateRequestDto to the profile service's update-retailer-details endpoint
 * and announces the result as a MyProfileNobUpdateDetailsEvent on the event bus. callWithNetwork()
 * serializes the DTO with Gson, attaches JSON, session, token and channel headers, and queues a
 * POST on the shared Volley queue without waiting. mListener receives both the JSON reply and any
 * VolleyError, including failures the base class passes to handleException. It wraps each in a
 * MyProfileNobUpdateDetailsResponse.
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
import com.garnerex.retailer.feature.myprofile.event.MyProfileNobUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileNobUpdateRequestDto;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileNobUpdateDetailsResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class NobUpdateMyProfileDataTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "NobUpdateMyProfileDataTask";
    private static final String BASE_URL = APBLibApp.getMyProfileBaseIP();
    private static final String ACTION = "ret/api/v1/retailers/update-retailer-details";
    /**
     * Built once when the class loads, from getMyProfileBaseIP() and the fixed action path.
     */
    private static final String URL = BASE_URL + ACTION;
    private MyProfileNobUpdateRequestDto data;

    public NobUpdateMyProfileDataTask(MyProfileNobUpdateRequestDto data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        // Failures from the base class reach subscribers as the same event type as server errors.
        mListener.onErrorResponse(error);
    }

    @Nullable
    @Override
    public Void callWithNetwork() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("contentId", Util.sessionId());
        // The token is read from shared preferences at call time, so a token refreshed after
        // construction is still used.
        header.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        header.put("feSessionId", Util.sessionId());
        header.put("channel", "RAPP");

        String jsonString = new Gson().toJson(data);
        APBRequest2 request = new APBRequest2(Request.Method.POST, URL, jsonString, mListener, mListener,header,false, APBLibApp.context);
        // The first attempt waits 50 s, and the single retry waits 100 s after the 1.0 backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new MyProfileNobUpdateDetailsEvent(new MyProfileNobUpdateDetailsResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new MyProfileNobUpdateDetailsEvent(new MyProfileNobUpdateDetailsResponse(response)));
        }
    };
}
