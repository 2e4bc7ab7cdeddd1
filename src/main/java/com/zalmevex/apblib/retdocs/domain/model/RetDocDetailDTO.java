/*
 * Gson-mapped description of one retailer document as the server returns it: names, a maximum
 * number, status code and texts, label, URL, flags and expiry data. Every field except
 * docStatusCode is an object type, so a key missing from the JSON leaves it null. docStatusCode is
 * a primitive int and defaults to 0.
 */
package com.zalmevex.apblib.retdocs.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetDocDetailDTO {

    /**
     * Starts null and stays null when the key is absent, so callers iterating it must check first.
     */
    @SerializedName("documentNames")
    private List<String> documentNames = null;

    public List<String> getDocumentNames() {
        return documentNames;
    }

    public void setDocumentNames(List<String> documentNames) {
        this.documentNames = documentNames;
    }

    /**
     * Boxed Integer; a missing key gives null, and unboxing that throws.
     */
    @SerializedName("maxNumber")
    private Integer maxNumber;

    public Integer getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(Integer maxNumber) {
        this.maxNumber = maxNumber;
    }

    /**
     * A missing key reads as 0, which RetDocDetailModel treats as STATUS_NOTUPLOADED.
     */
    @SerializedName("docStatusCode")
    private int docStatusCode;

    public int getDocStatusCode() {
        return docStatusCode;
    }

    public void setDocStatusCode(int docStatusCode) {
        this.docStatusCode = docStatusCode;
    }

    @SerializedName("docType")
    private String docType;

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    @SerializedName("docLabel")
    private String docLabel;

    public String getDocLabel() {
        return docLabel;
    }

    public void setDocLabel(String docLabel) {
        this.docLabel = docLabel;
    }

    @SerializedName("documentURL")
    private String documentURL;

    public String getDocumentURL() {
        return documentURL;
    }

    public void setDocumentURL(String documentURL) {
        this.documentURL = documentURL;
    }

    @SerializedName("mandatory")
    private Boolean mandatory;

    public Boolean getMandatory() {
        return mandatory;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * The JSON key "docStatus" differs from the Java name uploadStatus. The field can be renamed
     * while the annotation stays, but changing the key string breaks parsing.
     */
    @SerializedName("docStatus")
    private String uploadStatus;

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    @SerializedName("info")
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @SerializedName("expiryTime")
    private Integer expiryTime;

    public Integer getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Integer expiryTime) {
        this.expiryTime = expiryTime;
    }

    /**
     * Boxed Boolean, so null (key absent) is distinct from false.
     */
    @SerializedName("rejectionStatus")
    private Boolean rejectionStatus;

    public Boolean getRejectionStatus() {
        return rejectionStatus;
    }

    public void setRejectionStatus(Boolean rejectionStatus) {
        this.rejectionStatus = rejectionStatus;
    }

    /**
     * Null when the key is absent, as for rejectionStatus.
     */
    @SerializedName("expiryStatus")
    private Boolean expiryStatus;

    public Boolean getExpiryStatus() {
        return expiryStatus;
    }

    public void setExpiryStatus(Boolean expiryStatus) {
        this.expiryStatus = expiryStatus;
    }

    /**
     * Kept as the raw string; no date parsing happens in this class.
     */
    @SerializedName("lastUpdatedDt")
    private String lastUpdatedDt;

    public String getLastUpdatedDt() {
        return lastUpdatedDt;
    }

    public void setLastUpdatedDt(String lastUpdatedDt) {
        this.lastUpdatedDt = lastUpdatedDt;
    }

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Remaining skips for this document; null when absent.
     */
    @SerializedName("skipsLeft")
    private Integer skipsLeft;

    public Integer getSkipsLeft() {
        return skipsLeft;
    }

    public void setSkipsLeft(Integer skipsLeft) {
        this.skipsLeft = skipsLeft;
    }

    /**
     * Separate from mandatory; the two flags are read independently and nothing here relates them.
     */
    @SerializedName("shouldBeShownAsMandatoryOnUI")
    private Boolean shouldBeShownAsMandatoryOnUI;

    public Boolean getShouldBeShownAsMandatoryOnUI() {
        return shouldBeShownAsMandatoryOnUI;
    }

    public void setShouldBeShownAsMandatoryOnUI(Boolean shouldBeShownAsMandatoryOnUI) {
        this.shouldBeShownAsMandatoryOnUI = shouldBeShownAsMandatoryOnUI;
    }


}
