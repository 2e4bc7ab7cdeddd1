/*
 * Extends BaseESLResponse with a successResponse that holds a list of PINBean entries and an
 * outstation flag.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import com.android.postpaid_jk.beans.PINBean;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;

import java.util.ArrayList;

public class PinCodeResponseBean extends BaseESLResponse {
    Result successResponse;

    /**
     * Inner, not static, so code outside this class builds one as response.new Result(). Until
     * they are set, pinCodeList is null and outstation is false, so a response without the list
     * yields null from getPinCodeList.
     */
    public class Result {
        ArrayList<PINBean> pinCodeList;
        boolean outstation;

        public ArrayList<PINBean> getPinCodeList() {
            return pinCodeList;
        }

        public boolean isOutstation() {
            return outstation;
        }

        public void setOutstation(boolean outstation) {
            this.outstation = outstation;
        }

        public void setPinCodeList(ArrayList<PINBean> pinCodeList) {
            this.pinCodeList = pinCodeList;
        }
    }


    public Result getSuccessResponse() {
        return successResponse;
    }

    public void setSuccessResponse(Result successResponse) {
        this.successResponse = successResponse;
    }

}
