/*
 * Response wrapper on BaseResponseVO that carries either an ErrorBean or a list of CYNNumberBean
 * records.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.zalmevex.agilelabs.prepaid.model.ErrorBean;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

public class ResponseCYNNumbers extends BaseResponseVO {

    private ErrorBean error;
    /**
     * Stays null unless setResult is called, so a caller should check it before iterating.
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
