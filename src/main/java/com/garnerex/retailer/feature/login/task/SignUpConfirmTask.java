/*
 * Sends a sign-up confirmation by POSTing the serialized DTO and publishing the reply or error as
 * a SignUpConfirmEvent. callWithNetwork builds the request with no extra headers, and the endpoint
 * comes from getBaseUrl alone, whatever the production flag says. The listener passes the raw JSON
 * reply to SignUpConfirmResponse unparsed. handleException sends failures down the same error
 * path.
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
import com.garnerex.retailer.feature.login.dto.SignUpConfirmRequestDto;
import com.garnerex.retailer.feature.login.event.SignUpConfirmEvent;
import com.garnerex.retailer.feature.login.response.SignUpConfirmResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Execute server hits on SIgnup verification.
 *
 */

public class SignUpConfirmTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "SignUpConfirmTask";

    private static final String ACTION = "encSignupUserConfirm.action";
    private SignUpConfirmRequestDto data;

    public SignUpConfirmTask(SignUpConfirmRequestDto data) {
        super();
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError e) {
        // Keeps exception reporting on the same path as Volley errors, so subscribers only have to
        // handle SignUpConfirmEvent.
        mListener.onErrorResponse(e);
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new SignUpConfirmEvent(new SignUpConfirmResponse(error)));

        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            // The whole reply object is handed over unparsed, so SignUpConfirmResponse does its
            // own field extraction.
            BusProvider.getInstance().post(new SignUpConfirmEvent(new SignUpConfirmResponse(response)));
        }
    };


    @Override
    public Void callWithNetwork() {
        // Serialization
        Gson gson = new Gson();
        String requestData = gson.toJson(data);

        // aes256Data holds the full endpoint, the base URL followed by ACTION, and is used as the
        // request URL.
        String aes256Data = APBLibApp.getBaseUrl() + ACTION;

        Request<JSONObject> jsonObjectRequest = new APBRequest2(Request.Method.POST, aes256Data, requestData, mListener, mListener,
                APBLibApp.getRetailerContext());

        // 2 min timeout, one retry
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(jsonObjectRequest);
        return null;
    }
}
