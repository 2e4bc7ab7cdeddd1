/*
 * Turns call arguments plus this manager's timeout and encryption settings into a request
 * description, then hands it to an async task that runs it. The send methods fill a ServiceVO and
 * execute a RetrofitTnCWrapper for the T&C fetch, or a RetrofitWrapper otherwise; getRequest and
 * postRequest fill a ServiceRequestInfo and execute FetchDataFromServer. Settings are read when
 * each request is built, so a setter changes only requests made after it.
 */
package com.library.applicationcontroller.network;

import com.library.applicationcontroller.network.asyncTask.FetchDataFromServer;
import com.library.applicationcontroller.network.bean.IProcessResponse;
import com.library.applicationcontroller.network.bean.IWebServiceResponseVO;
import com.library.applicationcontroller.network.retrofit.RetrofitTnCWrapper;
import com.library.applicationcontroller.network.retrofit.RetrofitWrapper;

import java.util.HashMap;

/**
 * Entry point of the request layer: the send methods go through Retrofit and report to an
 * ILibServiceListener, getRequest and postRequest go through HttpURLConnection and report to an
 * OnwebServiceListener.
 */
public class WebServicesManager {

    /**
     * Both timeouts are in seconds. The Retrofit path gets them unchanged; the connection path
     * takes the connect value converted to milliseconds.
     */
    private int connectTimeout = 60;
    private int readTimeout = 60;
    /**
     * Passed as the encryption flag on the Retrofit path and as the hash-from-response flag on the
     * connection path.
     */
    private boolean encryptionEnabled;

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setEncryptionEnabled(boolean encryptionEnabled) {
        this.encryptionEnabled = encryptionEnabled;
    }

    /** Fetches a T&C file into an object of the given class. */
    public void sendGetRequest(ILibServiceListener listener, String url, Class<?> responseClass) {
        // The T&C fetch sends no headers, params, body or processor; only the URL and response
        // class vary.
        new RetrofitTnCWrapper(listener).execute(serviceVO(url, WebServiceConnector.MethodType.GET, null, null, null, null, responseClass));
    }

    public void sendGetRequest(ILibServiceListener listener, String url, HashMap<String, String> headers,
                               HashMap<String, String> params, IProcessResponse processor, Class<?> responseClass) {
        new RetrofitWrapper(listener).execute(serviceVO(url, WebServiceConnector.MethodType.GET, headers, params, null, processor, responseClass));
    }

    public void sendPostRequest(ILibServiceListener listener, String url, HashMap<String, String> headers, String body,
                                IProcessResponse processor, Class<?> responseClass, String plainBody) {
        // A POST sends its body string here with params left null; sendPostParamsRequest does the
        // opposite.
        new RetrofitWrapper(listener).execute(serviceVO(url, WebServiceConnector.MethodType.POST, headers, null, body, processor, responseClass));
    }

    public void sendPostParamsRequest(ILibServiceListener listener, String url, HashMap<String, String> headers,
                                      HashMap<String, String> params, IProcessResponse processor, Class<?> responseClass) {
        new RetrofitWrapper(listener).execute(serviceVO(url, WebServiceConnector.MethodType.POST, headers, params, null, processor, responseClass));
    }

    public void getRequest(OnwebServiceListener listener, String url, HashMap<String, String> headers,
                           Class<?> responseClass, IWebServiceResponseVO processor) {
        // GET on the connection path never carries a body.
        new FetchDataFromServer(listener).execute(requestInfo(url, WebServiceConnector.MethodType.GET, null, headers, responseClass, processor));
    }

    public void postRequest(OnwebServiceListener listener, String url, String body, HashMap<String, String> headers,
                            Class<?> responseClass, IWebServiceResponseVO processor, String plainBody) {
        new FetchDataFromServer(listener).execute(requestInfo(url, WebServiceConnector.MethodType.POST, body, headers, responseClass, processor));
    }

    private ServiceVO serviceVO(String url, WebServiceConnector.MethodType method, HashMap<String, String> headers,
                                HashMap<String, String> params, String body, IProcessResponse processor, Class<?> responseClass) {
        ServiceVO serviceVO = new ServiceVO();
        serviceVO.setUrl(url);
        serviceVO.setMethod(method);
        // Null headers become an empty map on this path; params, body and processor may stay null.
        serviceVO.setHeaders(headers == null ? new HashMap<>() : headers);
        serviceVO.setParams(params);
        serviceVO.setBody(body);
        serviceVO.setResponseProcessor(processor);
        serviceVO.setResponseClass(responseClass);
        // The current settings are copied into the value object, so changing them later does not
        // alter a request already built.
        serviceVO.setConnectTimeout(connectTimeout);
        serviceVO.setReadTimeout(readTimeout);
        serviceVO.setEncryptionEnabled(encryptionEnabled);
        return serviceVO;
    }

    private ServiceRequestInfo requestInfo(String url, WebServiceConnector.MethodType method, String body,
                                           HashMap<String, String> headers, Class<?> responseClass, IWebServiceResponseVO processor) {
        ServiceRequestInfo info = new ServiceRequestInfo();
        info.setUrl(url);
        info.setMethodType(method);
        info.setBody(body);
        info.setHeaders(headers);
        info.setResponseClass(responseClass);
        info.setResponseProcessor(processor);
        // Example: the default 60 seconds gives 60000 ms. The setters do not check their input, so
        // zero or negative values pass straight through.
        info.setTimeout(connectTimeout * 1000);
        info.setHashFromResponse(encryptionEnabled);
        return info;
    }
}
