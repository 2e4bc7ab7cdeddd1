/*
 * Builds a multipart POST on top of the base task's URL, header and retry handling. The
 * constructor resolves the URL and creates the multipart request, and the add methods put text and
 * file parts into it. request() then applies the base headers and retry policy, builds the body
 * and enqueues it. All parts must be added before request(), because the multipart entity is built
 * there.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBGsonRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.volley.APBMultipartRequest;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.Request;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

public class BaseMultiPartNetworkTask extends BaseNetworkTask{

    private static final String STRING_PART_NAME = "text";
    APBMultipartRequest mRequest;

    public BaseMultiPartNetworkTask(String baseUrl, String actionUrl, Class clazz, BaseVolleyResponseListener listener) {
        this(baseUrl, actionUrl, clazz, listener, false);
    }

    public BaseMultiPartNetworkTask(String baseUrl, String actionUrl, Class clazz, BaseVolleyResponseListener listener,
                                    boolean isCacheRequired) {
        super(Request.Method.POST, actionUrl, null, clazz, listener, isCacheRequired);
        if (baseUrl != null) {
            setURL(baseUrl+actionUrl);
        }
        // Built after setURL so that getURL() returns the explicit base plus action. With a null
        // baseUrl, getURL() falls back to the app-wide base URL and caches it.
        mRequest = new APBMultipartRequest(getURL(), clazz, listener, isCacheRequired);
    }

    @Override
    public void addHeaders(HashMap headerMap) {
        super.addHeaders(headerMap);
    }


    public void addPart(String fieldName, String data) {
        mRequest.addTextBody(fieldName, data);
    }

    public void addRequestBody(String fieldName, Object data) {
        Gson gson = new Gson();
        String body = gson.toJson(data);
        mRequest.addTextBody(fieldName, body);
    }

    public void addPart(String fieldName, File file) {
        mRequest.addPart(fieldName, file);
    }

    @Override
    public void request() {
        if (!NetworkUtils.isOnline()) {
            getListener().onErrorResponse(new NotOnlineError());
            return;
        }
        // Applies the headers collected through addHeaders and the base retry policy, which is a
        // 120 s timeout and no retries. The cast back works because addRequestParams returns the
        // same object it was given.
        mRequest = (APBMultipartRequest) addRequestParams(mRequest);
        mRequest.buildMultipartEntity();
        APBLibApp.getInstance().addToRequestQueue(mRequest);
    }

    @Override
    public void setResponseListener(BaseVolleyResponseListener listener) {
        if (mRequest != null) {
            mRequest.setResponseListener(listener);
        }
    }
}
