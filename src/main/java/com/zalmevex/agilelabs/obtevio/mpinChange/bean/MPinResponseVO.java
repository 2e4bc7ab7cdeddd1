package com.zalmevex.agilelabs.obtevio.mpinChange.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Reply to changing the mPIN: httpStatus, the reply text and the status block with its code and message.
 */
public class MPinResponseVO extends BaseResponseVO {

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
