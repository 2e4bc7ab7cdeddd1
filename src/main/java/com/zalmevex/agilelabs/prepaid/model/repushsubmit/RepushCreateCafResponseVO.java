/*
 * Gson-mapped reply to a repush submit that reuses the nested Result of AadhaarCreateCafResponseVO
 * for its payload and the cafgen Status for its outcome. Any change to those two types changes how
 * this reply is parsed.
 */
package com.zalmevex.agilelabs.prepaid.model.repushsubmit;

import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.cafgen.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class RepushCreateCafResponseVO extends BaseResponseVO {

    /**
     * Bound to AadhaarCreateCafResponseVO's nested Result, so this reply's "result" JSON must
     * match that type's fields.
     */
    @SerializedName("result")
    @Expose
    private AadhaarCreateCafResponseVO.Result result;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The result
     */
    public AadhaarCreateCafResponseVO.Result getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(AadhaarCreateCafResponseVO.Result result) {
        this.result = result;
    }

    /**
     * @return The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
