package com.garnerex.retailer.feature.cashdeposit;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CashDepositDetailsDTO;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Records the details of a successful cash deposit (amount, notes by denomination, depositor and
 * beneficiary numbers) after the deposit itself went through. Nothing waits for the answer, so
 * the outcome is only logged.
 */
public class CashDepositDetailsTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "CashDepositDetailsTask";
    private static final String ACTION = "saveCashDepositDetails.action";

    private final CashDepositDetailsDTO data;

    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.debugLog(LOG_TAG, "Error : " + error.getMessage());
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.debugLog(LOG_TAG, ACTION + ": Response is: " + jsonObject);
        }
    };

    public CashDepositDetailsTask(CashDepositDetailsDTO data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        mListener.onErrorResponse(volleyError);
    }

    @Override
    public Void callWithNetwork() {
        String requestString = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, APBLibApp.getBaseUrl() + ACTION, requestString,
                mListener, mListener, APBLibApp.getRetailerContext());
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
