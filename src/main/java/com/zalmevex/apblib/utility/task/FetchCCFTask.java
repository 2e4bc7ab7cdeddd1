/*
 * Queues a JSON POST to the fetchCcfRet action and delivers the reply or the failure as one of
 * four bus events, chosen by the which code given to the constructor. It implements Callable
 * directly, so call() does its own connectivity check. When offline it sends a NotOnlineError
 * through the listener at once and queues nothing. Both listener callbacks wrap their input in a
 * FetchCCFResponse, so subscribers get one response type for success and failure.
 */
package com.zalmevex.apblib.utility.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.utility.dto.FetchCCFRequestDto;
import com.zalmevex.apblib.utility.event.FetchCCFEvent;
import com.zalmevex.apblib.utility.event.FetchCCFTab1Event;
import com.zalmevex.apblib.utility.event.FetchCCFTab2Event;
import com.zalmevex.apblib.utility.event.FetchCCFWaterEvent;
import com.zalmevex.apblib.utility.response.FetchCCFResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchCCFTask implements Callable<Void> {

    /**
     * Codes for the which argument; each selects one event class, and all of them hit the same
     * endpoint with the same body. EVENT_TAB3 maps to FetchCCFWaterEvent.
     */
    public static final int EVENT_TAB1 = 2000;
    public static final int EVENT_TAB2 = 2001;
    public static final int EVENT_SUMMARY = 2002;
    public static final int EVENT_TAB3 = 2003;

    private final String LOG_TAG = "FetchCCFTask";
    private final String BASE_URL = APBLibApp.getBaseUrl();
    private final String ACTION = "fetchCcfRet.action";
    private String URL = BASE_URL + ACTION;
    /**
     * Stays 0 until the constructor runs; 0 or any code outside 2000 to 2003 falls through both
     * switches, so the outcome is only logged.
     */
    private int which = 0;
    private FetchCCFRequestDto data;
    private BaseVolleyResponseListener<JSONObject> mListener
            = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error : "+ error.getMessage());
            switch (which){
                case EVENT_TAB1:{
                    BusProvider.getInstance().post(
                            new FetchCCFTab1Event(new FetchCCFResponse(error)));
                    break;
                }
                case EVENT_TAB2:{
                    BusProvider.getInstance().post(
                            new FetchCCFTab2Event(new FetchCCFResponse(error)));
                    break;
                }
                case EVENT_SUMMARY:{
                    BusProvider.getInstance().post(
                            new FetchCCFEvent(new FetchCCFResponse(error)));
                    break;
                }
                case EVENT_TAB3:{
                    BusProvider.getInstance().post(
                            new FetchCCFWaterEvent(new FetchCCFResponse(error)));
                    break;
                }
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, ": Response is: "+ response.toString());
            switch (which){
                case EVENT_TAB1:{
                    BusProvider.getInstance().post(
                            new FetchCCFTab1Event(new FetchCCFResponse(response)));
                    break;
                }
                case EVENT_TAB2:{
                    BusProvider.getInstance().post(
                            new FetchCCFTab2Event(new FetchCCFResponse(response)));
                    break;
                }
                case EVENT_SUMMARY:{
                    BusProvider.getInstance().post(
                            new FetchCCFEvent(new FetchCCFResponse(response)));
                    break;
                }
                case EVENT_TAB3:{
                    BusProvider.getInstance().post(
                            new FetchCCFWaterEvent(new FetchCCFResponse(response)));
                    break;
                }
            }
        }
    };

    public FetchCCFTask(FetchCCFRequestDto data, int which) {
        this.data = data;
        this.which = which;
    }

    @Override
    public Void call() {
        if(!NetworkUtils.isOnline()){
            // The listener is called directly here, so the error event is posted before call()
            // returns, unlike the queued path, where the listener runs only once the request
            // completes.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        final String requestBody = gson.toJson(data);
        // The two boolean flags are passed to APBRequest as they stand; RetPayBillTask passes the
        // same pair for its non-payment fetches.
        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, requestBody, mListener, mListener,true, false);
        // A 50 000 ms timeout with one retry and multiplier 1.0 gives two attempts, about 100 s in
        // the worst case before onErrorResponse runs.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
