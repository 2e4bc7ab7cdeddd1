/*
 * Gson-mapped reply to a recreation-initiate call that extends BaseResponseVO with the ErrorBean
 * block and a string result. Either field is left null when its key is absent from the JSON, so
 * callers check error and result separately.
 */
package com.zalmevex.agilelabs.prepaid.model.recreationinitiate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.zalmevex.agilelabs.prepaid.model.ErrorBean;

/**
 * Response for recreation initiation; result is a plain string and error is the shared
 * errorCode/errorMessage block.
 */
public class RecreationInitiateResponse extends BaseResponseVO {

    @SerializedName("error")
    @Expose
    private ErrorBean error;

    @SerializedName("result")
    @Expose
    private String result;


    public ErrorBean getError() {
        return this.error;
    }

    /**
     * Returned exactly as received; nothing here parses or checks the string.
     */
    public String getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
