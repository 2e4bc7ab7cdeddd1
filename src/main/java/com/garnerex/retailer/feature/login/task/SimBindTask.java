/*
 * Binds the device SIM by POSTing a SimBindDto to a separate SIM-binding host and publishing the
 * result as a SimBindEvent. The URL is fixed once, when the class is initialized. callWithNetwork
 * adds a session id, a stored access token and the app version code as headers before queueing the
 * request. Errors from Volley and from the base class both go through one listener that wraps them
 * in SimBindResponse.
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
import com.garnerex.retailer.feature.login.dto.SimBindDto;
import com.garnerex.retailer.feature.login.event.SimBindEvent;
import com.garnerex.retailer.feature.login.response.SimBindResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Execute server hits on SIM binding.
 *
 */

public class SimBindTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "SimBindTask";

    private static final String ACTION = "sim-binding/s2s/api/v2/simbind";

    /**
     * Read once, at class initialization, so a later change to the SIM-binding URL in APBLibApp is
     * not seen by this class.
     */
    private static final String BASE_URL = APBLibApp.getSimBindUrl();
    private static final String URL = BASE_URL + ACTION;
    private final SimBindDto data;

    public SimBindTask(SimBindDto data) {
        super();
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError e) {
        mListener.onErrorResponse(e);
    }

    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new SimBindEvent(new SimBindResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            try {
                // Logging and posting are wrapped, so an exception thrown while building
                // SimBindResponse or posting is only logged, and no event follows.
                LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
                BusProvider.getInstance().post(new SimBindEvent(new SimBindResponse(response)));
            }catch (Exception e){
                LogUtils.debugLog(LOG_TAG, e.getMessage());
            }

        }
    };


    @Override
    public Void callWithNetwork() {
        // Serialization
        Gson gson = new Gson();
        String requestData = gson.toJson(data);

        HashMap<String, String> map = new HashMap<>();
        // The session id is read afresh on every call, so each request carries the current value.
        map.put("ContentId",Util.sessionId());
        // The token comes from shared preferences at call time, so whatever value is stored when
        // the request is built is the one sent.
        map.put("x-access-token",APBSharedPrefrenceUtil.getSimBindingUseConfigToken());
        // Concatenating with an empty string turns the numeric version code into the header's
        // string value.
        map.put("x-bsy-bn", DeviceUtils.getAPBVersionCode()+"");

        Request<JSONObject> jsonObjectRequest = new APBRequest2(Request.Method.POST, URL ,requestData ,mListener
                ,mListener, map,
                APBLibApp.getRetailerContext());

        // 2 min timeout, one retry
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(jsonObjectRequest);
        return null;
    }
}
