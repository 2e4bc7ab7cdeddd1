package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.zalmevex.agilelabs.prepaid.model.cafgen.Status;

/**
 * Gson-bound reply of the SIM swap SMS template call.
 */
public class SimSwapSmsTemplateResponseBean extends BaseResponseVO {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("result")
    @Expose
    private String result;

    public Status getStatus() {
        return status;
    }

    /** The SMS text to send to the customer. */
    public String getResult() {
        return result;
    }
}
