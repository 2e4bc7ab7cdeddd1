/*
 * Posts a MyProfilePanUpdateRequestDTO to the update-retailer-details endpoint and reports the
 * result as a MyProfileUpdateDetailsEvent on the event bus. callWithNetwork() serializes the DTO
 * with Gson, logs the JSON, adds session, token and channel headers, and queues a POST on the
 * shared Volley queue, returning null right away. mListener wraps the JSON reply or any
 * VolleyError, including those the base class hands to handleException, in a
 * MyProfileUpdateDetailsResponse.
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
import com.garnerex.retailer.feature.myprofile.event.MyProfileUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfilePanUpdateRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileUpdateDetailsResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class PanCardUpdateMyProfileDataTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "PanCardUpdateMyProfileDataTask";
    /**
     * The base comes from getSalaryEmployerBaseURL() rather than getMyProfileBaseIP(), and it is
     * fixed when the class initializes.
     */
    private static final String BASE_URL = APBLibApp.getSalaryEmployerBaseURL();
    private static final String ACTION = "ret/api/v1/retailers/update-retailer-details";
    private static final String URL = BASE_URL + ACTION;

    private MyProfilePanUpdateRequestDTO data;

    public PanCardUpdateMyProfileDataTask(MyProfilePanUpdateRequestDTO data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        // Keeps one error path, so base-class failures end in the same event as Volley errors.
        mListener.onErrorResponse(error);
    }

    @Nullable
    @Override
    public Void callWithNetwork() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("contentId", Util.sessionId());
        header.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        header.put("feSessionId", Util.sessionId());
        header.put("channel", "RAPP");
        String jsonString = new Gson().toJson(data);

        // Writes the full request JSON to the error log under the tag TAG before sending.
        LogUtils.errorLog("TAG"," request " + jsonString);

        APBRequest2 request = new APBRequest2(Request.Method.POST, URL, jsonString, mListener, mListener,header,false, APBLibApp.context);
        // 50 s timeout with one retry at multiplier 1.0, so the retry allows 100 s.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new MyProfileUpdateDetailsEvent(new MyProfileUpdateDetailsResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            // Success goes to the debug log, while errors use the error log.
            LogUtils.debugLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new MyProfileUpdateDetailsEvent(new MyProfileUpdateDetailsResponse(response)));
        }
    };
}
