/*
 * Holds one image-match outcome as three Strings: the image type, a status and a face-auth
 * message. No fixed set of values is enforced here, so callers must compare the status text
 * themselves.
 */
package com.android.postpaid_jk.beans;

public class ImageMatchResult {

    private String faceAuthMessage;
    private String imageType;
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
