/*
 * Names the supported document sides; each constant's lowercase value serves as the upload URL
 * path segment and as the call identifier.
 */
package com.library.applicationcontroller.ocr;

public enum DocType {
    VOTER_FRONT("VOTER_FRONT".toLowerCase()),
    VOTER_BACK("VOTER_BACK".toLowerCase()),
    AADHAAR_FRONT("AADHAR_FRONT".toLowerCase()),
    AADHAAR_BACK("AADHAR_BACK".toLowerCase()),
    PAN("PAN".toLowerCase());

    private String docType;

    DocType(String docType) {
        this.docType = docType;
    }

    public String getDocType() {
        return docType;
    }
}
