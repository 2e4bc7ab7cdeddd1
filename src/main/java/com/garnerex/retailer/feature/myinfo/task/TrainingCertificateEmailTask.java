/*
 * Asks the server to email a training certificate by POSTing a TrainingCertificateEmailRequestDTO
 * as JSON to emailTrainingCertificate.action. call returns null either way and leaves the result
 * to the event bus. There, a CertificateEmailEvent carries a CertificateEmailResponse made from
 * the server's JSON or from the VolleyError. The offline case goes through the same error
 * callback, so subscribers handle one event type for success, failure and no connectivity.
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
import com.garnerex.retailer.feature.myinfo.dto.TrainingCertificateEmailRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.CertificateEmailEvent;
import com.garnerex.retailer.feature.myinfo.response.CertificateEmailResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class TrainingCertificateEmailTask implements Callable<Void> {
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "emailTrainingCertificate.action";
    /**
     * Fixed at class load, so later changes to the base URL are not seen.
     */
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = TrainingCertificateEmailTask.class.getSimpleName();

    private TrainingCertificateEmailRequestDTO data;
    /**
     * The same listener instance is given as both callbacks of the request and is also called
     * directly when offline.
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

    public TrainingCertificateEmailTask(TrainingCertificateEmailRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {
        // Offline: the error path runs at once on the calling thread with a NotOnlineError, and
        // nothing is serialized or queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // Gson serializes the field, not this local that hides it.
        String data = (new Gson()).toJson(this.data);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, data, mListener, mListener, true, false);
        // A 120000 ms first timeout and one retry. The multiplier 1f grows the retry's timeout to
        // 120000 + 120000 = 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        // Queued on the app-wide request queue; the outcome arrives later through mListener.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
