/*
 * Envelope that Gson fills from an autofill reply, pairing a Status and an HTTP status code with
 * an AutofillListResponse payload, on top of whatever BaseResponseVO adds.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean;

import com.zalmevex.agilelabs.obtevio.data.bean.base.Status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class AutofillStatusResponse extends BaseResponseVO {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("httpStatus")
    @Expose
    private Integer httpStatus;
    @SerializedName("responseObject")
    @Expose
    private AutofillListResponse responseObject;


    public Integer getHttpStatus() {
        return httpStatus;
    }

    public AutofillListResponse getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setResponseObject(AutofillListResponse responseObject) {
        this.responseObject = responseObject;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
