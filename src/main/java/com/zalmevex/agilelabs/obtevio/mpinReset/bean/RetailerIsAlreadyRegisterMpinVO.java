package com.zalmevex.agilelabs.obtevio.mpinReset.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Whether the retailer has registered an mPIN: httpStatus, the text of the reply (null when there is none) and the status block.
 */
public class RetailerIsAlreadyRegisterMpinVO extends BaseResponseVO {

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
