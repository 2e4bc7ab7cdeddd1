/*
 * Carries only the error block of the reserve reply, so success is judged from its errorCode as
 * ErrorBean describes.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Gson-bound reply of the choose-your-number reserve call.
 */
public class ResponseCYNReserveNumber extends BaseResponseVO {

    /**
     * Null if the reply has no error key.
     */
    @SerializedName("error")
    @Expose
    private ErrorBean error;

    public ErrorBean getError() {
        return error;
    }
}
