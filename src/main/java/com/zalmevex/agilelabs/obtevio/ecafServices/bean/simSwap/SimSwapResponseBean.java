/*
 * Extends BaseResponseVO with an ErrorBean error and a CustomerInfoBean result, each stored and
 * returned as given. Both start null, and nothing here stops both from being set, so a caller must
 * check each before use.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.simSwap;

import com.zalmevex.agilelabs.prepaid.model.ErrorBean;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;

public class SimSwapResponseBean extends BaseResponseVO implements Serializable {
    private ErrorBean error;
    private CustomerInfoBean result;

    public ErrorBean getError() {
        return this.error;
    }

    public CustomerInfoBean getResult() {
        return this.result;
    }

    public void setError(ErrorBean errorBean) {
        this.error = errorBean;
    }

    public void setResult(CustomerInfoBean customerInfoBean) {
        this.result = customerInfoBean;
    }
}
