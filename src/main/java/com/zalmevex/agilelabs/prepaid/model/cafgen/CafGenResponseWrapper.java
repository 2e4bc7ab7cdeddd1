/*
 * Gson-mapped reply in which "result" arrives as a plain string rather than an object, next to the
 * "status" object; the getters and setters only pass the two fields through.
 */
package com.zalmevex.agilelabs.prepaid.model.cafgen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class CafGenResponseWrapper extends BaseResponseVO {

    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("status")
    @Expose
    private Status status;

    public String getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

}
