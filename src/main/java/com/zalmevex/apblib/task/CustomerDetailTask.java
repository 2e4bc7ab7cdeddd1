/*
 * Requests customer details by POSTing the Gson-serialized CustomerDetailRequestDTO to the
 * getCustDetails action. The outcome reaches callers only as a CustomerDetailEvent on the
 * BusProvider bus. If the online check fails, call() raises the error event immediately; otherwise
 * it queues an APBRequest on the shared app queue and the listener posts the event when Volley
 * answers.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CustomerDetailRequestDTO;
import com.zalmevex.apblib.event.CustomerDetailEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.CustomerDetailResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CustomerDetailTask implements Callable<Void>  {

    private static final String LOG_TAG = "CustomerDetailTask";

    /**
     * Fixed at class initialization; a base URL changed afterwards is not reflected here.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "getCustDetails.action";
    private static final String URL = BASE_URL + ACTION;

    /**
     * Converted to JSON only when call() runs, not at construction.
     */
    private CustomerDetailRequestDTO data;

    /**
     * One listener handles both outcomes, wrapping either the JSON reply or the VolleyError in a
     * CustomerDetailResponse.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            BusProvider.getInstance().post(new CustomerDetailEvent(new CustomerDetailResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "getCustDetails.action: Response is: " + response.toString());
            BusProvider.getInstance().post(new CustomerDetailEvent(new CustomerDetailResponse(response)));
        }
    };

    public CustomerDetailTask(CustomerDetailRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {

        if (!NetworkUtils.isOnline()) {
            // NotOnlineError is delivered on the caller's thread before any request exists.
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            String requestBodyDTO = new Gson().toJson(data);

            APBRequest request = new APBRequest(Request.Method.POST, URL, requestBodyDTO, mListener, mListener, true, false);
            // First attempt times out after 50000 ms; the single retry, with multiplier 1, gets
            // 100000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }

}
