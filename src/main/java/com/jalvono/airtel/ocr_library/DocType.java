package com.jalvono.airtel.ocr_library;

/**
 * The side of an identity document sent for OCR; its name goes to the server as the document type.
 */
public enum DocType {
    AADHAAR_FRONT,
    AADHAAR_BACK,
    VOTER_FRONT,
    VOTER_BACK;

    public String getDocType() {
        return name();
    }
}
