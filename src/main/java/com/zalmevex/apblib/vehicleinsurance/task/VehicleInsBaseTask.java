/*
 * Base for the vehicle-insurance network tasks. It adds the User-Agent, ContentId and feSessionId
 * headers, picks the base URL by build type and sets the retry count to zero. The seven-argument
 * constructor runs the same setup and then replaces the base URL with the one the caller passes.
 * The five-argument constructor only sets the base URL. It adds none of these headers and leaves
 * the retry count unchanged.
 */
package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public class VehicleInsBaseTask extends BaseNetworkTask {
    public VehicleInsBaseTask(int method, String action, Object data, Class className, BaseVolleyResponseListener mListener, boolean isRetryPolicy) {
        super(method, action, data, className, mListener, isRetryPolicy);

        // Header values are read when the task is built, so a session changed later is not
        // reflected in an existing task.
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("User-Agent", Util.getUserAgentString());
        mHeaders.put("ContentId", Util.sessionId());
        mHeaders.put("feSessionId", Util.getFeSessionId());
        addHeaders(mHeaders);
        setBaseURL(getVehicleInsBaseURL());
        // Zero here overrides any retries the parent's isRetryPolicy setting may have configured.
        setRetryCount(0);
    }

    public VehicleInsBaseTask(int method, String action, Object data, Class className, BaseVolleyResponseListener mListener, boolean isRetryPolicy,String baseURL){
        this(method,action,data,className,mListener,isRetryPolicy);
        // Runs after the delegated constructor's setBaseURL, so the caller's baseURL is the one
        // that stays.
        setBaseURL(baseURL);
    }

    public VehicleInsBaseTask(int method, String action, Object data, Class className, BaseVolleyResponseListener mListener) {
        super(method, action, data, className, mListener);
        setBaseURL(getVehicleInsBaseURL());
    }

    // Non-production builds talk to the test server.
    public static String getVehicleInsBaseURL() {
        return APBLibApp.isProduction() ? APBLibApp.getBaseIP() : "https://insurance-sit.example:5050/";
    }
}
