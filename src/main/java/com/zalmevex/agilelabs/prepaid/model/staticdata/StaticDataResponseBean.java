/*
 * Pairs the server status with the static data result; Gson fills both, and either is null when
 * its key is missing from the reply.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.zalmevex.agilelabs.prepaid.model.cafgen.Status;

/**
 * Gson-bound reply of the static data call.
 */
public class StaticDataResponseBean extends BaseResponseVO {

    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * This package's own Result type, not the ocr one.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    public Status getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }
}
