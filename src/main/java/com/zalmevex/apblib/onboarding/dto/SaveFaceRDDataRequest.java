/*
 * Gson-mapped request of twelve fields. Eleven are strings: the call type, circle, document type,
 * two mobile numbers, an error code and text, and four timing values. The twelfth is a nested
 * FaceRDMetaRequest. There is no logic; callers fill the fields through the setters, and Gson
 * reads them by their serialized names.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor, the implicit one leaves every field null.
 */
public class SaveFaceRDDataRequest {
    @SerializedName("callType") private String callType;
    @SerializedName("circle") private String circle;
    /**
     * Timing values are kept as strings, so no unit or number format is checked here. This applies
     * to clientComputationTime, networkLatencyTime, serverComputationTime and
     * totalDurationInAUAApp.
     */
    @SerializedName("clientComputationTime") private String clientComputationTime;
    @SerializedName("docType") private String docType;
    @SerializedName("errorCode") private String errorCode;
    @SerializedName("errorInfo") private String errorInfo;
    /**
     * The JSON key metaRequestDTO differs from the field name. Renaming the field leaves the wire
     * format unchanged, but editing the annotation changes it.
     */
    @SerializedName("metaRequestDTO") private FaceRDMetaRequest metaRequest;
    /**
     * mobileNo and operatorMobileNo are separate values, both plain strings with no format check.
     */
    @SerializedName("mobileNo") private String mobileNo;
    @SerializedName("networkLatencyTime") private String networkLatencyTime;
    @SerializedName("operatorMobileNo") private String operatorMobileNo;
    @SerializedName("serverComputationTime") private String serverComputationTime;
    @SerializedName("totalDurationInAUAApp") private String totalDurationInAUAApp;

    public String getCallType() {
        return callType;
    }

    public String getCircle() {
        return circle;
    }

    public String getClientComputationTime() {
        return clientComputationTime;
    }

    public String getDocType() {
        return docType;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public FaceRDMetaRequest getMetaRequest() {
        return metaRequest;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNetworkLatencyTime() {
        return networkLatencyTime;
    }

    public String getOperatorMobileNo() {
        return operatorMobileNo;
    }

    public String getServerComputationTime() {
        return serverComputationTime;
    }

    public String getTotalDurationInAUAApp() {
        return totalDurationInAUAApp;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setClientComputationTime(String clientComputationTime) {
        this.clientComputationTime = clientComputationTime;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Stores the given object itself, so later changes to it appear in this request.
     */
    public void setMetaRequest(FaceRDMetaRequest metaRequest) {
        this.metaRequest = metaRequest;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNetworkLatencyTime(String networkLatencyTime) {
        this.networkLatencyTime = networkLatencyTime;
    }

    public void setOperatorMobileNo(String operatorMobileNo) {
        this.operatorMobileNo = operatorMobileNo;
    }

    public void setServerComputationTime(String serverComputationTime) {
        this.serverComputationTime = serverComputationTime;
    }

    public void setTotalDurationInAUAApp(String totalDurationInAUAApp) {
        this.totalDurationInAUAApp = totalDurationInAUAApp;
    }


}
