/*
 * Carries a complaint-list response: the @SerializedName keys map the JSON members responseObject
 * and status onto final fields, and Status nests a message string and a status string. httpStatus
 * is the only mutable field and is filled through setHttpStatus. The getters return stored values
 * without checks, so a missing member reads back as null.
 */
package com.zalmevex.agilelabs.obtevio.complaints.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.ArrayList;

public class ComplaintsReportingResponseVo  extends BaseResponseVO {

    private int httpStatus;
    @SerializedName("responseObject")
    public final ArrayList<ComplaintItem> responseObject;
    @SerializedName("status")
    public final Status status;

    public ComplaintsReportingResponseVo(ArrayList<ComplaintItem> responseObject, Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }

    public int getHttpStatus() {
        return this.httpStatus;
    }

    /**
     * Returns the list itself, so edits made by the caller change this response.
     */
    public ArrayList<ComplaintItem> getResponseObject() {
        return this.responseObject;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }


    public static final class Status {

        @SerializedName("message")
        public final String message;
        @SerializedName("status")
        public final String status;

        public Status(String message, String status) {
            this.message = message;
            this.status = status;
        }

        public String getMessage() {
            return this.message;
        }

        public String getStatus() {
            return this.status;
        }
    }
}
