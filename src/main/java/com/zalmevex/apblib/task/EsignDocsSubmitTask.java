/*
 * Submits e-sign documents by POSTing the Gson-serialized EsignDocsSubmitRequestDTO to the
 * onboarding esignDocument endpoint, then posts an EsignDocsSubmitEvent through BusProvider. As a
 * BaseNetworkCallable it overrides callWithNetwork to build and queue an UpdateProfileAPBRequest2,
 * and handleException to send a VolleyError through the listener. Success and failure both reach
 * subscribers as the same event type.
 */
package com.zalmevex.apblib.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.EsignDocsSubmitRequestDTO;
import com.zalmevex.apblib.event.EsignDocsSubmitEvent;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.UpdateProfileAPBRequest2;
import com.zalmevex.apblib.response.EsignDocsSubmitResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class EsignDocsSubmitTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "EsignDocsSubmitTask";

    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/onboarding/esignDocument";
    /**
     * Unlike the sibling tasks, this is an instance field, so it is composed for each task object,
     * though BASE_URL is still fixed at class load.
     */
    private String URL = BASE_URL + ACTION;

    private EsignDocsSubmitRequestDTO data;

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            // Logs only the raw message, with no prefix.
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new EsignDocsSubmitEvent(new EsignDocsSubmitResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new EsignDocsSubmitEvent(new EsignDocsSubmitResponse(response)));

        }

    };

    public EsignDocsSubmitTask(EsignDocsSubmitRequestDTO data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        // Failures raised outside Volley's callbacks produce the same event as a Volley error.
        mListener.onErrorResponse(error);

    }

    @Override
    public Void callWithNetwork() {


        String requestBodyDTO = new Gson().toJson(data);

        // Built with UpdateProfileAPBRequest2 and the app context rather than APBRequest.
        UpdateProfileAPBRequest2 request = new UpdateProfileAPBRequest2(Request.Method.POST, URL, requestBodyDTO, mListener, mListener, APBLibApp.context);
        // 50000 ms timeout, one retry, backoff 1: the retry gets 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
