/*
 * Gson-mapped reply body that pairs a "result" object, parsed as an AadhaarCreateCafRequestVO,
 * with a "status" object, on top of whatever the BaseResponseVO parent carries. Gson fills the
 * fields through reflection, and the getters and setters only read and write them.
 */
package com.zalmevex.agilelabs.prepaid.model.appdata;

import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.cafgen.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class AppDataResponseWrapper extends BaseResponseVO {

    /**
     * Gson leaves either field null when the JSON has no matching key, so callers must check
     * before reading into it.
     */
    @SerializedName("result")
    @Expose
    private AadhaarCreateCafRequestVO result;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return the result
     */
    public AadhaarCreateCafRequestVO getResult() {
        return result;
    }

    /**
     * @return the status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * @param result the result to set
     */
    public void setResult(AadhaarCreateCafRequestVO result) {
        this.result = result;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(Status status) {
        this.status = status;
    }
}
