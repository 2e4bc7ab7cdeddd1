/*
 * Volley request built on APBRequest2 that keeps the parent's constructor arguments and parameters
 * and adds a fixed set of headers on top of the ones the parent supplies.
 */
package com.zalmevex.apblib.physicalproof.network;

import android.content.Context;

import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class AOCRequestWrapper extends APBRequest2 {
    public AOCRequestWrapper(int method, String url, String requestBody,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, requestBody, listener, errorListener, context);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Values are put into the map returned by the parent, so a parent header with the same
        // name, such as Content-Type, is replaced by the value set here.
        Map<String, String> headers = super.getHeaders();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("Channel", "RAPP");
        headers.put("sessionId", CustomerProfile.sessionId);
        headers.put("customerhandletype", "SBA");
        headers.put("Content-Type", "application/json");
        // The referrer pair is sent only when CustomerProfile.referer passes Util.isValidString;
        // otherwise neither Referrer nor customerMobileNum is added, even if refererCustNo is set.
        if (Util.isValidString(CustomerProfile.referer)) {
            headers.put("Referrer", CustomerProfile.referer);
            headers.put("customerMobileNum", CustomerProfile.refererCustNo);
        }
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return super.getParams();
    }
}
