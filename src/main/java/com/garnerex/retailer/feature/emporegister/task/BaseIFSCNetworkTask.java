/*
 * Builds and queues a Volley request for IFSC calls. The constructor captures the method, action
 * path, body object, response class and listener. Before request(), callers may add headers or
 * change the timeout, URL or listener. request() checks connectivity, serializes the body with
 * Gson and resolves the URL. It then passes an APBIFSCRequest through addRequestParams, which
 * attaches the headers and retry policy. Replies and errors go to the listener given at
 * construction or set through setResponseListener.
 */
package com.garnerex.retailer.feature.emporegister.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBIFSCRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseIFSCNetworkTask<T> {
    /**
     * Taken from APBLibApp when the task is created; setBaseURL replaces it, but only a URL not
     * yet resolved picks up the change.
     */
    private  String baseUrl = APBLibApp.getBaseUrl();
    private int mMethod;
    private String mActionURL;
    private String mURL;
    private Object mData;
    private Class mClazz;
    private int mTimeOut = DEFAULT_REQUEST_TIMEOUT;
    private BaseVolleyResponseListener<T> mListener;
    private HashMap<String, String> mHeaderMap;
    private static final int DEFAULT_RETRY_COUNT = 0;
    /**
     * 120000 ms, combined with DEFAULT_RETRY_COUNT of 0, gives a single two-minute attempt.
     */
    private static final int DEFAULT_REQUEST_TIMEOUT = 120000;
    private int mRetryCount = DEFAULT_RETRY_COUNT;
    private String NAME_VALUE_PAIR = "nameValuePairs";

    public BaseIFSCNetworkTask(int method, String actionURL, Object data, Class clazz, BaseVolleyResponseListener<T> listener, boolean isIFSCApp) {
        mMethod = method;
        mActionURL = actionURL;
        mData = data;
        mClazz = clazz;
        mListener = listener;
        mHeaderMap = new HashMap<>();
    }
    public void addHeaders(HashMap<String,String> customHeaders) {
        if(customHeaders != null) {
            // putAll merges, so a key already present takes the new value; a null map is ignored.
            mHeaderMap.putAll(customHeaders);
        }
    }

    public APBIFSCRequest addRequestParams(APBIFSCRequest apbRequest) {
        apbRequest.addHeaders(mHeaderMap);
        RetryPolicy retryPolicy = new DefaultRetryPolicy(mTimeOut, mRetryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        apbRequest.setRetryPolicy(retryPolicy);
        return apbRequest;
    }

    public HashMap<String, String> getHeaders() {
        return mHeaderMap;
    }

    public BaseVolleyResponseListener<T> getListener() {
        return mListener;
    }

    public String getURL() {
        // The joined URL is cached on the first call; after that setBaseURL has no effect, and
        // only setURL can replace it.
        if(mURL == null) {
            mURL = baseUrl + mActionURL;
        }
        return mURL;
    }

    public void request() {
        // Going offline reports NotOnlineError and returns without queueing the request.
        if(!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return;
        }
        String body = null;
        if(mData != null) {
            Gson gson = new Gson();
            body = gson.toJson(mData);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(body);
                // When the Gson output has a top-level nameValuePairs key, only its inner object
                // is sent, e.g. {"nameValuePairs":{"a":"1"}} becomes {"a":"1"}.
                if(jsonObject.has(NAME_VALUE_PAIR)) {
                    body = String.valueOf(jsonObject.getJSONObject(NAME_VALUE_PAIR));
                }
            } catch (JSONException e) {
                // If the Gson output is not a JSON object, the raw Gson string is kept as the
                // body.
                LogUtils.debugLog("TAG",e.getMessage());
            }

        }
        if(mURL == null) {
            mURL = baseUrl + mActionURL;
        }
        APBIFSCRequest request = addRequestParams(new APBIFSCRequest<T>(mMethod, mURL, body, mClazz, mListener, false));
        APBLibApp.getInstance().addToRequestQueue(request);
    }

    public void setResponseListener(BaseVolleyResponseListener<T> listener) {
        mListener = listener;
    }

    public void setTimeOut(int timeOut) {
        mTimeOut = timeOut;
    }

    public void setURL(String URL) {
        mURL = URL;
    }

    protected void setBaseURL(String url){
        baseUrl = url;
    }
}
