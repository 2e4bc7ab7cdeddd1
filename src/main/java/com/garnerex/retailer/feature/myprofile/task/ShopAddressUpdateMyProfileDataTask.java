/*
 * Sends a shop address update: callWithNetwork() builds the request headers, serializes the DTO
 * with Gson and queues a POST to a fixed update endpoint. Success and failure both end as a
 * MyProfileShopAddressUpdateDetailsEvent on the shared bus, wrapping either the JSON reply or the
 * VolleyError. Errors the base class passes to handleException() take that same listener path, so
 * subscribers need only the one event. callWithNetwork() returns null at once, and the reply
 * arrives later.
 */
package com.garnerex.retailer.feature.myprofile.task;

import androidx.annotation.NonNull;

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
import com.garnerex.retailer.feature.myprofile.event.MyProfileShopAddressUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileShopAddressRequestDto;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileShopAddressUpdateDetailsResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class ShopAddressUpdateMyProfileDataTask extends BaseNetworkCallable<Void> {
    private final static String LOG_TAG = "ShopAddressUpdateMyProfileDataTask";
    /**
     * Static, so the base address is read once when the class loads; later changes to it do not
     * reach URL.
     */
    private final static String BASE_URL = APBLibApp.getMyProfileBaseIP();
    private final static String ACTION = "ret/api/v1/retailers/update-retailer-details";
    private final static String URL = BASE_URL + ACTION;
    private MyProfileShopAddressRequestDto data;

    public ShopAddressUpdateMyProfileDataTask(MyProfileShopAddressRequestDto data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new MyProfileShopAddressUpdateDetailsEvent(new MyProfileShopAddressUpdateDetailsResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new MyProfileShopAddressUpdateDetailsEvent(new MyProfileShopAddressUpdateDetailsResponse(response)));
        }
    };

    /**
     * Passes errors reported by the base class into the listener, so they reach subscribers as the
     * same event as request failures.
     */
    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork() {
        // Headers are handed to APBRequest2 explicitly; the token and session id are read anew on
        // each call, so a refreshed token is used by the next request.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("contentId", Util.sessionId());
        headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        headers.put("feSessionId", Util.sessionId());
        headers.put("channel", "RAPP");
        Gson gson = new Gson();

        String jsonBody = gson.toJson(data);

        Request<JSONObject> request = new APBRequest2(Request.Method.POST,
                URL, jsonBody, mListener, mListener,headers, false, APBLibApp.context);

        // 50000 ms timeout with one retry; with a multiplier of 1 Volley doubles the timeout, so
        // the retry waits 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50 * 1000, 1, 1));

        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
