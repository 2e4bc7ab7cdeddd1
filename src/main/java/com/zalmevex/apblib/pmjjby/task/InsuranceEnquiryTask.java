/*
 * Looks up insurance details with a GET whose path carries an id, a name and a mobile number, and
 * reports the outcome on the BusProvider bus. The constructor appends the three encoded values to
 * the instance URL and stores a selector, which. callWithNetwork queues an APBRequest2 with
 * mListener as both listeners, and mListener posts an InsuranceEnquiryEvent wrapping an
 * InsuranceEnquiryResponse. handleException sends base-class failures down the same error path.
 */
package com.zalmevex.apblib.pmjjby.task;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.pmjjby.event.InsuranceEnquiryEvent;
import com.zalmevex.apblib.pmjjby.response.InsuranceEnquiryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class InsuranceEnquiryTask extends BaseNetworkCallable<Void> {
    public static final int REQUEST_PMJJBY_INSURANCE_ENQUIRY = 100;
    public static final int REQUEST_APY_INSURANCE_ENQUIRY = 101;
    public static final int REQUEST_DELAY[] = {1000 * 10, 1000 * 10, 1000 * 10};
    private static final String LOG_TAG = "InsuranceEnquiryTask";
    private static final String BASE_URL = APBLibApp.getBaseIP();
    /**
     * Instance field built from the static BASE_URL; the constructor extends it, e.g. arguments
     * "12", "A B" and "98" give ".../enquiry/purpose/12/A%20B/98".
     */
    public String URL = BASE_URL + "v1/pmjjby/enquiry/purpose";
    private int which = -999;

    public InsuranceEnquiryTask(String mUIID, String mName, String mMobile, int which) {
        // Only REQUEST_PMJJBY_INSURANCE_ENQUIRY leads to a posted event;
        // REQUEST_APY_INSURANCE_ENQUIRY, -999 or any other value leaves subscribers without a
        // reply.
        this.which = which;
        // Values are percent-encoded as path segments; null
        // values become the text "null".
        this.URL = URL + "/" + Uri.encode(mUIID) + "/" + Uri.encode(mName) + "/" + Uri.encode(mMobile);
    }


    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {

            LogUtils.errorLog(LOG_TAG, volleyError.getMessage());
            // Only the PMJJBY selector posts; other values log the error and stop.
            switch (which) {
                case REQUEST_PMJJBY_INSURANCE_ENQUIRY: {
                    BusProvider.getInstance().post(new InsuranceEnquiryEvent(new InsuranceEnquiryResponse(volleyError)));
                    break;
                }
            }
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.errorLog(LOG_TAG, jsonObject.toString());
            // Same rule for replies: any which other than REQUEST_PMJJBY_INSURANCE_ENQUIRY is
            // logged and dropped.
            switch (which) {
                case REQUEST_PMJJBY_INSURANCE_ENQUIRY: {
                    BusProvider.getInstance().post(new InsuranceEnquiryEvent(new InsuranceEnquiryResponse(jsonObject)));
                    break;
                }
            }
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        mListener.onErrorResponse(volleyError);
    }

    @Override
    public Void callWithNetwork() {

        String jsonString = new Gson().toJson("");
        // Unlike CurtainRazorTask, this calls the APBRequest2 overload with one more argument,
        // passed as null, before the context.
        Request<JSONObject> request = new APBRequest2(Request.Method.GET, URL, jsonString, mListener, mListener, null,APBLibApp.context);


        // Volley settings: 120000 ms timeout, at most one retry, backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(
                120000, 1, 1.0F));

        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

}
