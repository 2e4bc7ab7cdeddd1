/*
 * Submits an MPIN generation request to a versioned REST endpoint and publishes the result as a
 * CustomerMPINResetEvent through BusProvider. It extends BaseNetworkCallable, overriding
 * callWithNetwork to build and queue the request and handleException to route a VolleyError into
 * the same listener. The request class is CustomerMpinResetRequestWrapper, which adds session,
 * device and location headers, so the body is plain Gson JSON.
 */
package com.zalmevex.apblib.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CustomerMPINResetRequestDTO;
import com.zalmevex.apblib.event.CustomerMPINResetEvent;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.CustomerMPINResetResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerMPINResetTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "CustomerMPINResetTask";

    /**
     * Unlike the .action tasks, the base comes from getBaseAOCIP; it is resolved once at class
     * load.
     */
    private static final String BASE_URL = APBLibApp.getBaseAOCIP();
    private static final String ACTION = "co-sba/api/v1/secured/mpin/generate";
    private static final String URL = BASE_URL + ACTION;

    private CustomerMPINResetRequestDTO data;

    /**
     * Both success and failure end as a CustomerMPINResetResponse inside one event type.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            BusProvider.getInstance().post(new CustomerMPINResetEvent(new CustomerMPINResetResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "co-sba/api/v1/secured/mpin/generate: Response is: " + response.toString());
            BusProvider.getInstance().post(new CustomerMPINResetEvent(new CustomerMPINResetResponse(response)));
        }
    };

    public CustomerMPINResetTask(CustomerMPINResetRequestDTO data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        // Errors handed in by the base class take the same route as Volley errors, so subscribers
        // see one failure format.
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork() {

        String requestBodyDTO = new Gson().toJson(data);

        // The wrapper supplies the extra headers for this endpoint and is given APBLibApp.context.
        CustomerMpinResetRequestWrapper request = new CustomerMpinResetRequestWrapper(Request.Method.POST, URL, requestBodyDTO, mListener, mListener, APBLibApp.context);
        // 50000 ms first attempt, one retry with multiplier 1, giving 100000 ms on the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

}
