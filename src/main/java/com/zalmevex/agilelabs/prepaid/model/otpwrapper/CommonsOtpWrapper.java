package com.zalmevex.agilelabs.prepaid.model.otpwrapper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.zalmevex.agilelabs.prepaid.model.cafgen.Status;

/**
 * Gson-bound reply of the commons OTP send/verify call.
 */
public class CommonsOtpWrapper extends BaseResponseVO {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("result")
    @Expose
    private Object result;

    public Status getStatus() {
        return status;
    }

    /** The OTP outcome code, for example "otp-success001". */
    public Object getResult() {
        return result;
    }
}
