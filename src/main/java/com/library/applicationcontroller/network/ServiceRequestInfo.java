/*
 * Plain mutable holder for one request. The caller fills the send-side fields, and the processing
 * side writes the response headers, hash, success flag, error and parsed response back onto the
 * same object. Nothing here validates or copies anything. Each getter returns the stored
 * reference, so maps passed in stay shared with whoever passed them.
 */
package com.library.applicationcontroller.network;

import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.library.applicationcontroller.network.bean.IWebServiceResponseVO;
import com.library.applicationcontroller.network.bean.NotHttpOkEvent;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * One request of FetchDataFromServer and its outcome: what to send, how the reply is processed,
 * and the response or error that the listener receives.
 */
public class ServiceRequestInfo {
    /**
     * Request side: where and how to send, the headers and params maps, and the timeout.
     */
    private String url;
    private String body;
    private HashMap<String, String> params;
    private HashMap<String, String> headers;
    private WebServiceConnector.MethodType methodType;
    private int timeout;
    /**
     * A java.lang.reflect.Type rather than a Class, so a parameterized type can be given as well
     * as a plain class.
     */
    private Type responseClass;
    private IWebServiceResponseVO responseProcessor;
    /**
     * hashFromResponse, signature and hashcode go with the check on the reply. hashcode is written
     * through setResponseHash and read through getHashcode; the setter and getter names differ.
     */
    private boolean hashFromResponse;
    private String signature;
    /**
     * A raw HashMap, unlike the typed request maps, so reads give Object values and need casts.
     */
    private HashMap responseHeaders;
    private String hashcode;
    private String sessionData;
    private NotHttpOkEvent notHttpOkEvent;
    /**
     * Outcome side: success, errorCode and errorMessage for a failure, or response for the parsed
     * BaseResponseVO. The primitives read false and 0 until set.
     */
    private boolean success;
    private int errorCode;
    private String errorMessage;
    private BaseResponseVO response;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public HashMap<String, String> getParams() { return params; }
    public void setParams(HashMap<String, String> params) { this.params = params; }
    public HashMap<String, String> getHeaders() { return headers; }
    public void setHeaders(HashMap<String, String> headers) { this.headers = headers; }
    public WebServiceConnector.MethodType getMethodType() { return methodType; }
    public void setMethodType(WebServiceConnector.MethodType methodType) { this.methodType = methodType; }
    public int getTimeout() { return timeout; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public Type getResponseClass() { return responseClass; }
    public void setResponseClass(Type responseClass) { this.responseClass = responseClass; }
    public IWebServiceResponseVO getResponseProcessor() { return responseProcessor; }
    public void setResponseProcessor(IWebServiceResponseVO responseProcessor) { this.responseProcessor = responseProcessor; }
    public boolean isHashFromResponse() { return hashFromResponse; }
    public void setHashFromResponse(boolean hashFromResponse) { this.hashFromResponse = hashFromResponse; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public HashMap getResponseHeaders() { return responseHeaders; }
    public void setResponseHeaders(HashMap responseHeaders) { this.responseHeaders = responseHeaders; }
    public String getHashcode() { return hashcode; }
    /**
     * Stores into hashcode; this is the only setter for that field.
     */
    public void setResponseHash(String hashcode) { this.hashcode = hashcode; }
    public void setSessionData(String sessionData) { this.sessionData = sessionData; }
    public NotHttpOkEvent getNotHttpOkEvent() { return notHttpOkEvent; }
    public void setNotHttpOkEvent(NotHttpOkEvent notHttpOkEvent) { this.notHttpOkEvent = notHttpOkEvent; }
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    public BaseResponseVO getResponse() { return response; }
    public void setResponse(BaseResponseVO response) { this.response = response; }
}
