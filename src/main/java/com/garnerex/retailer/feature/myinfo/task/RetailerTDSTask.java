/*
 * Sends either a TDS e-mail request or a TDS download request as a JSON POST and announces the
 * outcome on the shared event bus. The constructor's DTO and code pick the kind. call() checks
 * connectivity, serializes the DTO with Gson, joins the base URL and the action, and queues the
 * request. One listener object handles both success and failure and chooses the event type from
 * the same code, so callers learn the result only from bus events.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.dto.RetailerTDSDownloadDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerTDSMailRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.RetailerTDSDownloadEvent;
import com.garnerex.retailer.feature.myinfo.event.RetailerTDSMailEvent;
import com.garnerex.retailer.feature.myinfo.response.TDSReportDownloadResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RetailerTDSTask implements Callable<Void> {
    private static final String LOG_TAG = RetailerTDSTask.class.getSimpleName();
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    /**
     * Static, so every instance shares it; call() rewrites ACTION and URL before reading them.
     */
    private static String URL;
    private static String ACTION;
    public static final int TDS_MAIL_CODE = 1002;
    public static final int TDS_DOWNLOAD_CODE = 1001;
    private RetailerTDSMailRequestDTO mailData;
    private RetailerTDSDownloadDTO downloadData;

    /**
     * Should be TDS_MAIL_CODE or TDS_DOWNLOAD_CODE and match the constructor used, because each
     * constructor fills only one DTO and the other DTO field stays null.
     */
    private int code;

    public RetailerTDSTask(RetailerTDSMailRequestDTO data, int param) {
        this.mailData = data;
        this.code = param;
    }

    public RetailerTDSTask(RetailerTDSDownloadDTO data, int param) {
        this.downloadData = data;
        this.code = param;
    }

    /**
     * The error and success paths mirror each other. A mail code wraps the error or body in a
     * MetaResponse inside a RetailerTDSMailEvent. A download code wraps it in a
     * TDSReportDownloadResponse inside a RetailerTDSDownloadEvent. Any other code posts nothing.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, volleyError.getMessage());
            if (code == TDS_MAIL_CODE) {
                BusProvider.getInstance().post(
                        new RetailerTDSMailEvent(new MetaResponse(volleyError)));
            } else if (code == TDS_DOWNLOAD_CODE) {
                TDSReportDownloadResponse downloadResponse = new TDSReportDownloadResponse(volleyError);
                BusProvider.getInstance().post(new RetailerTDSDownloadEvent(downloadResponse));
            }
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.errorLog(LOG_TAG, jsonObject.toString());
            LogUtils.errorLog(LOG_TAG, "RetailerTDSTask");
            if (code == TDS_MAIL_CODE) {
                BusProvider.getInstance().post(
                        new RetailerTDSMailEvent(new MetaResponse(jsonObject)));
            } else if (code == TDS_DOWNLOAD_CODE) {
                TDSReportDownloadResponse downloadResponse = new TDSReportDownloadResponse(jsonObject);
                BusProvider.getInstance().post(new RetailerTDSDownloadEvent(downloadResponse));
            }
        }
    };

    @Override
    public Void call() {
        // When offline, no request is built; a NotOnlineError goes through the same error path, so
        // subscribers still receive the usual failure event.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        String json = null;
        Gson gson = new Gson();
        // For any other code, json stays null and ACTION keeps whatever value it last held.
        switch (code) {
            case TDS_MAIL_CODE:
                ACTION = "sendEmail";
                json = gson.toJson(mailData);
                break;
            case TDS_DOWNLOAD_CODE:
                ACTION = "tds";
                json = gson.toJson(downloadData);
                break;
        }
        URL = BASE_URL + ACTION;
        // mListener fills both listener arguments.
        APBRequest mJsonRequest = new APBRequest(Request.Method.POST, URL,
                json, mListener, mListener, true, false);
        // The timeout starts at 2 * 60 * 1000 = 120000 ms, with Volley's default retry count and
        // backoff multiplier.
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(2 * 60 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(mJsonRequest);
        return null;
    }

}
