/*
 * Extends APBRequest3 to add onboarding headers on top of the parent's headers, read from static
 * CustomerProfile fields, while leaving construction and form parameters to the parent.
 */
package com.zalmevex.apblib.network;

import android.content.Context;

import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class OnBoardingRequestWrapper2 extends APBRequest3 {

    public OnBoardingRequestWrapper2(int method, String url, String mPayload, Response.Listener<JSONObject> responseListener,
                                     Response.ErrorListener errorListener, Context context) {
        super(method, url, mPayload, responseListener, errorListener, context);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Puts run after super.getHeaders, so these values replace any same-named entry the parent
        // set.
        Map<String, String> headers = super.getHeaders();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("Channel", "RAPP");
        headers.put("sessionId", CustomerProfile.sessionId);
        headers.put("customerId", CustomerProfile.customerID);
        // Referrer and customerMobileNum are added together, and only when the referer passes
        // Util.isValidString.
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
