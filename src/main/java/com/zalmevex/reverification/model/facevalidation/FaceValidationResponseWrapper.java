/*
 * Gson response body for face validation that adds a list of per-image Result entries and a Status
 * to whatever BaseResponseVO already holds; each field is bound to the JSON key named in its
 * SerializedName.
 */
package com.zalmevex.reverification.model.facevalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.zalmevex.reverification.model.Status;

import java.util.List;

public class FaceValidationResponseWrapper extends BaseResponseVO {

    /**
     * Stays null when the response carries no result key, so callers must check it before
     * iterating.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result = null;
    @SerializedName("status")
    @Expose
    private Status status;

    public List<Result> getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
