/*
 * Extends BaseResponseBean with a Status and a result held as a plain string, so any structure
 * inside result must be parsed by the code that reads it.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.Status;

public class OtpResponseBean extends BaseResponseBean {

    private String result;

    private Status status;

    public String getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


}
