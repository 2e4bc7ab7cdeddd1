/*
 * Pairs a document number with its DocType. Both are set once in the constructor and read through
 * getters, though the package-private fields can still be written within the package.
 */
package com.jalvono.airtel.ocr_library.model;

import com.jalvono.airtel.ocr_library.DocType;

/**
 * Class which houses document information
 */
public class DocInfo {

    String docNumber;
    DocType docType;

    public DocInfo(String docNumber, DocType docType) {
        this.docNumber = docNumber;
        this.docType = docType;
    }

    public DocType getDocType() {
        return docType;
    }

    public String getDocNumber() {
        return docNumber;
    }
}
