/*
 * Registers a SIM-binding token by POSTing a TokenRegisterDto to the SIM-binding host's
 * token/register path, then publishes the result as a SimBindingTokenRegisterEvent. The URL comes
 * from static fields computed once, when the class loads. callWithNetwork attaches the same three
 * headers that SimBindTask sends: session id, version code and stored access token. The raw reply
 * or any error is wrapped in SimBindingTokenRegisterResponse and posted on the bus.
 */
package com.garnerex.retailer.feature.login.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.dto.TokenRegisterDto;
import com.garnerex.retailer.feature.login.event.SimBindingTokenRegisterEvent;
import com.garnerex.retailer.feature.login.response.SimBindingTokenRegisterResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Execute server hits on SIM binding token registration.
 *
 */

public class SimBindingTokenRegisterTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "SimBindingTokenRegisterTask";

    private static final String ACTION = "sim-binding/s2s/api/v2/token/register";

    /**
     * Evaluated once, at class initialization, so URL keeps the SIM-binding host as it was at that
     * moment.
     */
    private static final String BASE_URL = APBLibApp.getSimBindUrl();

    private static final String URL = BASE_URL + ACTION;
    private final TokenRegisterDto data;

    public SimBindingTokenRegisterTask(TokenRegisterDto data) {
        super();
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError e) {
        // Failures the base class reports come through here and reach subscribers exactly like
        // Volley errors.
        mListener.onErrorResponse(e);
    }

    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject
            >() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new SimBindingTokenRegisterEvent(new SimBindingTokenRegisterResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            // Unlike SimBindTask, there is no try block here, so an exception from building the
            // response or posting it propagates out of the callback.
            BusProvider.getInstance().post(new SimBindingTokenRegisterEvent(new SimBindingTokenRegisterResponse(response)));
        }
    };

    @Override
    public Void callWithNetwork() {
        // Serialization
        Gson gson = new Gson();
        String requestData = gson.toJson(data);

        HashMap<String, String> map = new HashMap<>();
        // A HashMap does not keep insertion order, so the order of these puts has no effect on the
        // headers sent.
        map.put("ContentId", Util.sessionId());
        map.put("x-bsy-bn", DeviceUtils.getAPBVersionCode() + "");
        // The token is read from shared preferences for each call, so a newly stored token is used
        // by the next request.
        map.put("x-access-token",APBSharedPrefrenceUtil.getSimBindingUseConfigToken());

        Request<JSONObject> jsonObjectRequest = new APBRequest2(Request.Method.POST, URL, requestData, mListener,
                mListener, map,
                APBLibApp.getRetailerContext());

        // 2 min timeout, one retry
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(jsonObjectRequest);
        // The result is delivered only through the bus event posted by the listener.
        return null;
    }
}
