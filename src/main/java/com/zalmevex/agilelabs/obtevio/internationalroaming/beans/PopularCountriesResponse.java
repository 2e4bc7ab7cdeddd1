/*
 * Models a popular-countries reply: an HTTP status string, a message and status pair, and a
 * response object holding two string payloads, one for the landing page and one for recent
 * searches. The outer class and Status override toString for logging. ResponseObject does not, so
 * the outer toString prints it in Object's default class-and-hash form.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class PopularCountriesResponse extends BaseResponseVO {
    private String httpStatus;

    private Status status;

    private ResponseObject responseObject;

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

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so this does not throw on a
        // partly filled reply.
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
     * Both payloads are typed String, so the reply must carry them as JSON strings; a caller that
     * needs their inner structure parses them separately.
     */
    public class ResponseObject {
        @SerializedName("landingPageResponse")
        @Expose
        private String landingPageResponse;

        @SerializedName("recentSearchResponse")
        @Expose
        private String recentSearchResponse;

        public String getLandingPageResponse() {
            return landingPageResponse;
        }

        public String getRecentSearchResponse() {
            return recentSearchResponse;
        }

        public void setLandingPageResponse(String landingPageResponse) {
            this.landingPageResponse = landingPageResponse;
        }

        public void setRecentSearchResponse(String recentSearchResponse) {
            this.recentSearchResponse = recentSearchResponse;
        }
    }
}
