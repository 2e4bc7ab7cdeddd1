/*
 * Volley request that sends a stored string body and params from a service object. On reply it
 * lets that object's response processor parse the body, then delivers the object's response to the
 * listener.
 */
package com.library.applicationcontroller.network.volleyTask;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.library.applicationcontroller.network.ServiceVO;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class RetailerRequest<T> extends Request<T> {

    private ServiceVO serviceVO;
    private Response.Listener listener;

    String requestBody;

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }


    @Override
    public byte[] getBody() {
        if (requestBody == null) {
            return null;
        } else {
            // Encodes with the platform default charset.
            return requestBody.getBytes();
        }

    }

    @Override
    protected Map getParams() {
        return serviceVO.getParams();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        String jsonString = null;
        try {

            // Decodes with the charset from the Content-Type header, which Volley's parser
            // defaults to ISO-8859-1 when none is given.
            jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // hand the raw body to the service's parser, which fills in the response object
            serviceVO.getResponseProcessor().processResponse(jsonString, serviceVO);

            // Set only after the processor returns without throwing, so a failed parse leaves the
            // flag untouched.
            serviceVO.setSuccess(true);


            return Response.success(
                    serviceVO.getResponseObject(),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }

    protected RetailerRequest() {
        super(null, null);
    }
}
