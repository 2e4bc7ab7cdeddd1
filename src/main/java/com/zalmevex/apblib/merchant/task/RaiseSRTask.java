/*
 * Sends one service-request creation to the server as a JSON POST and reports the outcome on the
 * event bus. call serializes the request DTO with Gson, builds an APBRequest whose success and
 * error callbacks are both mListener, and queues it; it returns before the reply arrives.
 * mListener wraps either the JSON reply or the Volley error in an SRRaiseResponse inside a
 * RaiseSREvent, so subscribers get one event type for both outcomes.
 */
package com.zalmevex.apblib.merchant.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.merchant.dto.RaiseSRRequestDTO;
import com.zalmevex.apblib.merchant.event.RaiseSREvent;
import com.zalmevex.apblib.merchant.response.SRRaiseResponse;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Raises a service request (a CRM case, as the help desk's CaseCreateTask does) and posts a
 * RaiseSREvent for both outcomes.
 */
public class RaiseSRTask implements Callable<Void> {

    private static final String LOG_TAG = "RaiseSRTask";

    /**
     * Read once when the class loads, so later base URL changes are not picked up.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "createCase.action";

    /**
     * Joined once at class load from the base URL and the action name.
     */
    private static final String URL = BASE_URL + ACTION;

    private RaiseSRRequestDTO data;

    public RaiseSRTask(RaiseSRRequestDTO raiseSRRequestDTO) {
        this.data = raiseSRRequestDTO;
    }

    @Override
    public Void call() {

        // When offline, no request is queued: the error path runs at once on the calling thread
        // with a NotOnlineError, so a RaiseSREvent is still posted.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String requestBody = new Gson().toJson(data);

        LogUtils.errorLog(LOG_TAG, "Body = " + requestBody);

        Request<JSONObject> request = new APBRequest(
                Request.Method.POST,
                URL,
                requestBody,
                mListener,
                mListener,
                true,
                false);

        // A timeout of 120000 ms and one retry; with Volley's default backoff multiplier of 1, the
        // retry's timeout grows to 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * call uses it.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());

            BusProvider.getInstance().post(new RaiseSREvent(new SRRaiseResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());

            BusProvider.getInstance().post(new RaiseSREvent(new SRRaiseResponse(response)));
        }
    };
}
