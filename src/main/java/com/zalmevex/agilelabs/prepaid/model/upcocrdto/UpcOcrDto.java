/*
 * Mutable holder for values read from an image: a mobile number, a UPC code and a UPC generation
 * date, each paired with a score, a threshold and three flags, plus a scan type, a source app and
 * a free-form attribute map. Callers fill it through setters and read it back through getters.
 * Each method only stores or returns one field, and nothing in the class compares a score with its
 * threshold or links one field to another.
 */
package com.zalmevex.agilelabs.prepaid.model.upcocrdto;

import java.util.HashMap;

/**
 * This class holds the data for extracting UPC related details from image.
 *
 */
public class UpcOcrDto {

    /**
     * All five strings stay null until their setters run, and no setter checks for null, empty
     * text or format.
     */
    private String mobileNumber, scanType, upcCode, upcGenDate, sourceApp;
    /**
     * Scores start at 0.0 and take any double, including negatives or NaN, because the setters
     * store whatever they are given.
     */
    private double mobileNumberScore, upcCodeScore, upcGenDateScore;
    /**
     * Each threshold starts at 1.0, so an object whose thresholds are never set reports 1.0 for
     * all three fields.
     */
    private double mobileNumberThreshold = 1.0, upcCodeThreshold = 1.0, upcGenDateThreshold = 1.0;
    /**
     * Each field group repeats this triple: the QrScan flag starts false, while the Edited and
     * Editable flags start true.
     */
    private boolean mobileNumberQrScan, mobileNumberEdited = true, mobileNumberEditable = true;
    private boolean upcCodeQrScan, upcCodeEdited = true, upcCodeEditable = true;

    private boolean upcGenDateQrScan, upcGenDateEdited = true, upcGenDateEditable = true;
    /**
     * Null until setAdditionalAttributes runs; the getter returns the same map instance, so a
     * caller that changes the returned map changes this object's contents too.
     */
    private HashMap<String, Object> additionalAttributes;


    public HashMap<String, Object> getAdditionalAttributes() {
        return additionalAttributes;
    }

    public void setAdditionalAttributes(HashMap<String, Object> additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public String getUpcGenDate() {
        return upcGenDate;
    }

    public void setUpcGenDate(String upcGenDate) {
        this.upcGenDate = upcGenDate;
    }

    public String getSourceApp() {
        return sourceApp;
    }

    public void setSourceApp(String sourceApp) {
        this.sourceApp = sourceApp;
    }

    public double getMobileNumberScore() {
        return mobileNumberScore;
    }

    public void setMobileNumberScore(double mobileNumberScore) {
        this.mobileNumberScore = mobileNumberScore;
    }

    public double getUpcCodeScore() {
        return upcCodeScore;
    }

    public void setUpcCodeScore(double upcCodeScore) {
        this.upcCodeScore = upcCodeScore;
    }

    public double getUpcGenDateScore() {
        return upcGenDateScore;
    }

    public void setUpcGenDateScore(double upcGenDateScore) {
        this.upcGenDateScore = upcGenDateScore;
    }

    public double getMobileNumberThreshold() {
        return mobileNumberThreshold;
    }

    public void setMobileNumberThreshold(double mobileNumberThreshold) {
        this.mobileNumberThreshold = mobileNumberThreshold;
    }

    public double getUpcCodeThreshold() {
        return upcCodeThreshold;
    }

    public void setUpcCodeThreshold(double upcCodeThreshold) {
        this.upcCodeThreshold = upcCodeThreshold;
    }

    public double getUpcGenDateThreshold() {
        return upcGenDateThreshold;
    }

    public void setUpcGenDateThreshold(double upcGenDateThreshold) {
        this.upcGenDateThreshold = upcGenDateThreshold;
    }

    public boolean isMobileNumberQrScan() {
        return mobileNumberQrScan;
    }

    public void setMobileNumberQrScan(boolean mobileNumberQrScan) {
        this.mobileNumberQrScan = mobileNumberQrScan;
    }

    /**
     * Because this defaults to true, a caller that never sets it cannot tell an untouched value
     * from an edited one.
     */
    public boolean isMobileNumberEdited() {
        return mobileNumberEdited;
    }

    public void setMobileNumberEdited(boolean mobileNumberEdited) {
        this.mobileNumberEdited = mobileNumberEdited;
    }

    public boolean isMobileNumberEditable() {
        return mobileNumberEditable;
    }

    public void setMobileNumberEditable(boolean mobileNumberEditable) {
        this.mobileNumberEditable = mobileNumberEditable;
    }

    public boolean isUpcCodeQrScan() {
        return upcCodeQrScan;
    }

    public void setUpcCodeQrScan(boolean upcCodeQrScan) {
        this.upcCodeQrScan = upcCodeQrScan;
    }

    public boolean isUpcCodeEdited() {
        return upcCodeEdited;
    }

    public void setUpcCodeEdited(boolean upcCodeEdited) {
        this.upcCodeEdited = upcCodeEdited;
    }

    public boolean isUpcCodeEditable() {
        return upcCodeEditable;
    }

    public void setUpcCodeEditable(boolean upcCodeEditable) {
        this.upcCodeEditable = upcCodeEditable;
    }

    public boolean isUpcGenDateQrScan() {
        return upcGenDateQrScan;
    }

    public void setUpcGenDateQrScan(boolean upcGenDateQrScan) {
        this.upcGenDateQrScan = upcGenDateQrScan;
    }

    public boolean isUpcGenDateEdited() {
        return upcGenDateEdited;
    }

    public void setUpcGenDateEdited(boolean upcGenDateEdited) {
        this.upcGenDateEdited = upcGenDateEdited;
    }

    public boolean isUpcGenDateEditable() {
        return upcGenDateEditable;
    }

    public void setUpcGenDateEditable(boolean upcGenDateEditable) {
        this.upcGenDateEditable = upcGenDateEditable;
    }

}
