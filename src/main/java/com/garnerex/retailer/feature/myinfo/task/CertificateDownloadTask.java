/*
 * Requests the retailer certificate with a GET to the certificate-download action. The outcome is
 * published on the event bus as a CertificateDownloadEvent, with either the JSON response or the
 * Volley error wrapped in a CertificateDownloadResponse. call() only queues the request and
 * returns null, so callers receive the result by subscribing to that event.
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
import com.garnerex.retailer.feature.myinfo.dto.CertificateDownloadRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.CertificateDownloadEvent;
import com.garnerex.retailer.feature.myinfo.response.CertificateDownloadResponse;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Description : Task for downloading Certificate
 */

public class CertificateDownloadTask implements Callable<Void> {
    private static final String LOG_TAG = "CertificateDownloadTask";

    /**
     * Read once when the class is initialized, so a base URL changed later in APBLibApp does not
     * reach this task.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "downloadRetCert.action";

    private static final String URL = BASE_URL + ACTION;

    private CertificateDownloadRequestDTO data;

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

    public CertificateDownloadTask(CertificateDownloadRequestDTO request) {
        this.data = request;
    }

    @Override
    public Void call() {

        // When offline, the error event is posted at once on the calling thread instead of from a
        // Volley callback.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        APBRequest request = new APBRequest(Request.Method.GET, URL, null, mListener, mListener, true, false);
        // A 120 000 ms timeout with one retry allows up to two attempts. With the default backoff
        // multiplier, the second attempt waits up to 240 000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
