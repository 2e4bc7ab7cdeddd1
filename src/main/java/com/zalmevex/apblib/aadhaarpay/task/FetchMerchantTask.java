/*
 * Queues a POST that sends a FetchMerchantReqDTO as JSON, and a single listener receives both the
 * JSONObject reply and any error. When the device is offline, call reports NotOnlineError and
 * sends nothing. Otherwise it serializes the DTO with Gson, picks the production or SIT URL and
 * adds the request to the app's Volley queue. It always returns null, so results arrive only
 * through the listener.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.FetchMerchantReqDTO;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchMerchantTask implements Callable<Void> {

    /**
     * Read once at class initialisation, so a base URL that changes later is not seen.
     */
    private final static String BASE_URL = APBLibApp.getBaseUrl();
    /**
     * Static and rewritten on each call, so every instance shares the last URL built.
     */
    private static String URL = "";
    private final static String ACTION = "fetchMerchant.action";
    private FetchMerchantReqDTO data;
    private BaseVolleyResponseListener<JSONObject> mListener;

    public FetchMerchantTask (FetchMerchantReqDTO data, BaseVolleyResponseListener<JSONObject> listener) {
        this.data = data;
        this.mListener = listener;
    }

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse (new NotOnlineError());
            return null;
        }

        Gson gson = new Gson ();
        String reqBody = gson.toJson (data);
        if (APBLibApp.isProduction ()) {
            URL = BASE_URL + ACTION;
        }else {
            URL = "https://sit-api.example:5050/sit4retp/fetchMerchant.action";
        }

        APBRequest jsonObjRequest = new APBRequest(Request.Method.POST, URL, reqBody, mListener, mListener, true, false);
        // Each attempt may take up to 50,000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsonObjRequest.setRetryPolicy (new DefaultRetryPolicy (50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        APBLibApp.getInstance ().addToRequestQueue (jsonObjRequest);
        return null;
    }
}
