/*
 * Submits a forgot-password confirmation by POSTing the Gson-serialized DTO to the
 * encForgotPasswordConfirm action through the shared Volley queue, without waiting for the reply.
 * The listener wraps a success or a Volley error in a ForgetPasswordConfirmResponse and posts a
 * ForgetPasswordConfirmEvent on the bus. handleException sends base-class failures down that same
 * path, so a caller listens for a single event whatever the outcome.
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
import com.garnerex.retailer.feature.login.dto.ForgetPasswordConfirmRequestDto;
import com.garnerex.retailer.feature.login.event.ForgetPasswordConfirmEvent;
import com.garnerex.retailer.feature.login.response.ForgetPasswordConfirmResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ForgetPasswordConfirmTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "ForgetPasswordConfirmTask";
    private ForgetPasswordConfirmRequestDto data;
    private static final String ACTION ="encForgotPasswordConfirm.action";

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG,  "Response = " + response.toString());
            BusProvider.getInstance().post(new ForgetPasswordConfirmEvent(new ForgetPasswordConfirmResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG,  "Error = " + error.toString());
            // The error is wrapped in the same event type as a success, so a subscriber has to
            // tell the two apart from the response object.
            BusProvider.getInstance().post(new ForgetPasswordConfirmEvent(new ForgetPasswordConfirmResponse(error)));
        }
    };

    public ForgetPasswordConfirmTask(ForgetPasswordConfirmRequestDto dto) {
        this.data = dto;
    }

    @Override
    protected void handleException(@NonNull VolleyError ex) {
        mListener.onErrorResponse(ex);
    }

    @Override
    public Void callWithNetwork() {
        String bodyData = new Gson().toJson(data);
        // The URL is built on each call, so this task uses the base URL that is current at send
        // time, not the one present when the class loaded.
        String url =APBLibApp.getBaseUrl()+ACTION;
        Request request = new APBRequest2(Request.Method.POST, url, bodyData, mListener, mListener, APBLibApp.getRetailerContext());
        // Allows one retry; the first attempt times out at 120000 ms and the retry at 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
