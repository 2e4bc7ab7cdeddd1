/*
 * Response wrapper for app flags: an HTTP status string, a status object with message and code,
 * and a payload map of flag names to values. Callers must cast each value, since the map holds
 * plain Objects.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.LinkedHashMap;

public class MultipleAppFlagsResponse extends BaseResponseVO {

    /**
     * LinkedHashMap keeps entries in insertion order, so iteration follows the order in which they
     * were added.
     */
    private LinkedHashMap<String, Object> responseObject;
    private Status status;
    public String getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    private String httpStatus;

    public LinkedHashMap<String, Object> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(LinkedHashMap<String, Object> responseObject) {
        this.responseObject = responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Same shape as the Status in BannerListResponseVO, but a separate inner class that needs an
     * enclosing MultipleAppFlagsResponse.
     */
    public class Status {

        private String message;
        private String status;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
