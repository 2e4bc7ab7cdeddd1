/*
 * Gson model for a JSON reply with a top-level httpStatus string, a status block holding a message
 * and a status code, and a responseObject with fields such as messageText, errorCode, token,
 * feSessionId, currentBal and lastLogin. Gson fills each field through its @SerializedName key,
 * and callers read the values back through plain getters. Nothing is validated or computed here.
 * Both nested classes are non-static, so an instance built by hand needs an enclosing
 * GenerateAPBResponsePojo.
 */
package com.zalmevex.agilelabs.obtevio.home.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class GenerateAPBResponsePojo extends BaseResponseVO {
    @SerializedName("httpStatus")
    private String httpStatus;
    @SerializedName("status")
    private Status status;
    @SerializedName("responseObject")
    private ResponseObject responseObject;

    public String getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResponseObject responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Error fields (messageText, errorCode) and session fields (token, feSessionId) share one
     * object. Any of them is null when its key is missing from the JSON.
     */
    public class ResponseObject {
        @SerializedName("messageText")
        private String messageText;
        @SerializedName("errorCode")
        private String errorCode;
        @SerializedName("lastLogin")
        private String lastLogin;
        /**
         * The balance arrives as a string, so arithmetic needs parsing first, and parsing fails on
         * null or non-numeric text.
         */
        @SerializedName("currentBal")
        private String currentBal;
        @SerializedName("name")
        private String name;
        @SerializedName("actorType")
        private String actorType;
        @SerializedName("code")
        private String code;
        @SerializedName("token")
        private String token;
        /**
         * A boxed Boolean that stays null when the key is absent, so unboxing it straight into a
         * boolean throws NullPointerException.
         */
        @SerializedName("validAPBTokenResponse")
        private Boolean validAPBTokenResponse;
        /**
         * This status sits inside responseObject and is a different JSON key from the status block
         * at the top level, so the two are read separately.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("feSessionId")
        private String feSessionId;
        private String latlongAvailable;

        public String getMessageText() {
            return messageText;
        }

        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getLastLogin() {
            return lastLogin;
        }

        public void setLastLogin(String lastLogin) {
            this.lastLogin = lastLogin;
        }

        public String getCurrentBal() {
            return currentBal;
        }

        public void setCurrentBal(String currentBal) {
            this.currentBal = currentBal;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getActorType() {
            return actorType;
        }

        public void setActorType(String actorType) {
            this.actorType = actorType;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public Boolean getValidAPBTokenResponse() {
            return validAPBTokenResponse;
        }

        public void setValidAPBTokenResponse(Boolean validAPBTokenResponse) {
            this.validAPBTokenResponse = validAPBTokenResponse;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFeSessionId() {
            return feSessionId;
        }

        public void setFeSessionId(String feSessionId) {
            this.feSessionId = feSessionId;
        }

        public String getLatlongAvailable() {
            return latlongAvailable;
        }

        public void setLatlongAvailable(String latlongAvailable) {
            this.latlongAvailable = latlongAvailable;
        }
    }

    public class Status {
        @SerializedName("message")
        private Object message;
        @SerializedName("status")
        private String status;

        public Object getMessage() {
            return message;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
