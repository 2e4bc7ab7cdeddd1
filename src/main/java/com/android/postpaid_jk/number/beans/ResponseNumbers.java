/*
 * Response holder that adds an error object and a list of NumberBean results to BaseResponseBean.
 * Either may be null, since nothing here sets a default.
 */
package com.android.postpaid_jk.number.beans;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.ErrorBean;

import java.util.List;

public class ResponseNumbers extends BaseResponseBean {
    ErrorBean error;
    List<NumberBean> result;

    public ErrorBean getError() {
        return error;
    }

    public List<NumberBean> getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(List<NumberBean> result) {
        this.result = result;
    }
}
