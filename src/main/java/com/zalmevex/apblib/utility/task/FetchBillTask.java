/*
 * Sends a utility bill fetch as a JSON POST and reports the result on the event bus. The
 * constructor stores the request object and a category code. callWithNetwork serializes the object
 * with Gson and queues the request. The shared listener later turns the JSON reply or the Volley
 * error into an electricity, gas or water event, chosen by that code. handleException feeds errors
 * into the same listener, so subscribers see those failures the same way as a network error.
 */
package com.zalmevex.apblib.utility.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.utility.dto.FetchBillRequestDto;
import com.zalmevex.apblib.utility.event.FetchBillElectricityEvent;
import com.zalmevex.apblib.utility.event.FetchBillGasEvent;
import com.zalmevex.apblib.utility.event.WaterBillFetchedEvent;
import com.zalmevex.apblib.utility.response.FetchBillResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchBillTask extends BaseNetworkCallable<Void> {

    private final String LOG_TAG = "FetchBillTask";
    /**
     * Read once when the task is built, and URL below is derived from it at the same time, so a
     * later change of the base URL does not affect an existing task.
     */
    private final String BASE_URL = APBLibApp.getBaseUrl();
    private final String ACTION = "fetchUtilityBill.action";
    /**
     * Category codes passed as type; they choose only which event class is posted, and all three
     * go to the same endpoint with the same body.
     */
    public static int CAT_ELECTRICITY = 998;
    public static int CAT_GAS = 999;
    public static int CAT_WATER = 997;

    private String URL = BASE_URL + ACTION;
    private int type = 0;
    private FetchBillRequestDto data;
    private BaseVolleyResponseListener<JSONObject> mListener
            = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error : "+ error.getMessage());
            // A type other than the three codes, including the default 0, is logged but posts no
            // event, so no subscriber hears of the outcome.
            if(type == CAT_ELECTRICITY)
                BusProvider.getInstance().post(new FetchBillElectricityEvent(new FetchBillResponse(error)));
            else if (type == CAT_GAS)
                BusProvider.getInstance().post(new FetchBillGasEvent(new FetchBillResponse(error)));
            else if( type == CAT_WATER)
                BusProvider.getInstance().post(new WaterBillFetchedEvent(new FetchBillResponse(error)));
        }
        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, ": Response is: "+ response.toString());
            if(type == CAT_ELECTRICITY)
                BusProvider.getInstance().post(new FetchBillElectricityEvent(new FetchBillResponse(response)));
            else if (type == CAT_GAS)
                BusProvider.getInstance().post(new FetchBillGasEvent(new FetchBillResponse(response)));
            else if( type == CAT_WATER)
                BusProvider.getInstance().post(new WaterBillFetchedEvent(new FetchBillResponse(response)));
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    public FetchBillTask(FetchBillRequestDto data, int type) {
        this.data = data;
        this.type = type;
    }

    @Override
    public Void callWithNetwork() {
        Gson gson = new Gson();
        final String requestBody = gson.toJson(data);
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, requestBody, mListener, mListener, APBLibApp.context);
        // A 120 000 ms timeout with one retry and multiplier 1.0 allows two attempts of 120 s
        // each, about 240 s before the error branch runs.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
