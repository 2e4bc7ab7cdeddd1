/*
 * Holds a response string with its hash code and signature strings plus a header map, through
 * plain getters and setters that store and return each value exactly as given, with no checks or
 * conversion.
 */
package com.library.applicationcontroller.network.bean;

import java.util.HashMap;

public class BaseResponseVO {
    private String response;
    private String hashcode;
    private String signature;
    /**
     * Protected so subclasses can read and write it directly; set_headers keeps the caller's map
     * itself, so later changes to that map show through here.
     */
    protected HashMap<String, String> _headers;

    public String getHashcode() {
        return this.hashcode;
    }

    public String getResponse() {
        return this.response;
    }

    public String getSignature() {
        return signature;
    }

    public HashMap<String, String> get_headers() {
        return _headers;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void set_headers(HashMap<String, String> _headers) {
        this._headers = _headers;
    }
}
