/*
 * Request body that Gson writes with the keys circle_id, customer_id and source, built through one
 * of two constructors.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionRequest {
    @SerializedName("circle_id")
    @Expose
    private String circleCode;

    @SerializedName("customer_id")
    @Expose
    private String customerId;

    @SerializedName("source")
    @Expose
    private String source;

    /**
     * Leaves source null, and Gson drops null fields unless serializeNulls is set, so the body
     * then carries only the two identifiers. Both parameters are Strings, with customer id first,
     * so swapping them still compiles.
     */
    public CommissionRequest(String customerId, String circleCode) {
        this.customerId = customerId;
        this.circleCode = circleCode;
    }

    public CommissionRequest(String customerId, String circleCode, String source) {
        this.customerId = customerId;
        this.circleCode = circleCode;
        this.source = source;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getSource() {
        return source;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
