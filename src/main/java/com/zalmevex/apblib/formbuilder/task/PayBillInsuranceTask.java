/*
 * Sends an insurance bill-payment POST and reports the outcome on the shared event bus. A
 * constructor stores the request body, either a string map or an InsurancePayBillRequestDTO, along
 * with a mode. callWithNetwork serializes that body with Gson, builds the request from BASE_URL
 * plus the trimmed path, and queues it. For both success and error, the listener posts a
 * BillPayDEvent for PAY_DIRECT or a BillPaySEvent for PAY_THROUGH_SUMMARY, and posts nothing for
 * any other mode.
 */
package com.zalmevex.apblib.formbuilder.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.InsurancePayBillRequestDTO;
import com.zalmevex.apblib.event.BillPayDEvent;
import com.zalmevex.apblib.event.BillPaySEvent;
import com.zalmevex.apblib.formbuilder.dto.Form;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class PayBillInsuranceTask extends BaseNetworkCallable<Void> {

    /**
     * Static; holds the path of the most recently built task.
     */
    private static String URL;
    /**
     * Evaluated once when the class is initialised, so every task uses the base address returned
     * at that time.
     */
    public static final String BASE_URL = APBLibApp.getBaseIP();
    public static final int PAY_DIRECT = 100;
    public static final int PAY_THROUGH_SUMMARY = 200;
    /**
     * Static and shared: holds the mode of the most recently built task.
     */
    public static int which;

    private static final String LOG_TAG = "PayBillInsuranceTask";

    private HashMap<String, String> data;
    private InsurancePayBillRequestDTO billDTO;
    private final String mUrl;
    private final int mWhich;


    /**
     * Passed to the request as both the success and the error listener, so a single object decides
     * which event gets posted.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.toString());

            switch (mWhich) {
                case PAY_DIRECT:
                    BusProvider.getInstance().post(new BillPayDEvent(error.toString()));
                    break;

                case PAY_THROUGH_SUMMARY:
                    BusProvider.getInstance().post(new BillPaySEvent(error.toString()));
                    break;

            }


        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            // Parsed once for PAY_DIRECT; the PAY_THROUGH_SUMMARY branch builds its own Form from
            // the same response.
            Form form = new Form(response);
            switch (mWhich) {
                case PAY_DIRECT:
                    BusProvider.getInstance().post(new BillPayDEvent(form));
                    break;

                case PAY_THROUGH_SUMMARY:
                    BusProvider.getInstance().post(new BillPaySEvent(new Form(response)));
                    break;

            }


        }
    };

    /**
     * URL must be non-null because it is trimmed. billDTO stays null here, so callWithNetwork
     * sends this map as the body.
     */
    public PayBillInsuranceTask(String URL, HashMap<String, String> data, int which) {
        this.data = data;
        this.mUrl = URL.trim();
        this.mWhich = which;
        PayBillInsuranceTask.URL = mUrl;
        PayBillInsuranceTask.which = which;
    }

    public String getUrl() {
        return BASE_URL + mUrl;
    }

    /**
     * Routes exceptions through the same listener, so a failure yields the same mode-specific
     * event as an error response.
     */
    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        mListener.onErrorResponse(volleyError);
    }

    /**
     * data stays null here; because billDTO is checked first, the DTO becomes the body.
     */
    public PayBillInsuranceTask(String URL, InsurancePayBillRequestDTO billDTO, int which) {
        this.mUrl = URL.trim();
        this.mWhich = which;
        PayBillInsuranceTask.URL = mUrl;
        PayBillInsuranceTask.which = which;
        this.billDTO = billDTO;
    }


    @Override
    public Void callWithNetwork() {
        Gson gson = new Gson();

        // The body comes from billDTO when it is set and from data otherwise, and the path is
        // joined directly onto BASE_URL with no separator added.
        APBRequest2 request2 = new APBRequest2(Request.Method.POST, getUrl(), gson.toJson(null == billDTO ? data : billDTO), mListener, mListener, APBLibApp.context);

        // Two-minute timeout with no retry, so the pay request is sent to the server only once.
        request2.setRetryPolicy(new DefaultRetryPolicy(2 * 60 * 1000, 0, 1f));
        APBLibApp.getInstance().addToRequestQueue(request2);


        // Always null, because the result arrives later on the bus rather than as a return value.
        return null;
    }

}
