package com.zalmevex.reverification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class UploadImageResponse  extends BaseResponseVO {


    @Expose
    @SerializedName("status")
    private Status status;
    @Expose
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public class Result {

        private boolean is_FACE_MATCHED;
        private boolean is_UPLOADED;
        private boolean is_REVIEW_REQUIRED;

        public String getFaceAuthMessage() {
            return faceAuthMessage;
        }

        public void setFaceAuthMessage(String faceAuthMessage) {
            this.faceAuthMessage = faceAuthMessage;
        }

        private String faceAuthMessage;

        public FaceAuthResults getFaceAuthResults() {
            return faceAuthResults;
        }

        public void setFaceAuthResults(FaceAuthResults faceAuthResults) {
            this.faceAuthResults = faceAuthResults;
        }

        public boolean isIs_FACE_MATCHED() {
            return is_FACE_MATCHED;
        }

        public boolean isIs_UPLOADED() {
            return is_UPLOADED;
        }

        public boolean isIs_REVIEW_REQUIRED() {
            return is_REVIEW_REQUIRED;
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

        @Expose
        @SerializedName("faceAuthResults")
        private FaceAuthResults faceAuthResults;

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


    }


    public class FaceAuthResults{

        @Expose
        @SerializedName("user.vs.pos_uidai")
        private UserUidaiScore posUidaiScore;
        @Expose
        @SerializedName("user.vs.user_uidai")
        private UserUidaiScore uidaiScore;


       @Expose
        @SerializedName("LIVENESS")
        private LIVENESS lIVENESS;

        public UserUidaiScore getPosUidaiScore() {
            return posUidaiScore;
        }

        public UserUidaiScore getUidaiScore() {
            return uidaiScore;
        }

        public LIVENESS getLIVENESS() {
            return lIVENESS;
        }


        public void setPosUidaiScore(UserUidaiScore posUidaiScore) {
            this.posUidaiScore = posUidaiScore;
        }


        public void setUidaiScore(UserUidaiScore uidaiScore) {
            this.uidaiScore = uidaiScore;
        }


        public void setLIVENESS(LIVENESS lIVENESS) {
            this.lIVENESS = lIVENESS;
        }


    }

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


}
