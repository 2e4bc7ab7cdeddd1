/*
 * Extends APBRequest2 by merging the shared REST API headers and a channel header into the
 * parent's headers, with parameters left to the parent.
 */
package com.zalmevex.apblib.network;

import android.content.Context;

import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class UpdateProfileAPBRequest2 extends APBRequest2 {
    /**
     * Holds the HTTP method passed to the constructor.
     */
    int method;
    Map<String, String> getParams;

    public UpdateProfileAPBRequest2(int method, String url, String mPayload, Response.Listener<JSONObject> responseListener,
                                    Response.ErrorListener errorListener, Context context) {

        super(method, url, mPayload, responseListener, errorListener, context);
        this.method = method;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        // putAll runs after the parent's headers, so REST API values win on equal keys, and
        // channel is put last of all.
        headers.putAll(Util.getRestApiHeader());
        headers.put("channel","RAPP");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return super.getParams();
    }
}
