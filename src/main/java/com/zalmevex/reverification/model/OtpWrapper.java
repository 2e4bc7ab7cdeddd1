/*
 * Gson target for a response body that adds a status object and an untyped result to whatever
 * BaseResponseVO already holds.
 */
package com.zalmevex.reverification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class OtpWrapper extends BaseResponseVO {

    @SerializedName("status")
    @Expose
    private com.zalmevex.reverification.data.Status status;
    @SerializedName("result")
    @Expose
    private Object result;

    /**
     * @return The status
     */
    public com.zalmevex.reverification.data.Status getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(com.zalmevex.reverification.data.Status status) {
        this.status = status;
    }

    /**
     * @return The result
     */
    public Object getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(Object result) {
        this.result = result;
    }

}
