/*
 * Collects the inputs for parsing an identity document: the document type, an image type and a
 * device OCR result for the front and for the back, a QR scan XML string, lob and interactionId
 * values, and a ScannedAadhaarData object. It is a plain mutable holder. Fields start null, and
 * the setters store whatever they are given, including null, with no checks.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.model.DeviceOCRBean;

public class ParseAadhaarRequest {

    private String documentType;
    private String frontImageType;
    private String backImageType;
    /**
     * Front and back each have a type string and an OCR bean. The pairs are set independently, so
     * a request can carry data for only one side.
     */
    private DeviceOCRBean frontOCRData;
    private DeviceOCRBean backOCRData;
    private String qrScanXMLString;
    private String lob;
    private String interactionId;
    /**
     * Holds the reference passed to setScannedAadhaarData, not a copy, so later changes to that
     * object show through the getter.
     */
    private ScannedAadhaarData scannedAadhaarData;

    public String getBackImageType() {
        return backImageType;
    }

    public DeviceOCRBean getBackOCRData() {
        return backOCRData;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getFrontImageType() {
        return frontImageType;
    }

    public DeviceOCRBean getFrontOCRData() {
        return frontOCRData;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getLob() {
        return lob;
    }

    public String getQrScanXMLString() {
        return qrScanXMLString;
    }

    public ScannedAadhaarData getScannedAadhaarData() {
        return scannedAadhaarData;
    }

    public void setBackImageType(String backImageType) {
        this.backImageType = backImageType;
    }

    public void setBackOCRData(DeviceOCRBean backOCRData) {
        this.backOCRData = backOCRData;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFrontImageType(String frontImageType) {
        this.frontImageType = frontImageType;
    }

    public void setFrontOCRData(DeviceOCRBean frontOCRData) {
        this.frontOCRData = frontOCRData;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setQrScanXMLString(String qrScanXMLString) {
        this.qrScanXMLString = qrScanXMLString;
    }

    public void setScannedAadhaarData(ScannedAadhaarData scannedAadhaarData) {
        this.scannedAadhaarData = scannedAadhaarData;
    }
}
