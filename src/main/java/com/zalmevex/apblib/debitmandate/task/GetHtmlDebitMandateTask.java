/*
 * Posts a JSON body to a debit-mandate path through Volley and reports every outcome on the shared
 * event bus as a GetHtmlDebitMandateEvent wrapping a GetHtmlResponse. callWithNetwork only queues
 * the request and returns; the reply later reaches mListener, which builds the response from
 * either the JSON or the VolleyError. handleException feeds the same listener, so subscribers
 * handle one event type for success, HTTP failure and base-class errors.
 */
package com.zalmevex.apblib.debitmandate.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.event.GetHtmlDebitMandateEvent;
import com.zalmevex.apblib.debitmandate.response.GetHtmlResponse;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class GetHtmlDebitMandateTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "GetHtmlDebitMandateTask";
    /**
     * Static, so the base IP is read once when the class is initialised; later changes to it do
     * not reach this task.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP() + "v3/debit_mandate";
    private String formPostURL;
    private JsonObject jsonObject;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError exception) {
            LogUtils.errorLog(LOG_TAG, exception.getMessage());
            BusProvider.getInstance().post(new GetHtmlDebitMandateEvent(new GetHtmlResponse(exception)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new GetHtmlDebitMandateEvent(new GetHtmlResponse(response)));
        }
    };


    public GetHtmlDebitMandateTask(JsonObject jsonObject, String url) {
        this.jsonObject = jsonObject;
        this.formPostURL = url;
    }

    private String getUrl() {
        // No separator is added: url "/x" yields the base IP followed by "v3/debit_mandate/x".
        return BASE_URL + formPostURL;
    }

    @Override
    protected void handleException(@NonNull VolleyError exception) {
        mListener.onErrorResponse(exception);
    }

    @Override
    public Void callWithNetwork() {
        String postBody = new Gson().toJson(jsonObject);
        // One listener object serves as both the success and the error callback.
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, getUrl(), postBody, mListener, mListener, APBLibApp.context);
        // 120000 ms timeout with one retry; Volley's backoff multiplier of 1.0 doubles the timeout
        // to 240000 ms for that retry.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
