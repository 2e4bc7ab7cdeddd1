package com.zalmevex.agilelabs.obtevio.retailerloan.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Reply of the loan service: httpStatus "200" on success and the status block with its message.
 */
public class SubmitLoanResponseVo extends BaseResponseVO {

    private String httpStatus;
    private Status status;

    public String getHttpStatus() {
        return httpStatus;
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
