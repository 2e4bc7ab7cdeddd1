package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Reply to saving the agent authorities: the text to show on success (httpStatus "200") or the
 * status message.
 */
public class AgentSubmitResponseVO extends BaseResponseVO {

    @SerializedName("httpStatus")
    private String httpStatus;
    @SerializedName("responseObject")
    private String responseObject;
    @SerializedName("status")
    private AgentListResponseVO.Status status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public String getResponseObject() {
        return responseObject;
    }

    public AgentListResponseVO.Status getStatus() {
        return status;
    }
}
