/*
 * Adds an ErrorBean and a Tariff result to BaseResponseBean as private fields with plain
 * accessors; both read null until set.
 */
package com.android.postpaid_jk.beans;

public class ResponseTariffPlan extends BaseResponseBean {
    private ErrorBean error;
    private Tariff result;

    public ErrorBean getError() {
        return error;
    }

    public Tariff getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(Tariff result) {
        this.result = result;
    }

}
