package com.zalmevex.apblib.pmjjby.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.pmjjby.response.InsuranceHistoryListResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.utilities.feature.refund.dto.PendingListRequestDto;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Fetches the insurance transaction history with a GET to a fixed URL and posts the result on the
 * BusProvider bus. The constructor stores a PendingListRequestDto, which callWithNetwork
 * serialises with Gson into the request passed to APBRequest2 together with mListener. The
 * listener posts an InsuranceHistoryListResponse directly rather than inside an event wrapper,
 * built from either the JSON reply or the VolleyError. handleException reuses that error path.
 */
public class InsuranceHistoryListTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "InsuranceHistoryListTask";
    private static final String BASE_URL = APBLibApp.getBaseIP();
    /**
     * Fixed endpoint with a trailing slash; nothing from the dto is appended to the path.
     */
    private static final String URL = BASE_URL + "v1/pmjjby/retailers/transactions/insurancetransactions/";
    private PendingListRequestDto data;

    public InsuranceHistoryListTask(PendingListRequestDto data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {

            LogUtils.errorLog(LOG_TAG, volleyError.getMessage());

            // The response object itself is posted, so subscribers must listen for
            // InsuranceHistoryListResponse and check it for the error.
            BusProvider.getInstance().post(new InsuranceHistoryListResponse(volleyError));


        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.errorLog(LOG_TAG, jsonObject.toString());

                    // A reply that Gson cannot map still gets posted, with mStatusCode set to -1
                    // by the response.
                    BusProvider.getInstance().post(new InsuranceHistoryListResponse(jsonObject));



        }
    };

    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        mListener.onErrorResponse(volleyError);
    }

    @Override
    public Void callWithNetwork() {
        // Gson turns a null data into the JSON text "null", which is still handed to the request.
        String jsonString = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest2(Request.Method.GET, URL, jsonString, mListener, mListener, null,APBLibApp.context);
        // Volley settings: 120000 ms timeout, at most one retry, backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(
                120000, 1, 1.0F));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
