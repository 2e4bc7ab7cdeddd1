/*
 * Holds a parsed list-of-countries reply: a raw HTTP status string, a nested message and status
 * pair, and a list of country entries. The entry type is RecentCountriesResponse.Data, so both
 * replies share one entry shape. Every member is a plain getter or setter with no checks, so any
 * field stays null until it is set.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

public class AllCountryResponse extends BaseResponseVO {
    private String httpStatus;
    private Status status;
    /**
     * Nothing here creates an empty list, so this stays null when the value is absent and callers
     * must check before iterating.
     */
    private List<RecentCountriesResponse.Data> responseObject;

    public String getHttpStatus() {
        return httpStatus;
    }

    public List<RecentCountriesResponse.Data> getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setResponseObject(List<RecentCountriesResponse.Data> responseObject) {
        this.responseObject = responseObject;
    }

    public void setStatus(Status status) {
        this.status = status;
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
    }
}
