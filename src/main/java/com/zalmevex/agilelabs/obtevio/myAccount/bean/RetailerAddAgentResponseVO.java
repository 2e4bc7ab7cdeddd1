package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.zalmevex.agilelabs.basedata.bean.Status;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class RetailerAddAgentResponseVO extends BaseResponseVO {

    /**
     * Fields are public and there is no setter for status, so it is assigned directly.
     */
    public String httpStatus;
    public Status status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public Status getStatus() {
        return status;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }
}
