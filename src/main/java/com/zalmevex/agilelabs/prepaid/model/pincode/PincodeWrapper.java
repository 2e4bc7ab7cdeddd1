/*
 * Pin code reply that has an ErrorBean rather than a status block, so success is read from the
 * error block's code, as ErrorBean describes.
 */
package com.zalmevex.agilelabs.prepaid.model.pincode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.zalmevex.agilelabs.prepaid.model.ErrorBean;

/**
 * Gson-bound reply of the pin code lookup call.
 */
public class PincodeWrapper extends BaseResponseVO {

    /**
     * This package's Result; null when the key is absent.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    @SerializedName("error")
    @Expose
    private ErrorBean error;

    public Result getResult() {
        return result;
    }

    public ErrorBean getError() {
        return error;
    }
}
