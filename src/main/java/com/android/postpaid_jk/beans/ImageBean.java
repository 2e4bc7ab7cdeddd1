/*
 * Holds one captured image as Serializable data: its bytes, file, document and image types,
 * interaction and transaction ids, and location.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.other.utils.AppUtils;

import java.io.File;
import java.io.Serializable;

public class ImageBean implements Serializable {

    private String docType;
    private File filePath;
    private String interactionId;
    private String imageType;
    /**
     * The setter and getter pass the same array reference, so any change to the array after
     * setting shows through getImageValue.
     */
    private byte[] imageValue;
    private String latitude;
    private String longitude;
    private String transactionId;

    public String getDocType() {
        return docType;
    }

    public File getFilePath() {
        return filePath;
    }

    public String getImageType() {
        return imageType;
    }

    public byte[] getImageValue() {
        return imageValue;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setFilePath(File filePath) {
        this.filePath = filePath;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setImageValue(byte[] imageValue) {
        this.imageValue = imageValue;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    /**
     * Parses the text with Double.parseDouble and stores the result of AppUtils.formatAmount on
     * that number, so a null argument throws NullPointerException and non-numeric text throws
     * NumberFormatException. For "28.6" the stored value is formatAmount(28.6), not the input
     * string.
     */
    public void setLatitude(String latitude) {
        this.latitude = AppUtils.formatAmount(Double.parseDouble(latitude));
    }

    /**
     * Uses the same parse and format as setLatitude and throws the same exceptions.
     */
    public void setLongitude(String longitude) {
        this.longitude = AppUtils.formatAmount(Double.parseDouble(longitude));
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
