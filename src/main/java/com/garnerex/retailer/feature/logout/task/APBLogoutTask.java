/*
 * Sends the logout request and reports its outcome as a bus event. call() serializes the request
 * DTO with Gson, queues a POST to the app-logout action and returns at once. The shared listener
 * later wraps the reply or error in an APBLogoutResponse and posts the event class chosen by the
 * FlowDecision given to the constructor. When the device is offline, no request is made and the
 * listener's error path runs straight away, so subscribers get the same event type either way.
 */
package com.garnerex.retailer.feature.logout.task;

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
import com.garnerex.retailer.feature.logout.dto.APBLogoutRequestDto;
import com.garnerex.retailer.feature.logout.event.APBHomeLogoutEvent;
import com.garnerex.retailer.feature.logout.event.APBLogoutEvent;
import com.garnerex.retailer.feature.logout.event.NewFlowDeviceBackLogoutEvent;
import com.garnerex.retailer.feature.logout.event.OldFlowDeviceBackLogoutEvent;
import com.garnerex.retailer.feature.logout.response.APBLogoutResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class APBLogoutTask implements Callable<Void> {

    private static final String LOG_TAG = "LogOutTask";
    private static final String ACTION = "appLogOut.action";
    /**
     * Static final, so the base URL is read once when the class loads and URL stays fixed after
     * that.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String URL = BASE_URL + ACTION;

    private final APBLogoutRequestDto data;
    private final FlowDecision fromWhich;

    public APBLogoutTask(final com.garnerex.retailer.feature.logout.dto.APBLogoutRequestDto data,
                         final FlowDecision fromWhich) {
        this.data = data;
        this.fromWhich = fromWhich;

    }

    private String serializeData(
            final com.garnerex.retailer.feature.logout.dto.APBLogoutRequestDto apbLogoutRequestDto) {
        Gson gson = new Gson();
        return gson.toJson(apbLogoutRequestDto);
    }

    /**
     * One listener is both the success and the error callback for the request, so both outcomes go
     * through postLogoutEvent.
     */
    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error);
            postLogoutEvent(new APBLogoutResponse(error));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response);
            postLogoutEvent(new APBLogoutResponse(response));
        }

        // Posts the event type that matches the flow the logout was started from
        private void postLogoutEvent(APBLogoutResponse response) {
            switch (fromWhich) {
                case OLDFLOWLOGOUT:
                    BusProvider.getInstance().post(new APBLogoutEvent(response));
                    break;

                case NEWFLOWLOGOUT:
                    BusProvider.getInstance().post(new APBHomeLogoutEvent(response));
                    break;

                case BACKOLDFLOWLOGOUT:
                    BusProvider.getInstance().post(
                            new OldFlowDeviceBackLogoutEvent(response));

                    break;

                case BACKNEWFLOWLOGOUT:
                    BusProvider.getInstance().post(
                            new NewFlowDeviceBackLogoutEvent(response));

                    break;

                // Any other FlowDecision value posts nothing, so no subscriber hears about the
                // result.
                default:
                    break;
            }
        }
    };

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            // Runs the error path synchronously on the calling thread instead of going through the
            // request queue.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String param = serializeData(data);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL,
                param, mListener, mListener, true, false);

        // Sets a 120000 ms (two minute) initial timeout, with the library's default retry count
        // and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(120000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);

        // Returns before the server replies; callers get the result only through the posted event.
        return null;

    }

}
