/*
 * Read-only shape of a reply: an HTTP status as text, a Status block of message and status, and a
 * ResponseObject with three device-identity strings. Only getters exist, so every value comes from
 * whatever filled the fields when the reply was read.
 */
package com.zalmevex.agilelabs.obtevio.home.bean.validate;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;

/**
 * Reply to the user-on-device OTP check: the device identity registered for the user.
 */
public class VerifyOtpResponseVo extends BaseResponseVO {
    private String httpStatus;
    private ResponseObject responseObject;
    private Status status;

    public String getHttpStatus() {
        return this.httpStatus;
    }

    public ResponseObject getResponseObject() {
        return this.responseObject;
    }

    public Status getStatus() {
        return this.status;
    }

    /**
     * Serializable, unlike the outer class and Status, so it alone can be put into a Bundle or
     * Intent extra by itself.
     */
    public static class ResponseObject implements Serializable {
        private String registeredMsisdn;
        private String imsi;
        private String imei;

        public String getRegisteredMsisdn() {
            return this.registeredMsisdn;
        }

        public String getImsi() {
            return this.imsi;
        }

        public String getImei() {
            return this.imei;
        }
    }

    public static class Status {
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
