package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.zalmevex.agilelabs.prepaid.model.ErrorBean;

import java.util.ArrayList;

/**
 * Reply of the eCAF pin code call: the error block ("SUCCESS" on success) and the cities of the
 * pin code, each a {@link com.zalmevex.agilelabs.prepaid.model.AadharGetPinCodeResponse.Result}.
 */
public class AadharGetPinCodeResponse extends com.zalmevex.agilelabs.prepaid.model.AadharGetPinCodeResponse {

    private ErrorBean error;
    private ArrayList<Result> result;

    public ErrorBean getError() {
        return error;
    }

    public ArrayList<Result> getResult() {
        return result;
    }
}
