/*
 * Requests a token by POSTing the JSON DTO, chooses the endpoint at construction from a
 * shared-preference flag, and posts a TokenEvent on the event bus for success or failure. call
 * checks connectivity first. When offline, it reports a NotOnlineError through the error callback
 * without sending, and when online it enqueues an APBRequest on the app-wide Volley queue. The
 * result comes only through mListener, and call always returns null.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.TokenDTO;
import com.zalmevex.apblib.event.TokenEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.TokenResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class TokenTask implements Callable<Void> {
    private static final String LOG_TAG = "TokenTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    /**
     * ACTION and URL are instance fields because the constructor picks the endpoint for each
     * instance, and they hold empty strings only until the constructor finishes.
     */
    private String ACTION = "";
    private String URL = "";

    private TokenDTO data;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new TokenEvent(new TokenResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new TokenEvent(new TokenResponse(response)));
        }
    };

    public TokenTask(TokenDTO data) {
        this.data = data;
        // The mitra_app preference defaults to true, so a value that was never stored selects
        // generateToken.action, while a stored false selects validateEsbToken.action.
        if (APBSharedPrefrenceUtil.getBoolean("mitra_app", true)) {
            ACTION = "generateToken.action";
        } else {
            ACTION = "validateEsbToken.action";
        }
        // URL must be rebuilt here after ACTION is chosen, because its field initializer ran while
        // ACTION was still empty.
        URL = BASE_URL + ACTION;
    }

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            String body = new Gson().toJson(data);
            LogUtils.errorLog(LOG_TAG, "url = " + URL);
            LogUtils.errorLog(LOG_TAG, "Body = " + body);
            Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, false, false);
            // Each attempt may wait 120000 ms, two minutes, before Volley retries with its default
            // count and backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }
}
