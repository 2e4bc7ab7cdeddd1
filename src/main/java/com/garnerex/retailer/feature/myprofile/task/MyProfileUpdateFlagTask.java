/*
 * Asks the profile service for the retailer's profile update status with a body-less GET and posts
 * the result as a MyProfileUpdateFlagEvent on the event bus. There are no constructor arguments,
 * so each run depends only on the token and session id read in callWithNetwork(). The request is
 * queued on the shared Volley queue and the method returns null. mListener later wraps the JSON
 * reply or the VolleyError in a MyProfileUpdateFlagResponse.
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
import com.garnerex.retailer.feature.myprofile.event.MyProfileUpdateFlagEvent;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileUpdateFlagResponse;

import java.util.HashMap;

import org.json.JSONObject;

public class MyProfileUpdateFlagTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "MyProfileUpdateFlagTask";
    private static final String BASE_URL = APBLibApp.getMyProfileBaseIP();
    private static final String ACTION = "ret/api/v1/retailers/myprofile/update/status";
    /**
     * Joined once at class initialization from getMyProfileBaseIP() and the status path.
     */
    private static final String URL = BASE_URL + ACTION;

    @Override
    protected void handleException(@NonNull VolleyError error) {
        // Routes base-class failures to the same event as Volley errors.
        mListener.onErrorResponse(error);
    }

    @Nullable
    @Override
    public Void callWithNetwork() {
        // Only token, session and channel headers are sent, and the request carries no body.
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        header.put("feSessionId", Util.sessionId());
        header.put("channel", "RAPP");

        APBRequest2 request = new APBRequest2(Request.Method.GET, URL, null, mListener, mListener,header, APBLibApp.context);
        // 30 s first timeout, then one retry at 60 s.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new MyProfileUpdateFlagEvent(new MyProfileUpdateFlagResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            // Success is logged at debug level, while errors go to the error log.
            LogUtils.debugLog(LOG_TAG, "Response update profile flag = " + response.toString());
            BusProvider.getInstance().post(new MyProfileUpdateFlagEvent(new MyProfileUpdateFlagResponse(response)));
        }
    };
}
