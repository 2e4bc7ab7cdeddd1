/*
 * Sets up the network tasks for the payment calls. Each constructor passes the HTTP method, path,
 * request body, response class and listener to BaseNetworkTask, then chooses the base URL: the
 * insurance base URL from APBLibApp, a URL the caller gives, or the pmsby base URL for the
 * constructor without a request body. Every constructor that takes showLoader also adds the same
 * three headers and sets the retry count to zero. The first constructor does neither of these, so
 * its headers and retries stay as BaseNetworkTask sets them.
 */
package com.zalmevex.apblib.payments.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

/**
 * The Base class for the Task for all the network calls related to PAYMENT
 */
public class PaymentPlatformBaseTask extends BaseNetworkTask {

    /*
     * All the End Point should Not start with the '/'
     * */
    public static final String BASE_CONTEXT = "insurancePlatform/api/v1/";
    public static final String BASE_GROUP_CONTEXT = "insurancePlatform/api/v1/group/";

    /**
     * Adds no headers and never calls setRetryCount, unlike the showLoader constructors.
     */
    public PaymentPlatformBaseTask(int method, String path, Object requestDto, Class responseDtoClass,
                                   BaseVolleyResponseListener responseListener) {
        super(method, path, requestDto, responseDtoClass, responseListener);
        setBaseURL(APBLibApp.getInsuranceBaseURL());
    }

    public PaymentPlatformBaseTask(int method, String path, Object requestDto, Class responseDtoClass,
                                   BaseVolleyResponseListener responseListener,
                                   boolean showLoader) {
        super(method, path, requestDto, responseDtoClass, responseListener, showLoader);
        // A new map is built per task, so the user agent and both session ids are read when the
        // task is constructed, not when it is sent.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("feSessionId", Util.getFeSessionId());
        addHeaders(headers);

        setBaseURL(APBLibApp.getInsuranceBaseURL());
        setRetryCount(0);
    }

    public PaymentPlatformBaseTask(int method, String path, String url, Object requestDto, Class responseDtoClass,
                                   BaseVolleyResponseListener responseListener, boolean showLoader) {
        // Same as the showLoader constructor above, except the caller's url replaces the insurance
        // base URL.
        super(method, path, requestDto, responseDtoClass, responseListener, showLoader);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("feSessionId", Util.getFeSessionId());
        addHeaders(headers);

        setBaseURL(url);
        setRetryCount(0);
    }

    public PaymentPlatformBaseTask(int method, String path, Class responseDtoClass,
                                   BaseVolleyResponseListener responseListener, boolean showLoader) {
        // There is no request body here; null is passed up as requestDto.
        super(method, path, null, responseDtoClass, responseListener, showLoader);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("feSessionId", Util.getFeSessionId());
        addHeaders(headers);

        // Only this constructor points at the pmsby base URL instead of the insurance one.
        setBaseURL(APBLibApp.getPmsbyBaseURL());
        setRetryCount(0);
    }

    public PaymentPlatformBaseTask(int method, String path, Object requestDto, Class responseDtoClass,
                                   BaseVolleyResponseListener responseListener, boolean showLoader, String baseUrl) {
        // Delegating first adds the headers, sets retries to zero and sets the insurance base URL.
        // The next line then overwrites that URL, so the two calls must stay in this order for
        // baseUrl to win.
        this(method, path, requestDto, responseDtoClass, responseListener, showLoader);
        setBaseURL(baseUrl);
    }
}
