/*
 * Mutable holder for one request and its result. The caller sets url, method, headers, params or
 * body, the two timeouts, encryption and how the reply is handled. The same object later carries
 * back the status code, success flag, error message or exception, response object and response
 * headers. Getters return the stored references, so maps set here stay shared with their owner.
 */
package com.library.applicationcontroller.network;

import com.library.applicationcontroller.network.bean.IProcessResponse;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * One request of the Retrofit wrappers and its outcome: what to send, how the reply is processed,
 * and the status, response object or error that the listener receives.
 */
public class ServiceVO {
    private String url;
    private WebServiceConnector.MethodType method;
    private HashMap<String, String> headers;
    private HashMap<String, String> params;
    private String body;
    /**
     * A reflective Type, so a generic type can be named as well as a plain class.
     */
    private Type responseClass;
    private IProcessResponse responseProcessor;
    /**
     * Separate connect and read timeouts, where ServiceRequestInfo has one timeout; each reads 0
     * until set.
     */
    private int connectTimeout;
    private int readTimeout;
    /**
     * False unless set, like every boolean flag here.
     */
    private boolean encryptionEnabled;
    /**
     * Outcome fields, all empty or zero until the request has been processed.
     */
    private int statusCode;
    private boolean success;
    private String errorMessage;
    private Throwable exception;
    /**
     * Typed Object, so callers must cast it to whatever type they expect.
     */
    private Object responseObject;
    /**
     * Typed as String to String, unlike the raw map in ServiceRequestInfo, so reads need no cast.
     */
    private HashMap<String, String> responseHeaders;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public WebServiceConnector.MethodType getMethod() { return method; }
    public void setMethod(WebServiceConnector.MethodType method) { this.method = method; }
    public HashMap<String, String> getHeaders() { return headers; }
    public void setHeaders(HashMap<String, String> headers) { this.headers = headers; }
    public HashMap<String, String> getParams() { return params; }
    public void setParams(HashMap<String, String> params) { this.params = params; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public Type getResponseClass() { return responseClass; }
    public void setResponseClass(Type responseClass) { this.responseClass = responseClass; }
    public IProcessResponse getResponseProcessor() { return responseProcessor; }
    public void setResponseProcessor(IProcessResponse responseProcessor) { this.responseProcessor = responseProcessor; }
    public int getConnectTimeout() { return connectTimeout; }
    public void setConnectTimeout(int connectTimeout) { this.connectTimeout = connectTimeout; }
    public int getReadTimeout() { return readTimeout; }
    public void setReadTimeout(int readTimeout) { this.readTimeout = readTimeout; }
    public boolean isEncryptionEnabled() { return encryptionEnabled; }
    public void setEncryptionEnabled(boolean encryptionEnabled) { this.encryptionEnabled = encryptionEnabled; }
    public int getStatusCode() { return statusCode; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    public Throwable getException() { return exception; }
    public void setException(Throwable exception) { this.exception = exception; }
    public Object getResponseObject() { return responseObject; }
    public void setResponseObject(Object responseObject) { this.responseObject = responseObject; }
    public HashMap<String, String> getResponseHeaders() { return responseHeaders; }
    public void setResponseHeaders(HashMap<String, String> responseHeaders) { this.responseHeaders = responseHeaders; }
}
