/*
 * In-app form of a retailer document, filled by RetDocDTOConvertor from RetDocDetailDTO. Adds
 * numeric status constants and isPending, which classifies a document from docStatusCode alone.
 * Also holds an expiryDate that the converter never sets, and every object field starts null.
 */
package com.zalmevex.apblib.retdocs.domain.model;

import java.time.LocalDateTime;
import java.util.List;

public class RetDocDetailModel {

    /**
     * Codes compared against docStatusCode; 0 is also the value an unset int field holds, so a
     * fresh model counts as not uploaded.
     */
    public static final int STATUS_NOTUPLOADED = 0;
    public static final int STATUS_EXPIRED = 1;
    public static final int STATUS_REJECTED = 2;
    public static final int STATUS_UNDERREVIEW = 3;
    public static final int STATUS_ACCEPTED = 4;

    private List<String> documentNames = null;

    public List<String> getDocumentNames() {
        return documentNames;
    }

    public void setDocumentNames(List<String> documentNames) {
        this.documentNames = documentNames;
    }

    private Integer maxNumber;

    public Integer getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(Integer maxNumber) {
        this.maxNumber = maxNumber;
    }

    /**
     * A primitive int, so it reads 0 (STATUS_NOTUPLOADED) until set.
     */
    private int docStatusCode;

    public int getDocStatusCode() {
        return docStatusCode;
    }

    public void setDocStatusCode(int docStatusCode) {
        this.docStatusCode = docStatusCode;
    }

    private String docType;

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    private String docLabel;

    public String getDocLabel() {
        return docLabel;
    }

    public void setDocLabel(String docLabel) {
        this.docLabel = docLabel;
    }

    private String documentURL;

    public String getDocumentURL() {
        return documentURL;
    }

    public void setDocumentURL(String documentURL) {
        this.documentURL = documentURL;
    }

    private Boolean mandatory;

    public Boolean getMandatory() {
        return mandatory;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * Holds the server's "docStatus" string. Nothing in this class links it to docStatusCode or to
     * status.
     */
    private String uploadStatus;

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Integer received from the server. No code here converts it into expiryDate.
     */
    private Integer expiryTime;

    public Integer getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Integer expiryTime) {
        this.expiryTime = expiryTime;
    }

    private Boolean rejectionStatus;

    public Boolean getRejectionStatus() {
        return rejectionStatus;
    }

    public void setRejectionStatus(Boolean rejectionStatus) {
        this.rejectionStatus = rejectionStatus;
    }

    private Boolean expiryStatus;

    public Boolean getExpiryStatus() {
        return expiryStatus;
    }

    public void setExpiryStatus(Boolean expiryStatus) {
        this.expiryStatus = expiryStatus;
    }

    private String lastUpdatedDt;

    public String getLastUpdatedDt() {
        return lastUpdatedDt;
    }

    public void setLastUpdatedDt(String lastUpdatedDt) {
        this.lastUpdatedDt = lastUpdatedDt;
    }

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private Integer skipsLeft;

    public Integer getSkipsLeft() {
        return skipsLeft;
    }

    public void setSkipsLeft(Integer skipsLeft) {
        this.skipsLeft = skipsLeft;
    }

    public Boolean getShouldBeShownAsMandatoryOnUI() {
        return shouldBeShownAsMandatoryOnUI;
    }

    public void setShouldBeShownAsMandatoryOnUI(Boolean shouldBeShownAsMandatoryOnUI) {
        this.shouldBeShownAsMandatoryOnUI = shouldBeShownAsMandatoryOnUI;
    }

    private Boolean shouldBeShownAsMandatoryOnUI;

    /**
     * Parsed date-time, separate from the raw lastUpdatedDt string and the integer expiryTime. On
     * Android, java.time needs API level 26 or library desugaring.
     */
    private LocalDateTime expiryDate;

    public LocalDateTime getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(LocalDateTime expiryDate) {
        this.expiryDate = expiryDate;
    }


    /**
     * Pending means any code other than under review (3) or accepted (4). For example, 0 (not
     * uploaded), 1 (expired) and 2 (rejected) all return true, and so does an unknown code such as
     * 7.
     */
    public boolean isPending() {
        int docStatusCode = getDocStatusCode();
        return !(docStatusCode == STATUS_UNDERREVIEW || docStatusCode == STATUS_ACCEPTED);
    }

}
