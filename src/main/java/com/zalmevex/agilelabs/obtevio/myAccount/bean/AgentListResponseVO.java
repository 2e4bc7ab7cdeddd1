/*
 * Gson fills these fields from the JSON names in @SerializedName, with the agent list read from
 * "responseObject". Only getters exist, so callers read httpStatus to tell success and the status
 * block for the message.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

/**
 * Agent authorities of the retailer: the features each agent may use; httpStatus "200" on success.
 */
public class AgentListResponseVO extends BaseResponseVO {

    @SerializedName("httpStatus")
    private String httpStatus;
    @SerializedName("responseObject")
    private List<AgentManagementInfo> agentManagementInfo;
    @SerializedName("status")
    private Status status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public List<AgentManagementInfo> getAgentManagementInfo() {
        return agentManagementInfo;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Message and status code of a reply; AgentSubmitResponseVO reuses this type for its own
     * status.
     */
    public static class Status {
        private String message;
        private String status;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }
}
