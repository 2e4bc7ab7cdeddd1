/*
 * Carries an inbox response as an ErrorBean and an InboxBean result on top of BaseResponseBean,
 * with a plain getter and setter for each.
 */
package com.android.postpaid_jk.inbox.beans;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.ErrorBean;

public class ResponseInboxBean extends BaseResponseBean {

    private ErrorBean error;
    private InboxBean result;

    public ErrorBean getError() {
        return error;
    }

    public InboxBean getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(InboxBean result) {
        this.result = result;
    }
}
