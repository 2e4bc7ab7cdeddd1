/*
 * Models a layered response in which the outer object carries an httpStatus and a Status, and a
 * Result wraps a RetailerResponse that carries its own httpStatus, Status and a ResponseObject.
 * Data is read from the outside in: getResult(), then getRetailerResponse(), then
 * getResponseObject() gives the message and user identifier. The two status levels are separate
 * objects, so the outer and inner results can differ. Every reference field starts as null until a
 * setter runs, so each step of that chain can return null.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * The nested types here are inner (non-static) classes, so building one directly in Java needs an
 * enclosing instance, for example vo.new Result().
 */
public class GenerateAgentPasswordVO extends BaseResponseVO {

    private String httpStatus;
    private Result result;
    /**
     * This is the same nested Status type that RetailerResponse uses. The fully qualified name and
     * the short name refer to one class.
     */
    private com.zalmevex.agilelabs.obtevio.myAccount.bean.GenerateAgentPasswordVO.Status status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public GenerateAgentPasswordVO.Result getResult() {
        return result;
    }

    public GenerateAgentPasswordVO.Status getStatus() {
        return status;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setResult(GenerateAgentPasswordVO.Result result) {
        this.result = result;
    }

    public void setStatus(GenerateAgentPasswordVO.Status status) {
        this.status = status;
    }

    /**
     * Groups the retailer-level reply with the userIdentifier and insertData strings. The strings
     * are stored as given and are not parsed.
     */
    public class Result {

        private RetailerResponse retailerResponse;
        private String userIdentifier;
        private String insertData;

        public String getInsertData() {
            return insertData;
        }

        public RetailerResponse getRetailerResponse() {
            return retailerResponse;
        }

        public String getUserIdentifier() {
            return userIdentifier;
        }

        public void setInsertData(String insertData) {
            this.insertData = insertData;
        }

        public void setRetailerResponse(RetailerResponse retailerResponse) {
            this.retailerResponse = retailerResponse;
        }

        public void setUserIdentifier(String userIdentifier) {
            this.userIdentifier = userIdentifier;
        }

        @Override
        public String toString() {
            // The concatenation calls retailerResponse.toString(), which in turn prints its Status
            // and ResponseObject, so the whole nested tree appears on one line. A null member
            // prints as "null".
            return "ClassPojo [retailerResponse = " + retailerResponse + ", userIdentifier = " + userIdentifier + ", insertData = " + insertData
                    + "]";
        }
    }

    /**
     * Holds a message and a status string. Instances are shared in type, not in value, by the top
     * level and by RetailerResponse.
     */
    public class Status {
        private String message;
        private String status;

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

        @Override
        public String toString() {
            return "ClassPojo [message = " + message + ", status = " + status + "]";
        }
    }

    /**
     * Only reachable through RetailerResponse.getResponseObject(). The outer class has no field of
     * this type.
     */
    public class ResponseObject {
        private String message;
        private String userIdentifier;

        public String getMessage() {
            return message;
        }

        public String getUserIdentifier() {
            return userIdentifier;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setUserIdentifier(String userIdentifier) {
            this.userIdentifier = userIdentifier;
        }

        @Override
        public String toString() {
            return "ClassPojo [message = " + message + ", userIdentifier = " + userIdentifier + "]";
        }
    }

    /**
     * Has its own httpStatus and Status, which sit apart from the outer object's fields of the
     * same names. Read both when deciding on an outcome.
     */
    public class RetailerResponse {

        private String httpStatus;
        private com.zalmevex.agilelabs.obtevio.myAccount.bean.GenerateAgentPasswordVO.Status status;
        private ResponseObject responseObject;

        public String getHttpStatus() {
            return httpStatus;
        }

        public ResponseObject getResponseObject() {
            return responseObject;
        }

        public com.zalmevex.agilelabs.obtevio.myAccount.bean.GenerateAgentPasswordVO.Status getStatus() {
            return status;
        }

        public void setHttpStatus(String httpStatus) {
            this.httpStatus = httpStatus;
        }

        public void setResponseObject(ResponseObject responseObject) {
            this.responseObject = responseObject;
        }

        public void setStatus(com.zalmevex.agilelabs.obtevio.myAccount.bean.GenerateAgentPasswordVO.Status status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Prints status and responseObject through their own toString methods, so the output
            // nests as "ClassPojo [... status = ClassPojo [...] ...]".
            return "ClassPojo [httpStatus = " + httpStatus + ", status = " + status + ", responseObject = " + responseObject + "]";
        }
    }
}
