/*
 * Gson model for a reply made of a status block, a responseObject and an httpStatus number.
 * @SerializedName ties each field to its JSON key, and @Expose marks it for Gson setups that
 * include only annotated fields. Callers read the status code and message through getStatus, and
 * the otpToken through getResponseObject.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.newMpin.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class MPinResetResponseVO extends BaseResponseVO {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("responseObject")
    @Expose
    private ResponseObject responseObject;
    @SerializedName("httpStatus")
    @Expose
    private Integer httpStatus;

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Nested status block of the reply, holding a numeric status code and a message.
     */
    public class Status {

        @SerializedName("status")
        @Expose
        private Integer status;
        @SerializedName("message")
        @Expose
        private String message;

        public String getMessage() {
            return message;
        }

        public Integer getStatus() {
            return status;
        }
    }

    /**
     * Payload of the reply. Of its two fields, only otpToken has a getter.
     */
    public class ResponseObject {

        @SerializedName("otpToken")
        @Expose
        private String otpToken;
        @SerializedName("smsTemplateOtp")
        @Expose
        private String smsTemplateOtp;

        public String getOtpToken(){
            return otpToken;
        }
    }
}
