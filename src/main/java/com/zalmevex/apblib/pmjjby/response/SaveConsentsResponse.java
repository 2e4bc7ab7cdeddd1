/*
 * Carries a consent-saving reply through MetaResponse alone: each constructor forwards its
 * argument to the matching superclass constructor and keeps no parsed body.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.response.meta.MetaResponse;

import org.json.JSONObject;

public class SaveConsentsResponse extends MetaResponse {

    public SaveConsentsResponse(Exception e) {
        super(e);
    }

    public SaveConsentsResponse(String jsonString) {
        super(jsonString);
    }

    public SaveConsentsResponse(JSONObject object) {
        super(object);
    }
}
