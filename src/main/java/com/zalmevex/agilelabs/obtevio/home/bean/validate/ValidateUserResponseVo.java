/*
 * Holds the parsed reply to a user-validation request, built the same way as the OTP reply: an
 * HTTP status string, a nested payload and a read-only status block. The payload reports the
 * device and SIM identifiers and the phone number the server has on record, plus a message.
 * Callers read these values through the getters. Any key missing from the JSON leaves its field
 * null, so each getter can return null.
 */
package com.zalmevex.agilelabs.obtevio.home.bean.validate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;

public class ValidateUserResponseVo extends BaseResponseVO {
    private String httpStatus;
    private ResponseObject responseObject;
    private ValidateUserResponseVo.Status status;

    public String getHttpStatus() {
        return this.httpStatus;
    }

    public ValidateUserResponseVo.ResponseObject getResponseObject() {
        return this.responseObject;
    }

    public ValidateUserResponseVo.Status getStatus() {
        return this.status;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setResponseObject(ValidateUserResponseVo.ResponseObject responseObject) {
        this.responseObject = responseObject;
    }

    public void setStatus(ValidateUserResponseVo.Status status) {
        this.status = status;
    }

    /**
     * Each field maps to a JSON key of the same spelling. The payload is Serializable on its own,
     * so it can be handed on after the outer response is dropped.
     */
    public static class ResponseObject implements Serializable {
        @Expose
        @SerializedName("imei")
        private String imei;
        @Expose
        @SerializedName("imsi")
        private String imsi;
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("registeredMsisdn")
        private String registeredMsisdn;

        public String getImei() {
            return this.imei;
        }

        public String getImsi() {
            return this.imsi;
        }

        public String getMessage() {
            return this.message;
        }

        public String getRegisteredMsisdn() {
            return this.registeredMsisdn;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRegisteredMsisdn(String registeredMsisdn) {
            this.registeredMsisdn = registeredMsisdn;
        }
    }

    /**
     * Status has the same shape as the status block in the OTP reply, but it is a separate type,
     * so the two cannot be assigned to each other. It has no setters, so values arrive only
     * through reflective filling.
     */
    public class Status {
        private String message;
        private String status;

        public String getMessage() {
            return this.message;
        }

        public String getStatus() {
            return this.status;
        }
    }
}
