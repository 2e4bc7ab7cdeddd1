/*
 * Holds the two identifiers of a service-request response, requestId and requestNumber, read from
 * same-named JSON keys and null when those keys are absent.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceRequestResponce implements Serializable {

    @SerializedName("requestId")
    private  String requestId;

    @SerializedName("requestNumber")
    private  String requestNumber;

    public String getRequestId() {
        return requestId;
    }

    public String getRequestNumber() {
        return requestNumber;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestNumber(String requestNumber) {
        this.requestNumber = requestNumber;
    }
}
