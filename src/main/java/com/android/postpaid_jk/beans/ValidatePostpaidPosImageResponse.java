/*
 * Models a point-of-sale image validation reply: Gson maps the JSON "result" object into the inner
 * Result, whose strings report the image type, a face authentication message and a status.
 */
package com.android.postpaid_jk.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidatePostpaidPosImageResponse extends BaseResponseBean {
    private Status status;

    /**
     * Non-static inner class, so each Result instance is tied to an enclosing response object.
     */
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

        public String getFaceAuthMessage () { return this.faceAuthMessage; }

        public String getImageType () { return this.imageType; }

        public String getStatus () { return this.status; }

        public void setFaceAuthMessage (String faceAuthMessage) { this.faceAuthMessage = faceAuthMessage; }

        public void setImageType (String imageType) { this.imageType = imageType; }

        public void setStatus (String status) { this.status = status; }
    }

    /**
     * Filled from the JSON key "result"; stays null when that key is absent.
     */
    @Expose
    @SerializedName("result")
    public Result result;

    public Result getResult () { return this.result; }

    public Status getStatus () { return this.status; }

    public void setResult (Result result) { this.result = result; }

    public void setStatus (Status status) { this.status = status; }
}
