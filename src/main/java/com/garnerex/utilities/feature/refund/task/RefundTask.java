/*
 * Posts a refund request to the custRefundRetailer endpoint and reports the result as a
 * RefundEvent on the BusProvider bus. callWithNetwork serializes the RefundRequestDto with Gson
 * and queues an APBRequest2 POST, returning before any reply arrives. The single listener handles
 * both outcomes, wrapping the JSON reply or the VolleyError in a RefundResponse. handleException
 * feeds any error it is given into that same listener, so these paths post the same event type.
 */
package com.garnerex.utilities.feature.refund.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.utilities.feature.refund.dto.RefundRequestDto;
import com.garnerex.utilities.feature.refund.event.RefundEvent;
import com.garnerex.utilities.feature.refund.response.RefundResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RefundTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "RefundTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "custRefundRetailer.action";
    /**
     * Built once at class load from the base URL, so later changes to that URL are not seen.
     */
    private static final String URL = BASE_URL + ACTION;


    private RefundRequestDto data;

    public RefundTask(RefundRequestDto data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        mListener.onErrorResponse(volleyError);
    }

    @Override
    public Void callWithNetwork() {
        Gson gson = new Gson();
        String jsonString = gson.toJson(data);
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, jsonString,
                mListener, mListener, APBLibApp.context);
        // Each attempt may wait up to 120000 ms (2 × 60 × 1000) before Volley retries with its
        // default count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(2 * 60 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new RefundEvent(new RefundResponse(error)));

        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new RefundEvent(new RefundResponse(response)));
        }
    };
}
