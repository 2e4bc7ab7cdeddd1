/*
 * Holds the reply to a wrong-recharge status query: an httpStatus string, a Status with message
 * and status strings, and a ResponseObject with message, requester number, reference id, requested
 * date and current status. Every field has a setter, and each toString lists its own fields. No
 * SerializedName annotation appears, so any JSON mapping must match keys to the Java field names
 * exactly as written.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class RetailerWrongRechargeStatusVO extends BaseResponseVO {
    public String getHttpStatus() {
        return httpStatus;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setResponseObject(ResponseObject responseObject) {
        this.responseObject = responseObject;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    private String httpStatus;
    private Status status;

    private ResponseObject responseObject;

    /**
     * Null fields print as null, and the nested objects print through their own toString. For
     * example: ClassPojo [httpStatus = 200, status = ClassPojo [message = ok, status = S],
     * responseObject = null].
     */
    @Override
    public String toString() {
        return "ClassPojo [httpStatus = " + httpStatus + ", status = " + status + ", responseObject = " + responseObject + "]";
    }

    /**
     * A non-static inner class, so every instance belongs to an enclosing
     * RetailerWrongRechargeStatusVO; code outside must create one with outer.new Status().
     */
    public class Status {
        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String message;

        private String status;

        @Override
        public String toString() {
            return "ClassPojo [message = " + message + ", status = " + status + "]";
        }
    }

    /**
     * Also a non-static inner class; all five fields are strings, so dates and statuses stay in
     * whatever text form they were given.
     */
    public class ResponseObject {
        public String getRefId() {
            return refId;
        }

        public String getCurrentStatus() {
            return currentStatus;
        }

        public String getMessage() {
            return message;
        }

        public String getRequestedDate() {
            return requestedDate;
        }

        public String getRequesterNumber() {
            return requesterNumber;
        }

        public void setCurrentStatus(String currentStatus) {
            this.currentStatus = currentStatus;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public void setRequestedDate(String requestedDate) {
            this.requestedDate = requestedDate;
        }

        public void setRequesterNumber(String requesterNumber) {
            this.requesterNumber = requesterNumber;
        }

        private String message;

        private String requesterNumber;

        private String refId;

        private String requestedDate;

        private String currentStatus;

        @Override
        public String toString() {
            return "ClassPojo [message = " + message + ", requesterNumber = " + requesterNumber + ", refId = " + refId + ", requestedDate = " + requestedDate + ", currentStatus = " + currentStatus + "]";
        }
    }
}
