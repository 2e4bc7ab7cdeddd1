/*
 * Pairs a StatusBean with a CafBean result. There is no no-argument constructor, so both values
 * must be passed when the object is built, and either can be replaced later through its setter.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

import com.android.postpaid_jk.customForm.beans.StatusBean;

public class ResponseCafStatusBean {
    private StatusBean status;
    private CafBean result;

    public ResponseCafStatusBean(StatusBean status, CafBean result){
        this.status = status;
        this.result = result;
    }

    public CafBean getResult() {
        return result;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setResult(CafBean result) {
        this.result = result;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }
}
