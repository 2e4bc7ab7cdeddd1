package com.zalmevex.agilelabs.obtevio.retailerloan.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * The retailer's loan offer: httpStatus "200" with the offer, or the status block with its message.
 */
public class FetchLoanDetailsResponseVo extends BaseResponseVO {

    private String httpStatus;
    private ResponseObject responseObject;
    private Status status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    /** The amount the retailer may borrow, whether a request is already applied, and a message. */
    public static class ResponseObject {
        private String eligibleAmount;
        private boolean applied;
        private String message;

        public String getEligibleAmount() {
            return eligibleAmount;
        }

        public boolean isApplied() {
            return applied;
        }

        public String getMessage() {
            return message;
        }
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
