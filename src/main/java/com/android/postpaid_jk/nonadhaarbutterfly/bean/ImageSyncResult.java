/*
 * Models the outcome of an image sync with face authentication: a top-level message, three flags,
 * a transaction id and a FaceAuthResults tree. FaceAuthResults holds a LIVENESS part and a
 * UserUidaiScore part, and each of those carries its own message, image type and status as
 * strings. The nested classes are inner classes, not static, so code outside this class needs an
 * enclosing instance to build one, as in result.new LIVENESS(). No method derives one field from
 * another; each accessor reads or writes a single field.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageSyncResult {
    private String faceAuthMessage;
    private FaceAuthResults faceAuthResults;
    /**
     * Starts false, the same value Java gives the two flags below without an initializer, so a
     * result that never sets them reads as not matched, not under review and not uploaded.
     */
    private boolean is_FACE_MATCHED = false;
    private boolean is_REVIEW_REQUIRED;
    private boolean is_UPLOADED;
    private String transactionId;

    public class FaceAuthResults {
        /**
         * The field shares its name with the LIVENESS type; in expressions such as the getter, the
         * name resolves to the field.
         */
        private LIVENESS LIVENESS;
        /**
         * The JSON key contains dots, which a Java identifier cannot, so SerializedName maps it
         * here. Expose matters only if Gson is built to exclude unexposed fields, and then
         * LIVENESS, which has no Expose, would be skipped.
         */
        @Expose
        @SerializedName("user.vs.user_uidai")
        private UserUidaiScore uidaiScore;


        public LIVENESS getLIVENESS() {
            return LIVENESS;
        }

        public UserUidaiScore getUidaiScore() {
            return uidaiScore;
        }

        public void setLIVENESS(LIVENESS liveness) {
            this.LIVENESS = liveness;
        }

        public void setUidaiScore(UserUidaiScore uidaiScore) {
            this.uidaiScore = uidaiScore;
        }

        /**
         * Prints only the LIVENESS part, through its own toString, or "null" when unset;
         * uidaiScore never appears in the output.
         */
        public String toString() {
            return "ClassPojo [LIVENESS = " + this.LIVENESS + "]";
        }
    }

    /**
     * Mirrors LIVENESS field for field but adds Gson annotations; the serialized names equal the
     * field names, so they change nothing unless Expose filtering is on.
     */
    public class UserUidaiScore {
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

    public class LIVENESS {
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

        public String toString() {
            return "ClassPojo [faceAuthMessage = " + this.faceAuthMessage + ", imageType = " + this.imageType + ", status = " + this.status + "]";
        }
    }

    public String getFaceAuthMessage() {
        return faceAuthMessage;
    }

    public FaceAuthResults getFaceAuthResults() {
        return faceAuthResults;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isIs_FACE_MATCHED() {
        return is_FACE_MATCHED;
    }

    public boolean isIs_REVIEW_REQUIRED() {
        return is_REVIEW_REQUIRED;
    }

    public boolean isIs_UPLOADED() {
        return is_UPLOADED;
    }


    public void setFaceAuthMessage(String faceAuthMessage) {
        this.faceAuthMessage = faceAuthMessage;
    }

    public void setFaceAuthResults(FaceAuthResults faceAuthResults) {
        this.faceAuthResults = faceAuthResults;
    }

    public void setIs_FACE_MATCHED(boolean is_FACE_MATCHED) {
        this.is_FACE_MATCHED = is_FACE_MATCHED;
    }

    public void setIs_REVIEW_REQUIRED(boolean is_REVIEW_REQUIRED) {
        this.is_REVIEW_REQUIRED = is_REVIEW_REQUIRED;
    }

    public void setIs_UPLOADED(boolean is_UPLOADED) {
        this.is_UPLOADED = is_UPLOADED;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
