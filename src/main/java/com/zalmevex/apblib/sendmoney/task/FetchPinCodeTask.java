/*
 * Looks up a pincode with a GET request and publishes the result as a FetchPinCodeEvent on the
 * event bus. The constructor keeps the pincode string. callWithNetwork fills it into the endpoint
 * template and queues the request. mListener converts the reply or the VolleyError into a
 * FetchPinCodeResponse, and handleException routes errors reported by the base class through that
 * same listener.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.event.FetchPinCodeEvent;
import com.zalmevex.apblib.sendmoney.response.FetchPinCodeResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchPinCodeTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "PinCodeTask";


    /**
     * Read once at class initialisation from the pincode base URL, so later changes to that URL
     * are not seen here.
     */
    private final static String BASE_URL = APBLibApp.getBaseUrlDMTPinCode();
    private final static String ACTION = "api/v1/pincodes/%s";
    /**
     * Holds the template with a single %s placeholder until callWithNetwork overwrites it with the
     * filled-in URL.
     */
    private String URL = BASE_URL + ACTION;

    private String data;

    public FetchPinCodeTask(String data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new FetchPinCodeEvent(new FetchPinCodeResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new FetchPinCodeEvent(new FetchPinCodeResponse(response)));
        }
    };


    /**
     * Sends failures reported by BaseNetworkCallable out as the same event type as network errors.
     */
    @Override
    protected void handleException(@NonNull VolleyError updateCallback) {
        mListener.onErrorResponse(updateCallback);
    }

    @Override
    public Void callWithNetwork() {
        // Gson writes a String as a quoted JSON string, so 110001 becomes a body of "110001"
        // including the quotes.
        String requestBody = new Gson().toJson(data);
        // For data 110001 the path ends in api/v1/pincodes/110001, and the result replaces the
        // template in the URL field.
        URL = String.format(URL, data);
        Request<JSONObject> request = new APBRequest2(Request.Method.GET, URL,
                requestBody, mListener, mListener, APBLibApp.context);

        // 120000 ms timeout, one retry, multiplier 1.0: at most two attempts of 120000 ms each.
        request.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60 * 1000,
                1,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
