/*
 * Gson-mapped reply in the SIM swap flow that returns a plain list of strings as its result,
 * together with the Error type nested in AadhaarCreateCafResponseVO.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

public class SimSwapGetCityResponseBean extends BaseResponseVO {

    @SerializedName("error")
    @Expose
    private AadhaarCreateCafResponseVO.Error error;
    @SerializedName("result")
    @Expose
    private List<String> result = null;

    public AadhaarCreateCafResponseVO.Error getError() {
        return error;
    }

    public void setError(AadhaarCreateCafResponseVO.Error error) {
        this.error = error;
    }

    /**
     * Null, not empty, when the reply has no "result" key, so check it before iterating.
     */
    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

}
