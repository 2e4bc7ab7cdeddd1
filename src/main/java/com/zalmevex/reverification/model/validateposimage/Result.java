/*
 * Gson model for one image-check result holding three strings: a face-auth message, an image type
 * and a status. It has plain getters and setters and no checks, so any field may be null when the
 * JSON leaves it out.
 */
package com.zalmevex.reverification.model.validateposimage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("faceAuthMessage")
    @Expose
    private String faceAuthMessage;
    @SerializedName("imageType")
    @Expose
    private String imageType;
    @SerializedName("status")
    @Expose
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
