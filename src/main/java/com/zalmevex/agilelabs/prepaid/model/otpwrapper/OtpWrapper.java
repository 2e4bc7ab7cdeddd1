/*
 * Reads only the status block of the OTP reply; Gson drops any result key in the JSON, unlike
 * CommonsOtpWrapper, which keeps it.
 */
package com.zalmevex.agilelabs.prepaid.model.otpwrapper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.zalmevex.agilelabs.prepaid.model.cafgen.Status;

/**
 * Gson-bound reply of the OTP send/verify call.
 */
public class OtpWrapper extends BaseResponseVO {

    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
