/*
 * Response wrapper on BaseResponseVO that pairs an ErrorBean with an untyped result.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.zalmevex.agilelabs.prepaid.model.ErrorBean;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class RetailerAadhaarSMSResponseVO extends BaseResponseVO{

    private ErrorBean error;
    /**
     * Typed as Object, so callers must check its runtime type before casting it.
     */
    private Object result;

    public ErrorBean getError() {
        return error;
    }

    public Object getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
