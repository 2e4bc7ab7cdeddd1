package com.zalmevex.agilelabs.obtevio.mpinReset.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Reply to registering the mPIN security answers: httpStatus "200" with the text to show, or "500" with the status block (status "362" when already registered).
 */
public class RetailermPinRegistrationSubmitVO extends BaseResponseVO {

    private String httpStatus;
    private String responseObject;
    private Status status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public String getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public static class Status {
        private String message;
        private String status;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }
}
