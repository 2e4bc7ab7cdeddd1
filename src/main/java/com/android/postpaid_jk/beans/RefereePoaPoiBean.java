/*
 * Describes one referee proof entry: its type, name, number, place of issue, issuing and expiry
 * dates, issuing authority and an image. All are held as Strings with plain accessors.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * Serializable so that a PersonalDetailsBean holding a list of these can be serialized along with
 * it. Every field is a String, so each one serializes directly.
 */
public class RefereePoaPoiBean implements Serializable {
    private String proofType;
    private String proofName;
    private String proofNumber;
    /**
     * Dates are stored as text with no parsing, so nothing here checks that expiryDate falls after
     * issuingDate.
     */
    private String expiryDate;

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getProofType() {
        return proofType;
    }

    public void setProofType(String proofType) {
        this.proofType = proofType;
    }

    public String getProofName() {
        return proofName;
    }

    public void setProofName(String proofName) {
        this.proofName = proofName;
    }

    public String getProofNumber() {
        return proofNumber;
    }

    public void setProofNumber(String proofNumber) {
        this.proofNumber = proofNumber;
    }

    public String getPlaceOfIssue() {
        return placeOfIssue;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    public String getIssuingDate() {
        return issuingDate;
    }

    public void setIssuingDate(String issuingDate) {
        this.issuingDate = issuingDate;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public String getProofImage() {
        return proofImage;
    }

    public void setProofImage(String proofImage) {
        this.proofImage = proofImage;
    }

    private String placeOfIssue;
    private String issuingDate;
    private String issueAuthority;
    /**
     * proofImage is a String like the other fields, and its encoding is whatever the caller
     * stores.
     */
    private String proofImage;
}
