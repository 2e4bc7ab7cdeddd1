/*
 * Sends one JSON request through the shared Volley queue of APBLibApp and reports the parsed
 * result to a BaseVolleyResponseListener. The constructors store the method, action, payload,
 * response class and listener, with a 120 s timeout and no retries. Setters and addHeaders adjust
 * that state. request() checks connectivity and SIM binding, serializes the payload with Gson,
 * resolves the URL and enqueues an APBGsonRequest. Setters must run before request(), because it
 * reads every field at that moment. Subclasses reuse getURL() and addRequestParams() for their own
 * request types.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBGsonRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.SimBindingError;
import com.zalmevex.apblib.response.ResponseError;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.SimBindingUtils;
import com.android.volley.DefaultRetryPolicy;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : Base Network Task for Handling all Network Calls
 *
 * Usage :
 *
 * 1. Initialize the BaseNetworkTask with appropriate request and response class and listeners
 *
 * 2. Initiate the request with baseNetworkTask.request();
 */

public class BaseNetworkTask<T> {

    private final static int DEFAULT_REQUEST_TIMEOUT = 120000;
    /**
     * Passed to DefaultRetryPolicy as the retry count, so zero means a single attempt.
     */
    private final static int DEFAULT_RETRY_COUNT = 0;
    private final static String LOG_TAG = "BaseNetworkTask";

    private String mActionURL;
    private Object mData;
    private Class mClazz;
    private BaseVolleyResponseListener<T> mListener;
    private HashMap<String, String> mHeaderMap;
    private boolean mIsEncryptedRequest;
    private int mTimeOut;
    private int mRetryCount;
    private String mURL;
    private String baseUrl;
    private int mMethod;
    /**
     * True unless the seven-argument constructor turns it off. When true, request() can log the
     * user out before sending anything.
     */
    private boolean isSimBindingCheckRequired = true;

    public BaseNetworkTask(int method, String actionUrl, Object data, Class clazz, BaseVolleyResponseListener<T> listener) {
        this(method, actionUrl, data, clazz, listener, false);
    }

    public BaseNetworkTask(int method, String actionUrl, HashMap<String, String> headerData, Object data, Class clazz, BaseVolleyResponseListener<T> listener, boolean isCachable) {
        baseUrl = APBLibApp.getBaseUrl();
        mTimeOut = DEFAULT_REQUEST_TIMEOUT;
        mRetryCount = DEFAULT_RETRY_COUNT;

        this.mMethod = method;
        this.mActionURL = actionUrl;
        this.mData = data;
        this.mClazz = clazz;
        this.mListener = listener;
        this.mIsEncryptedRequest = isCachable;
        this.mHeaderMap = new HashMap<>();
    }

    public BaseNetworkTask(int method, String actionUrl, Object data, Class clazz, BaseVolleyResponseListener<T> listener,
                           boolean isResponseEncrypted) {
        baseUrl = APBLibApp.getBaseUrl();
        this.mTimeOut = DEFAULT_REQUEST_TIMEOUT;
        this.mRetryCount = DEFAULT_RETRY_COUNT;

        this.mMethod = method;
        this.mActionURL = actionUrl;
        this.mData = data;
        this.mClazz = clazz;
        this.mListener = listener;
        this.mIsEncryptedRequest = isResponseEncrypted;
        this.mHeaderMap = new HashMap<>();
    }

    public BaseNetworkTask(int method, String actionUrl, Object data, Class clazz, BaseVolleyResponseListener<T> listener,
                           boolean isResponseEncrypted, boolean isSimBindingCheckRequired) {
        baseUrl = APBLibApp.getBaseUrl();
        this.mTimeOut = DEFAULT_REQUEST_TIMEOUT;
        this.mRetryCount = DEFAULT_RETRY_COUNT;

        this.mMethod = method;
        this.mActionURL = actionUrl;
        this.mData = data;
        this.mClazz = clazz;
        this.mListener = listener;
        this.mIsEncryptedRequest = isResponseEncrypted;
        this.mHeaderMap = new HashMap<>();
        this.isSimBindingCheckRequired = isSimBindingCheckRequired;
    }

    protected void setRetryCount(int retryCount) {
        this.mRetryCount = retryCount;
    }


    /**
     * Only takes effect while the URL is still uncached. Once getURL() or request() has built
     * mURL, a new base URL is ignored.
     */
    protected void setBaseURL(String baseURL) {
        this.baseUrl = baseURL;
    }


    /**
     * Merges into the existing map, so a key given twice keeps the last value. A null map is
     * ignored.
     */
    public void addHeaders(HashMap<String, String> headerMap) {
        if (headerMap != null) {
            mHeaderMap.putAll(headerMap);
        }
    }

    /**
     * Returns the same object it was given, which lets a subclass cast the result back to its own
     * request type.
     */
    public APBGsonRequest addRequestParams(APBGsonRequest request) {
        request.addHeaders(mHeaderMap);
        request.setRetryPolicy(new DefaultRetryPolicy(mTimeOut, mRetryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return request;
    }


    public String getActionURL() {
        return mActionURL;
    }

    public void setActionURL(String actionURL) {
        this.mActionURL = actionURL;
    }


    public HashMap<String, String> getHeaders() {
        return mHeaderMap;
    }

    public BaseVolleyResponseListener<T> getListener() {
        return mListener;
    }

    /**
     * Joins the base URL and action on the first call and caches the result. Later setActionURL or
     * setBaseURL calls therefore do not change what is returned; only setURL replaces it.
     */
    public String getURL() {
        if (mURL == null) {
            mURL = baseUrl + mActionURL;
        }
        return mURL;
    }

    public void setURL(String URL) {
        this.mURL = URL;
    }


    /**
     * request method should be used only when the expected result from the API is a JSON
     */
    public void request() {
        String requestData = null;
        // Offline and SIM-binding failures are reported synchronously through the listener, and
        // both stop before any request is queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return;
        }
        if (isSimBindingCheckRequired && SimBindingUtils.INSTANCE.isSimBindingRequired(new WeakReference<>(APBLibApp.context))) {
            CommonUtils.INSTANCE.logoutUser(true, ResponseError.SIM_BINDING_ERROR.getMessage());
            mListener.onErrorResponse(new SimBindingError());
            return;
        }

        // With no payload, requestData stays null and the request goes out without a body.
        if (mData != null) {
            Gson gson = new Gson();
            requestData = gson.toJson(mData);
            try {
                // A serialized org.json.JSONObject keeps its content under "nameValuePairs"; unwrap it
                JSONObject jsonObject = new JSONObject(requestData);
                // For example, a payload serialized as {"nameValuePairs":{"id":1}} is sent as
                // {"id":1}. If the Gson output is not a JSON object, the JSONException is logged
                // and the raw Gson text is sent unchanged.
                if (jsonObject.has("nameValuePairs")) {
                    requestData = String.valueOf(jsonObject.getJSONObject("nameValuePairs"));
                }
            } catch (JSONException e) {
                LogUtils.debugLog(LOG_TAG, e.getMessage());
            }
        }
        if (mURL == null) {
            mURL = baseUrl + mActionURL;
        }
        // The listener and encryption flag are captured here, so calling setResponseListener or
        // setIsEncrypted after this point affects only later requests.
        APBGsonRequest mRequest = new APBGsonRequest(mMethod, mURL, requestData, mClazz, mListener, mIsEncryptedRequest);
        mRequest = (APBGsonRequest) addRequestParams(mRequest);

        APBLibApp.getInstance().addToRequestQueue(mRequest);
    }


    public void setResponseListener(final BaseVolleyResponseListener<T> listener) {
        this.mListener = listener;
    }

    public void setIsEncrypted(boolean isEncrypted) {
        mIsEncryptedRequest = isEncrypted;
    }

    public void setTimeOut(int timeOut) {
        this.mTimeOut = timeOut;
    }
}
