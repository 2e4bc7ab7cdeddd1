/*
 * POSTs a change-password DTO, serialized by Gson, to the encChangePassword action on the base URL
 * through the shared Volley queue and returns without waiting. Success and error replies are both
 * wrapped in a ChangePasswordResponse and posted as a ChangePasswordEvent on the bus.
 * handleException feeds failures from the base class into the same error path. No extra headers
 * are passed, so only what APBRequest2 adds itself is sent.
 */
package com.garnerex.retailer.feature.login.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.dto.ChangePasswordRequestDto;
import com.garnerex.retailer.feature.login.event.ChangePasswordEvent;
import com.garnerex.retailer.feature.login.response.ChangePasswordResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ChangePasswordTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "ChangePasswordTask";
    private ChangePasswordRequestDto data;
    /**
     * Read once at class initialization, so URL stays fixed for the life of the process even if
     * the base URL changes later.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION ="encChangePassword.action";
    private static final String URL = BASE_URL + ACTION;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG,  "Response = " + response.toString());
            BusProvider.getInstance().post(new ChangePasswordEvent(new ChangePasswordResponse(response)));

        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG,  "Error = " + error.toString());
            BusProvider.getInstance().post(new ChangePasswordEvent(new ChangePasswordResponse(error)));
        }
    };

    public ChangePasswordTask( ChangePasswordRequestDto dto) {
        this.data = dto;
    }

    @Override
    protected void handleException(@NonNull VolleyError ex) {
        // Base-class failures become the same ChangePasswordEvent that a Volley error would
        // produce.
        mListener.onErrorResponse(ex);
    }

    @Override
    public Void callWithNetwork() {
        String bodyData = new Gson().toJson(data);
        Request request = new APBRequest2(Request.Method.POST, URL, bodyData, mListener, mListener, APBLibApp.getRetailerContext());
        // 120000 ms first timeout and 1 retry; a backoff of 1f doubles the timeout to 240000 ms
        // for that retry.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
