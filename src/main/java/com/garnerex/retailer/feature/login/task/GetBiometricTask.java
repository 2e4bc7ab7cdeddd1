/*
 * Fetches biometric data with a GET to the firfmr action on the base URL. The URL is fixed when
 * the task is constructed. call checks connectivity first and sends a NotOnlineError through the
 * listener when offline. Otherwise it queues the request with version headers, and either reply
 * ends up as a BiometricEvent wrapping a BiometricResponse on the bus.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.event.BiometricEvent;
import com.garnerex.retailer.feature.login.event.BiometricResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GetBiometricTask implements Callable<Void> {
    private static final String LOG_TAG = "GetBiometricTask";
    private String URL ="";
    private final String ACTION ="firfmr";
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error == " + error.toString());
            BusProvider.getInstance().post(new BiometricEvent(new BiometricResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response == " + response.toString());
            BusProvider.getInstance().post(new BiometricEvent(new BiometricResponse((response))));
        }
    };

    public GetBiometricTask() {
        // The base URL is read here, so a task built before the base URL changes keeps the old
        // address.
        URL = APBLibApp.getBaseUrl()+ACTION;
    }

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        } else {
            HashMap<String, String> headers = new HashMap<>();
            // Both headers carry the same value: the app version name with "v" in front, so a name
            // of 1.2 is sent as v1.2.
            headers.put("appversion", "v"+DeviceUtils.getAppVersionName());
            headers.put("ver", "v"+DeviceUtils.getAppVersionName());
            // A GET with a null body; the headers map is the only extra data sent.
            Request request = new APBRequest(Request.Method.GET, URL, null, mListener, mListener, headers, true, false);
            request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }
}
