package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.zalmevex.agilelabs.prepaid.model.ErrorBean;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.Result;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;

/**
 * POS information of the retailer (name, code, address) as returned by the POS info call; cached
 * in the retailer record. The error block carries "SUCCESS" as its code on success.
 */
public class AadhaarPosInfoResponseVO extends BaseResponseVO implements Serializable {

    private ErrorBean error;
    private Result result;

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
