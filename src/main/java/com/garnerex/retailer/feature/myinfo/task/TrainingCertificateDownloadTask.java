/*
 * Asks the server for a training certificate by POSTing a TrainingCertificateDownloadRequestDTO as
 * JSON to downloadTrainingCertificate.action. call returns null; the outcome arrives later on the
 * event bus as a CertificateDownloadEvent. That event wraps a CertificateDownloadResponse built
 * from either the JSON reply or the VolleyError. The offline check feeds the same error callback,
 * so each outcome handled here reaches the bus as the same event type.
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
import com.garnerex.retailer.feature.myinfo.dto.TrainingCertificateDownloadRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.CertificateDownloadEvent;
import com.garnerex.retailer.feature.myinfo.response.CertificateDownloadResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class TrainingCertificateDownloadTask implements Callable<Void> {
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "downloadTrainingCertificate.action";
    /**
     * Computed once when the class loads from APBLibApp's base URL plus the action.
     */
    private static final String URL = BASE_URL + ACTION;
    /**
     * This tag is a fixed literal, unlike the class-name tags in the other tasks, so the log lines
     * show this text.
     */
    private static final String LOG_TAG = "CertificateDownloadTask";

    private TrainingCertificateDownloadRequestDTO data;
    /**
     * Serves as both the success and error listener of the request and as the offline path in
     * call.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());

            BusProvider.getInstance().post(new CertificateDownloadEvent(new CertificateDownloadResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());

            BusProvider.getInstance().post(new CertificateDownloadEvent(new CertificateDownloadResponse(response)));
        }
    };

    public TrainingCertificateDownloadTask(TrainingCertificateDownloadRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {
        // When offline, a NotOnlineError goes to the error callback on the caller's thread, and no
        // request is sent.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // The local variable hides the field; Gson serializes the DTO in this.data.
        String data = (new Gson()).toJson(this.data);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, data, mListener, mListener, true, false);
        // Volley's DefaultRetryPolicy gives a 120000 ms first timeout and one retry. With
        // multiplier 1f the retry waits up to 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        // call returns as soon as the request is queued; the response arrives asynchronously.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
