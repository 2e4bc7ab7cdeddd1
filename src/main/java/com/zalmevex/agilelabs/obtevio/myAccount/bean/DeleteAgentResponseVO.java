/*
 * Read-only holder of the delete-PIN reply; with no setters, it is only filled when the reply is
 * read in. Success is reported at two levels: the top status, and the httpStatus and status inside
 * result.retailerResponse. Any level can be null if it is absent from the reply, so the inner
 * status is reached through result and then retailerResponse.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Reply to deleting an agent's PIN: the gateway status and, inside the result, the retailer
 * service's own HTTP status and status block.
 */
public class DeleteAgentResponseVO extends BaseResponseVO {

    private Status status;
    private Result result;

    public Status getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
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

    /**
     * A wrapper that holds only the retailer service's reply.
     */
    public static class Result {
        private RetailerResponse retailerResponse;

        public RetailerResponse getRetailerResponse() {
            return retailerResponse;
        }
    }

    /**
     * Reuses the Status type declared above for its own status block.
     */
    public static class RetailerResponse {
        private String httpStatus;
        private Status status;

        public String getHttpStatus() {
            return httpStatus;
        }

        public Status getStatus() {
            return status;
        }
    }
}
