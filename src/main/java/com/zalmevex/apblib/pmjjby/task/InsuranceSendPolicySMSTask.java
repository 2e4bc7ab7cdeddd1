/*
 * Sends a policy communication request. The DTO given to the constructor is serialized to JSON
 * with Gson and POSTed to the retailer communication endpoint through the shared request queue.
 * Success and failure both go to one listener, which wraps the JSON or the VolleyError in an
 * InsuranceGetPolicySMSResponse and posts it on the app bus. Callers get the result by subscribing
 * to that type, not from the Void return.
 */
package com.zalmevex.apblib.pmjjby.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.pmjjby.dto.InsuranceSendPolicySMSRequestDto;
import com.zalmevex.apblib.pmjjby.response.InsuranceGetPolicySMSResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class InsuranceSendPolicySMSTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "InsuranceGetPolicySMS";
    private InsuranceSendPolicySMSRequestDto data;
    private static final String BASE_URL = APBLibApp.getBaseIP();

    private static final String URL = BASE_URL+"v1/insurance/retailer/communication/";
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // A null error is dropped here, so subscribers get no response for it.
            if (error != null) {
                BusProvider.getInstance().post(new InsuranceGetPolicySMSResponse(error));
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new InsuranceGetPolicySMSResponse(response));
        }
    };

    public InsuranceSendPolicySMSTask(InsuranceSendPolicySMSRequestDto data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork(){

        // Serialization happens when the task runs, not in the constructor, so changes made to the
        // DTO before then are sent.
        String jsonData = new Gson().toJson(data);
        APBRequest2 apbRequest = new APBRequest2(Request.Method.POST, URL, jsonData, mListener, mListener,null,APBLibApp.context);
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);

        return null;
    }
}
