package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Reply to the app-install check: the error block ("success" as its code when the call worked)
 * and the result with the install status and the message to show.
 */
public class CheckStatusResponseVO extends BaseResponseVO {

    private Error error;
    private Result result;

    public Error getError() {
        return error;
    }

    public Result getResult() {
        return result;
    }

    public static class Error {
        private String errorCode;
        private String errorMessage;

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class Result {
        private Boolean status;
        private String message;

        public Boolean isStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
