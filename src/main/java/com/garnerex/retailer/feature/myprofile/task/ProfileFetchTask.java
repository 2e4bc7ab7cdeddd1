/*
 * Serializes a profile request with Gson, POSTs it to the base URL plus a fetch action, and
 * reports the outcome only as a ProfileFetchEvent posted on the shared bus, wrapping either the
 * JSON reply or the error. call() checks connectivity first; when offline it feeds a
 * NotOnlineError through the same listener, so subscribers handle one event type for every
 * outcome. The login flag from the second constructor appends a fixed query flag to the URL.
 * call() returns null right after queueing the request, and the reply arrives later on the
 * listener.
 */
package com.garnerex.retailer.feature.myprofile.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ProfileFetchTask implements Callable<Void> {
    private final static String LOG_TAG = "ProfileFetchTask";
    private final static String ACTION = "retailerFetchProfile.action";
    private final static String BALANCE_FLAG = "?balance_hitcbs=false";
    /**
     * Rebuilt inside each call(), so it stays empty until the first call.
     */
    private String URL="";

    private ProfileRequestDTO data;

    /**
     * Stays false with the one-argument constructor, which leaves the URL without the query flag.
     */
    private boolean isLogin =false;

    public ProfileFetchTask(ProfileRequestDTO data) {
        this.data = data;
    }

    public ProfileFetchTask(ProfileRequestDTO data, boolean value) {
        this.data = data;
        isLogin = value;
    }


    /**
     * Serves as both the success and the error listener of the request, so both outcomes end on
     * the bus as the same event type.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            BusProvider.getInstance().post(new ProfileFetchEvent(new ProfileResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + response.toString());
            BusProvider.getInstance().post(new ProfileFetchEvent(new ProfileResponse(response)));
        }
    };




        @Override
        public Void call() {

            if (!NetworkUtils.isOnline()) {
                mListener.onErrorResponse(new NotOnlineError());
                return null;
            }

            Gson gson = new Gson();
            String jsonBody = gson.toJson(data);
            // Assigned fresh rather than appended to, so a task run twice still gets the query
            // flag at most once.
            URL = APBLibApp.getExpBaseUrl() + ACTION;
            if(isLogin)
            {
                URL = URL + BALANCE_FLAG;
            }
            Request<JSONObject> request = new APBRequest(Request.Method.POST,
                    URL, jsonBody, mListener, mListener, true,false);
            // Volley timeout of 120000 ms with one retry and a multiplier of 1; Volley grows the
            // timeout by itself times the multiplier, so the retry waits 240000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, 1));
            APBLibApp.getInstance().addToRequestQueue(request);

            return null;
        }
}
