/*
 * Gson target for the FRCCaf list reply: a numeric HTTP status, a list of ResponseObject entries
 * and a Status object, each filled from the JSON key named in its annotation.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

public class FRCCafListResponseVO extends BaseResponseVO {

    @SerializedName("httpStatus")
    @Expose
    private long httpStatus;
    @SerializedName("responseObject")
    @Expose
    private List<ResponseObject> responseObject = null;
    @SerializedName("status")
    @Expose
    private Status status;

    public long getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(long httpStatus) {
        this.httpStatus = httpStatus;
    }

    public List<ResponseObject> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<ResponseObject> responseObject) {
        this.responseObject = responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

}
