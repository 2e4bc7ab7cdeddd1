/*
 * Pairs a document type with the path of its image for one queued upload.
 */
package com.library.applicationcontroller.ocr.model;

import com.library.applicationcontroller.ocr.DocType;

public class DocInfo {

    DocType docType;
    String filePath;

    public DocType getDocType() {
        return docType;
    }

    public String getFilePath() {
        return filePath;
    }
}
