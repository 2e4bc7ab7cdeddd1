/*
 * Serializable record of one proof document: its type, name and number, issue and expiry dates,
 * place and authority of issue, and an image. Every field is a String with no parsing or
 * validation, so date formats and the image encoding are whatever the caller stores.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import java.io.Serializable;

public class PoaPoiBean implements Serializable {


	/**
	 * Java serialization compares this value, so changing it breaks reading instances serialized
	 * under the old value, including those inside a NonAadhaarBean list.
	 */
	private static final long serialVersionUID = 1L;

	private String expiryDate;

    private String issueAuthority;

    private String issuingDate;

    private String placeOfIssue;

    /**
     * Held as text rather than bytes, so the image must be carried in a string form the caller
     * chooses.
     */
    private String proofImage;

    private String proofName;

    private String proofNumber;

    private String proofType;

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public String getIssuingDate() {
        return issuingDate;
    }

    public String getPlaceOfIssue() {
        return placeOfIssue;
    }

    public String getProofImage() {
        return proofImage;
    }

    public String getProofName() {
        return proofName;
    }

    public String getProofNumber() {
        return proofNumber;
    }

    public String getProofType() {
        return proofType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public void setIssuingDate(String issuingDate) {
        this.issuingDate = issuingDate;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    public void setProofImage(String proofImage) {
        this.proofImage = proofImage;
    }

    public void setProofName(String proofName) {
        this.proofName = proofName;
    }

    public void setProofNumber(String proofNumber) {
        this.proofNumber = proofNumber;
    }

    public void setProofType(String proofType) {
        this.proofType = proofType;
    }
}
