/*
 * Carries an SMS-policy reply through MetaResponse alone: each constructor passes its Exception,
 * JSON string or JSONObject to the matching superclass constructor and keeps no parsed body.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.response.meta.MetaResponse;

import org.json.JSONObject;

public class InsuranceGetPolicySMSResponse extends MetaResponse {

    public InsuranceGetPolicySMSResponse(Exception e) {
        super(e);
    }

    public InsuranceGetPolicySMSResponse(String jsonString) {
        super(jsonString);
    }

    public InsuranceGetPolicySMSResponse(JSONObject object) {
        super(object);
    }
}
