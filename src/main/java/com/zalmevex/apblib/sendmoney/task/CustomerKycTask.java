/*
 * Looks up a customer record with a GET request and publishes the result as a CustomerKycEvent on
 * the event bus. The constructor keeps the customer identifier. callWithNetwork substitutes it
 * into the endpoint template and queues the request. mListener turns the reply or the VolleyError
 * into a CustomerKycResponse, and handleException sends errors reported by the base class down
 * that same error path.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.event.CustomerKycEvent;
import com.zalmevex.apblib.sendmoney.response.CustomerKycResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerKycTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "GenerateTask";
    /**
     * Read once when the class is initialised, so later changes to the DMT base URL do not reach
     * this task.
     */
    private final static String BASE_URL = APBLibApp.getBaseUrlDMT();

    private final static String ACTION = "remittance-services/api/v1/customers/%s";
    /**
     * Holds the template with one %s placeholder until callWithNetwork overwrites it with the
     * formatted URL.
     */
    private String URL = BASE_URL + ACTION;

    private String data;

    public CustomerKycTask(String data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new CustomerKycEvent(new CustomerKycResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new CustomerKycEvent(new CustomerKycResponse(response)));
        }
    };


    @Override
    protected void handleException(@NonNull VolleyError updateCallback) {
        mListener.onErrorResponse(updateCallback);
    }

    @Override
    public Void callWithNetwork() {
        // Gson writes a String as a quoted JSON string, so the id abc becomes a body of "abc"
        // including the quotes.
        String requestBody = new Gson().toJson(data);
        // For data C42 the path ends in remittance-services/api/v1/customers/C42, and the
        // formatted string is stored back into the URL field.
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
