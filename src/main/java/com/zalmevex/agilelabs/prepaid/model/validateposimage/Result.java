/*
 * Gson model of one image check result: three strings read from the faceAuthMessage, imageType and
 * status keys. Each stays null when its key is absent, and the setters store values unchanged.
 */
package com.zalmevex.agilelabs.prepaid.model.validateposimage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("faceAuthMessage")
    private String faceAuthMessage;
    @Expose
    @SerializedName("imageType")
    private String imageType;
    @Expose
    @SerializedName("status")
    private String status;

    public String getFaceAuthMessage() {
        return faceAuthMessage;
    }

    public String getImageType() {
        return imageType;
    }

    public String getStatus() {
        return status;
    }

    public void setFaceAuthMessage(String faceAuthMessage) {
        this.faceAuthMessage = faceAuthMessage;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
