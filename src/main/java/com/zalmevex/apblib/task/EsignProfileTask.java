/*
 * Requests the e-sign profile by POSTing the Gson JSON of an EsignProfileRequestDTO to the
 * getEsignProfile action. The result is delivered as an EsignProfileEvent on the BusProvider bus.
 * call() raises an immediate offline error event when the online check fails; otherwise it queues
 * the request and lets the shared listener post the event later. The return value is always null.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.EsignProfileRequestDTO;
import com.zalmevex.apblib.event.EsignProfileEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.EsignProfileResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class EsignProfileTask implements Callable<Void> {

    private static final String LOG_TAG = "EsignProfileTask";

    /**
     * Resolved once per class load; later base URL changes are not seen.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "getEsignProfile.action";
    private static final String URL = BASE_URL + ACTION;

    /**
     * Held until call(), where Gson turns it into the request body.
     */
    private EsignProfileRequestDTO data;

    /**
     * Handles both outcomes, wrapping the reply or the error in an EsignProfileResponse.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            BusProvider.getInstance().post(new EsignProfileEvent(new EsignProfileResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "getEsignProfile.action: Response is: " + response.toString());
            BusProvider.getInstance().post(new EsignProfileEvent(new EsignProfileResponse(response)));
        }
    };

    public EsignProfileTask(EsignProfileRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {

        if (!NetworkUtils.isOnline()) {
            // Offline is signalled synchronously, without creating a request.
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            String requestBodyDTO = new Gson().toJson(data);

            APBRequest request = new APBRequest(Request.Method.POST, URL, requestBodyDTO, mListener, mListener, true, false);
            // Timeout 50000 ms and one retry; with multiplier 1 the retry waits 100000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }

}
