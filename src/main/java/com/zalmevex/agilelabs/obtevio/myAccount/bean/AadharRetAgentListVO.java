/*
 * Holds an agent-list response: an HTTP status string, a Status holding message and status
 * strings, and a list of ResponseObject entries, each describing one agent. Both nested types are
 * non-static inner classes, so code that builds them directly must go through an outer instance,
 * as in outer.new ResponseObject(). The adapter uses ResponseObject for listed agents and also for
 * its header and pending footer entries.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;
import java.util.ArrayList;

public class AadharRetAgentListVO extends BaseResponseVO {

    private String httpStatus;
    private Status status;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private ArrayList<ResponseObject> responseObject;

    public String getHttpStatus() {
        return httpStatus;
    }

    public Status getStatus() {
        return status;
    }

    public ArrayList<ResponseObject> getResponseObject() {
        return responseObject;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setResponseObject(ArrayList<ResponseObject> responseObject) {
        this.responseObject = responseObject;
    }

    @Override
    public String toString() {
        // List entries print in Object's default form, since ResponseObject declares no toString.
        return "ClassPojo [httpStatus = " + httpStatus + ", status = " + status + ", responseObject = " + responseObject + "]";
    }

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
     * Serializing an entry also requires the enclosing AadharRetAgentListVO to be serializable,
     * because a non-static inner class holds a reference to its outer instance.
     */
    public class ResponseObject implements Serializable {

        private String aadhaarName;
        private String userIdentifier;
        private String aadhaarId;
        private String id;
        private String parentId;
        /**
         * A primitive, so it reads false when never set. The adapter shows a row's second action
         * only when it is true.
         */
        private boolean sendPasswordAgain;
        private String status;
        /**
         * Kept as a String, not a boolean.
         */
        private String isAadhaarVerified;

        public String getAadhaarName() {
            return aadhaarName;
        }

        public String getUserIdentifier() {
            return userIdentifier;
        }

        public String getAadhaarId() {
            return aadhaarId;
        }

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public boolean getSendPasswordAgain() {
            return sendPasswordAgain;
        }

        public String getStatus() {
            return status;
        }

        public String getIsAadhaarVerified() {
            return isAadhaarVerified;
        }

        public void setAadhaarName(String aadhaarName) {
            this.aadhaarName = aadhaarName;
        }

        public void setUserIdentifier(String userIdentifier) {
            this.userIdentifier = userIdentifier;
        }

        public void setAadhaarId(String aadhaarId) {
            this.aadhaarId = aadhaarId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setSendPasswordAgain(boolean sendPasswordAgain) {
            this.sendPasswordAgain = sendPasswordAgain;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIsAadhaarVerified(String isAadhaarVerified) {
            this.isAadhaarVerified = isAadhaarVerified;
        }
    }
}
