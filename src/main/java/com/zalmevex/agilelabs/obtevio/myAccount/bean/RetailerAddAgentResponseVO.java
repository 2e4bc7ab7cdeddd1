/*
 * Carries an httpStatus string and a StatusV2. The status field is public and has no setter, so it
 * is assigned through direct field access.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.zalmevex.agilelabs.basedata.bean.StatusV2;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class RetailerAddAgentResponseVO extends BaseResponseVO {

    public String httpStatus;
    public StatusV2 status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public StatusV2 getStatus() {
        return status;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }
}
