/*
 * Generic envelope Gson fills from a service reply, with the typed payload in data and the outcome
 * in meta, errorDetails and errors. Helper getters reduce these to one verdict: isSuccessful needs
 * a meta status of 0. getErrorMessage, getMetaCode and getMetaStatus fall back to null, an empty
 * string and -1 when parts are missing. Only authstatus, digest and headers have setters, so the
 * other fields come only from deserialization.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class CommonResponseDTO<T> {

    @SerializedName("Authstatus")
    private int authstatus;
    @SerializedName("data")
    private T data;
    @SerializedName("digest")
    private String digest;
    @SerializedName("errorDetails")
    private ErrorDetailsDTO errorDetails;
    @SerializedName("errors")
    private ArrayList<ErrorItems> errorItems;
    @SerializedName("headers")
    private Map<String, String> headers;
    @SerializedName("meta")
    private MetaResponseDTO meta;

    public int getAuthstatus() {
        return authstatus;
    }

    public T getData() {
        return data;
    }

    public String getDigest() {
        return digest;
    }

    public ErrorDetailsDTO getErrorDetails() {
        return errorDetails;
    }

    public ArrayList<ErrorItems> getErrorItems() {
        return errorItems;
    }

    /**
     * Prefers errorDetails over meta. When errorDetails is present, its messageText is returned
     * even if that is null and meta has a description. Returns null when both are absent.
     */
    public String getErrorMessage() {

        if (errorDetails != null) {
            return errorDetails.getMessageText();
        } else if (meta != null) {
            return meta.getDescription();
        }

        return null;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public MetaResponseDTO getMeta() {
        return meta;
    }

    public String getMetaCode() {

        if (meta != null) {
            return meta.getCode();
        }
        return "";
    }

    /**
     * Returns -1 when meta or its status is missing, so -1 stands for no status, while 0 means
     * success, as in isSuccessful.
     */
    public int getMetaStatus() {
        if (meta != null && meta.getStatus() != null) {
            return meta.getStatus();
        }
        return -1;
    }

    /**
     * A true isSuccessful guarantees meta is non-null, so the description is read without a null
     * check.
     */
    public String getSuccessMessage() {
        if (isSuccessful()) {
            return meta.getDescription();
        }
        return null;
    }

    public boolean isSuccessful() {
        if (meta != null && meta.getStatus() != null && meta.getStatus() == 0) {
            return true;
        }

        return false;
    }

    public void setAuthstatus(int authstatus) {
        this.authstatus = authstatus;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Leaves out authstatus, digest and headers.
     */
    @Override
    public String toString() {
        return "CommonResponseDTO{" +
                "meta=" + meta +
                ", data=" + data +
                ", errorDetails=" + errorDetails +
                ", errors=" + errorItems +
                '}';
    }
}
