/*
 * Gson-mapped reply carrying SIM swap static data: the Error type nested in
 * AadhaarCreateCafResponseVO, and this package's top-level Result holding the reason, state and
 * device lists.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class SimSwapStaticDataResponseBean extends BaseResponseVO {

    @SerializedName("error")
    @Expose
    private AadhaarCreateCafResponseVO.Error error;
    @SerializedName("result")
    @Expose
    private Result result;


    public AadhaarCreateCafResponseVO.Error getError() {
        return this.error;
    }

    public void setError(AadhaarCreateCafResponseVO.Error error) {
        this.error = error;
    }

    public Result getResult() {
        return this.result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Uses result.toString(), so the text shows only the state and device lists and not the
        // reason lists; a null field prints as null.
        return "SimSwapStaticDataResponseBean{" +
                "error=" + error +
                ", result=" + result +
                '}';
    }
}
