/*
 * Response wrapper on BaseResponseVO with the same shape as ResponseCYNNumbers: an ErrorBean and a
 * list of CYNNumberBean.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.zalmevex.agilelabs.prepaid.model.ErrorBean;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

public class ResponseSearchCYNNumberVO extends BaseResponseVO {

    private ErrorBean error;
    /**
     * The list is stored and returned by reference, so a caller's changes to it show here.
     */
    private List<CYNNumberBean> result;

    public ErrorBean getError() {
        return error;
    }

    public List<CYNNumberBean> getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(List<CYNNumberBean> result) {
        this.result = result;
    }
}
