/*
 * Holds the parsed reply to a request that sends a one-time password. The outer object carries an
 * HTTP status string, a nested payload and a nested status block. The payload holds the token that
 * identifies this OTP and a message template.
 */
package com.zalmevex.agilelabs.obtevio.home.bean.validate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;

public class SendOtpResponseVo extends BaseResponseVO {
    private String httpStatus;
    private ResponseObject responseObject;
    /**
     * Status has no setters, so its message and status text can only be filled by reflection, for
     * instance by Gson, and not by calls from other code.
     */
    private SendOtpResponseVo.Status status;

    public String getHttpStatus() {
        return this.httpStatus;
    }

    public SendOtpResponseVo.ResponseObject getResponseObject() {
        return this.responseObject;
    }

    public SendOtpResponseVo.Status getStatus() {
        return this.status;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setResponseObject(SendOtpResponseVo.ResponseObject responseObject) {
        this.responseObject = responseObject;
    }

    public void setStatus(SendOtpResponseVo.Status status) {
        this.status = status;
    }

    public static class ResponseObject implements Serializable {
        @Expose
        @SerializedName("otpToken")
        private String otpToken;
        @Expose
        @SerializedName("smsTemplateOtp")
        private String smsTemplateOtp;

        public String getOtpToken() {
            return this.otpToken;
        }

        public String getSmsTemplateOtp() {
            return this.smsTemplateOtp;
        }

        public void setOtpToken(String otpToken) {
            this.otpToken = otpToken;
        }

        public void setSmsTemplateOtp(String smsTemplateOtp) {
            this.smsTemplateOtp = smsTemplateOtp;
        }
    }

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
