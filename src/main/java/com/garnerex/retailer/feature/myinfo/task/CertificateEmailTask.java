/*
 * Asks the server to email the retailer certificate by POSTing the request DTO as JSON to the
 * certificate-email action. It then publishes a CertificateEmailEvent carrying a
 * CertificateEmailResponse built from either the JSON reply or the Volley error. call() returns
 * null right after queueing, so the outcome arrives only through the bus.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.dto.CertificateEmailRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.CertificateEmailEvent;
import com.garnerex.retailer.feature.myinfo.response.CertificateEmailResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Description : Task for emailing Certificate
 */

public class CertificateEmailTask implements Callable<Void> {

    private static final String LOG_TAG = "CertificateEmailTask";

    /**
     * Resolved at class initialization, so later base-URL changes are not seen.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "emailRetCert.action";

    private static final String URL = BASE_URL + ACTION;

    private CertificateEmailRequestDTO data;

    /**
     * Serves as both the success and the error listener of the APBRequest, so every outcome,
     * including the offline case, ends as one bus event.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new CertificateEmailEvent(new CertificateEmailResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new CertificateEmailEvent(new CertificateEmailResponse(response)));
        }
    };

    public CertificateEmailTask(CertificateEmailRequestDTO request) {
        this.data = request;
    }

    @Override
    public Void call() {

        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        // The DTO is serialized with Gson just before sending, so fields changed on it after
        // construction but before call() are included.
        String requestData = gson.toJson(data);

        APBRequest request = new APBRequest(Request.Method.POST, URL, requestData, mListener, mListener, true, false);
        // A 120 000 ms timeout with one retry gives at most two attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
