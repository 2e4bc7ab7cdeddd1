/*
 * Models a JSON response for Gson: a top-level object with status, httpStatus and responseObject,
 * where status and responseObject map to the two nested classes. Each @SerializedName ties a field
 * to its JSON key, so renaming a Java field does not change the key it reads. Any key missing from
 * the JSON leaves the matching field null.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import com.google.gson.annotations.SerializedName;

public class GenerateAPBResponsePojo {

    /**
     * The key "status" appears at three levels with different types: an object here, and a string
     * inside both Status and ResponseObject.
     */
    @SerializedName("status")
    private Status status;
    @SerializedName("httpStatus")
    private String httpStatus;
    @SerializedName("responseObject")
    private ResponseObject responseObject;

    public String getHttpStatus() {
        return httpStatus;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setResponseObject(ResponseObject responseObject) {
        this.responseObject = responseObject;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * A non-static inner class, so any instance built by hand needs an enclosing instance, as in
     * outer.new ResponseObject().
     */
    public class ResponseObject {
        @SerializedName("messageText")
        private String messageText;
        @SerializedName("code")
        private String code;
        /**
         * Boxed Boolean, so null means the key was absent, not false.
         */
        @SerializedName("validAPBTokenResponse")
        private Boolean validAPBTokenResponse;
        @SerializedName("errorCode")
        private String errorCode;
        @SerializedName("status")
        private String status;
        @SerializedName("lastLogin")
        private String lastLogin;
        @SerializedName("currentBal")
        private String currentBal;
        @SerializedName("token")
        private String token;
        @SerializedName("actorType")
        private String actorType;
        @SerializedName("name")
        private String name;
        @SerializedName("feSessionId")
        private String feSessionId;

        public String getActorType() {
            return actorType;
        }

        public String getCode() {
            return code;
        }

        public String getCurrentBal() {
            return currentBal;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getFeSessionId() {
            return feSessionId;
        }

        public String getLastLogin() {
            return lastLogin;
        }

        public String getMessageText() {
            return messageText;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public Boolean getValidAPBTokenResponse() {
            return validAPBTokenResponse;
        }

        public void setActorType(String actorType) {
            this.actorType = actorType;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCurrentBal(String currentBal) {
            this.currentBal = currentBal;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setFeSessionId(String feSessionId) {
            this.feSessionId = feSessionId;
        }

        public void setLastLogin(String lastLogin) {
            this.lastLogin = lastLogin;
        }

        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setValidAPBTokenResponse(Boolean validAPBTokenResponse) {
            this.validAPBTokenResponse = validAPBTokenResponse;
        }

    }

    /**
     * Also a non-static inner class. Its status string is separate from ResponseObject.status and
     * from the top-level httpStatus.
     */
    public class Status {
        /**
         * Declared as Object, so Gson fills it with whatever JSON type arrives: a String, a Double
         * for any number, a map for an object or a list for an array. Callers have to check the
         * type before using it.
         */
        @SerializedName("message")
        private Object message;
        @SerializedName("status")
        private String status;

        public Object getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
