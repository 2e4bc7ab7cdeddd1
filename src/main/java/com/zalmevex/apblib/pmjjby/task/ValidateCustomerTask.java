/*
 * POSTs a ValidateCustRequestDto, with channel and session headers, to the customer validation
 * endpoint and publishes the outcome as a ValidateCustomerEvent on the app bus. Events are posted
 * only when the task was built with REQUEST_VALIDATE_PMJJBY_CUSTOMER; any other which value only
 * logs. On success, the listener first rewrites the nominee's date of birth inside the parsed
 * response, so subscribers receive it in date_format_2 instead of date_format_8.
 */
package com.zalmevex.apblib.pmjjby.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustRequestDto;
import com.zalmevex.apblib.pmjjby.event.ValidateCustomerEvent;
import com.zalmevex.apblib.pmjjby.response.ValidateCustResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.json.JSONObject;

public class ValidateCustomerTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "ValidateCustomerTask";

    /**
     * This has the same value as UpdateProfileTask.REQUEST_UPDATE_PMJJBY_CUSTOMER. Only this code
     * makes the listener post events.
     */
    public static final int REQUEST_VALIDATE_PMJJBY_CUSTOMER = 100;

    private int which = -999;

    private ValidateCustRequestDto data;
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String URL = BASE_URL+"v1/pmjjby/customer/validation";
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG,error.getMessage());
            if(which == REQUEST_VALIDATE_PMJJBY_CUSTOMER)
                BusProvider.getInstance().post(new ValidateCustomerEvent(new ValidateCustResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG,response.toString());
            if(which == REQUEST_VALIDATE_PMJJBY_CUSTOMER)
            {
                // The response is parsed before the bus post, so the date rewrite below edits the
                // same object that subscribers receive.
                ValidateCustResponse validateCustResponse=new ValidateCustResponse(response);

                String date= null;
                // A null anywhere in the response, customer details or nominee chain throws
                // NullPointerException. That exception is swallowed, so the event is still posted
                // with the date as received.
                try {
                    date = validateCustResponse.getResponseDTO().getData().getCustomerDetails().getNominee().getNomineedateOfBirth();
                if(date!=null){
                    // Reformat the nominee's date of birth from the server format to the display format
                    SimpleDateFormat sdf1 = new SimpleDateFormat(Resource.toString(R.string.date_format_8));
                    // Parses the string with date_format_8 into a timestamp, then formats that
                    // timestamp with date_format_2 and writes it back into the same nominee
                    // object.
                    validateCustResponse.getResponseDTO().getData().getCustomerDetails().getNominee().setNomineedateOfBirth(Util.getDate(Resource.toString(R.string.date_format_2),Util.getTimeStamp(date, sdf1)));
                }}catch (NullPointerException ignored){
                }

                // The event is posted whether or not the reformat succeeded.
                BusProvider.getInstance().post(new ValidateCustomerEvent(validateCustResponse));
            }
        }
    };

    public ValidateCustomerTask(ValidateCustRequestDto data, int which) {
        this.data = data;
        this.which = which;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork() {
        // The DTO is serialized when the task runs, not at construction.
        String jsonData = new Gson().toJson(data);
        HashMap<String,String> mHeaders=new HashMap<>();
        mHeaders.put("channel", "RAPP");
        mHeaders.put("contentId", Util.sessionId());
        APBRequest2 apbRequest = new APBRequest2(Request.Method.POST, URL, jsonData, mListener, mListener, mHeaders, APBLibApp.context);
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);
        return null;
    }
}
