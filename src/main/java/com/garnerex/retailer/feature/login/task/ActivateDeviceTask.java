/*
 * Sends an activate-device request to the SIM-binding service and reports the outcome
 * asynchronously. callWithNetwork serializes the DTO with Gson as the POST body, adds session,
 * token and build-number headers, and puts the request on the app's shared Volley queue without
 * waiting. One listener turns both a success and a Volley error into an ActivateDeviceEvent posted
 * on the bus. handleException sends failures raised in the base class down that same error path,
 * so subscribers only ever see one event type.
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
import com.garnerex.retailer.feature.login.dto.ActivateDeviceDto;
import com.garnerex.retailer.feature.login.event.ActivateDeviceEvent;
import com.garnerex.retailer.feature.login.response.ActivateDeviceResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActivateDeviceTask extends BaseNetworkCallable<Void> {
    private final ActivateDeviceDto data;
    private static final String LOG_TAG = "ActivateDeviceTask";
    /**
     * BASE_URL and URL are resolved once, when the class is initialized, so a SIM-bind URL set
     * after that point is not used by this task.
     */
    private static final String BASE_URL = APBLibApp.getSimBindUrl();
    private static final String ACTION = "sim-binding/s2s/api/v2/activateDevice";
    private static final String URL = BASE_URL + ACTION;

    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            // Subscribers must already be registered on the BusProvider bus when the reply
            // arrives, because the event is the only way the result comes back.
            BusProvider.getInstance().post(new ActivateDeviceEvent(new ActivateDeviceResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new ActivateDeviceEvent(new ActivateDeviceResponse(error)));
        }
    };

    public ActivateDeviceTask(ActivateDeviceDto data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError ex) {
        // A failure caught by the base class is reported exactly like a Volley error, producing
        // the same ActivateDeviceEvent.
        mListener.onErrorResponse(ex);
    }

    @Override
    public Void callWithNetwork() {
        String bodyData = new Gson().toJson(data);
        HashMap<String, String> headers = new HashMap<>();
        // ContentId carries whatever Util.sessionId returns at the moment of the call.
        headers.put("ContentId", Util.sessionId());
        headers.put("x-access-token", APBSharedPrefrenceUtil.getSimBindingUseConfigToken());
        headers.put("x-bsy-bn", "" + DeviceUtils.getAPBVersionCode());
        Request request = new APBRequest2(Request.Method.POST, URL, bodyData, mListener, mListener, headers, APBLibApp.getRetailerContext());
        // Volley waits 120000 ms on the first attempt and allows 1 retry; with backoff 1.0 the
        // timeout grows by itself once, so the retry may wait up to 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        // The return value carries nothing; the result arrives later only through the bus event.
        return null;
    }
}
