package com.android.postpaid_jk.customForm.customerKycDetailsForm;

import java.io.Serializable;

/**
 * A proof document (POI or POA) of the CAF: its type, name and number and the names of its front and back images.
 */
public class ProofDocumentData implements Serializable {

    private String proofType;
    private String proofName;
    private String proofNumber;
    private String frontImageName;
    private String backImageName;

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

    /** The proof's type name, as the type list shows it. */
    public String getProofTypeName() {
        return proofName;
    }

    /** The proof's type name, as the master list names it. */
    public String getDocumentType() {
        return proofName;
    }

    public String getProofNumber() {
        return proofNumber;
    }

    public void setProofNumber(String proofNumber) {
        this.proofNumber = proofNumber;
    }

    public String getFrontImageName() {
        return frontImageName;
    }

    public void setFrontImageName(String frontImageName) {
        this.frontImageName = frontImageName;
    }

    public String getBackImageName() {
        return backImageName;
    }

    public void setBackImageName(String backImageName) {
        this.backImageName = backImageName;
    }
}
