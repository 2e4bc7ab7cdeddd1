/*
 * Stamps a ProfileUpdateRequestDto with the current session id, POSTs it to the customer update
 * endpoint, and reports the result on the app bus. The which code passed to the constructor
 * decides whether anyone hears back. The listener logs every outcome, but only
 * REQUEST_UPDATE_PMJJBY_CUSTOMER posts an UpdateCustomerEvent. A task built with
 * REQUEST_UPDATE_APY_CUSTOMER, or any other value, sends the request and posts nothing.
 */
package com.zalmevex.apblib.pmjjby.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.pmjjby.dto.ProfileUpdateRequestDto;
import com.zalmevex.apblib.pmjjby.event.UpdateCustomerEvent;
import com.zalmevex.apblib.pmjjby.response.UpdateCustomerResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class UpdateProfileTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "UpdateProfileTask";

    public static final int REQUEST_UPDATE_PMJJBY_CUSTOMER = 100;
    public static final int REQUEST_UPDATE_APY_CUSTOMER = 101;

    /**
     * The constructor replaces this value; -999 matches neither request code.
     */
    private int which = -999;

    private ProfileUpdateRequestDto data;
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String URL = BASE_URL+"v1/pmjjby/customer/update";

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG,error.getMessage());
            // Events go out only for the PMJJBY code; for example, which = 101 logs the error and
            // posts nothing.
            if(which == REQUEST_UPDATE_PMJJBY_CUSTOMER)
                BusProvider.getInstance().post(new UpdateCustomerEvent(new UpdateCustomerResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG,response.toString());
            if(which == REQUEST_UPDATE_PMJJBY_CUSTOMER)
                BusProvider.getInstance().post(new UpdateCustomerEvent(new UpdateCustomerResponse(response)));

        }
    };

    public UpdateProfileTask(ProfileUpdateRequestDto data,int which) {
        this.data = data;
        this.which = which;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork() {
        // The session id is fetched once, so the body's session field and the contentId header
        // carry the same value.
        String sessionId = Util.sessionId();
        // This sets the field on the caller's DTO before serialization, so the caller's object
        // keeps the session id afterwards.
        data.setFeSessionId(sessionId);
        String jsonData = new Gson().toJson(data);
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("channel", "RAPP");
        mHeaders.put("contentId", sessionId);
        APBRequest2 apbRequest = new APBRequest2(Request.Method.POST, URL, jsonData, mListener, mListener, mHeaders, APBLibApp.context);
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);

        return null;
    }
}
