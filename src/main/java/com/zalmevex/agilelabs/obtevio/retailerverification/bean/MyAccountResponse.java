/*
 * Extends BaseResponseVO with a StatusV2 status and a Result payload. The Result holds a list of
 * agent info, agent terms text, retailer info, eKYC flags and two eKYC enable switches. Callers
 * read the status and result through the outer getters and then the inner Result accessors.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean;

import com.zalmevex.agilelabs.basedata.bean.AgentInfo;
import com.zalmevex.agilelabs.basedata.bean.RetailerInfo;
import com.zalmevex.agilelabs.basedata.bean.StatusV2;
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

public class MyAccountResponse extends BaseResponseVO {

    private StatusV2 status;
    private Result result;

    public Result getResult() {
        return result;
    }

    public StatusV2 getStatus() {
        return status;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(StatusV2 status) {
        this.status = status;
    }


    /**
     * A non-static inner class, so every Result instance belongs to an enclosing
     * MyAccountResponse. Code outside this class must create one through an existing response, as
     * response.new Result().
     */
    public class Result {

        public List<AgentInfo> getAgentInfo() {
            return agentInfo;
        }

        public String getAgentTnc() {
            return agentTnc;
        }

        public VerificationResponseVO.EkycFlags getEkycFlags() {
            return ekycFlags;
        }

        public RetailerInfo getRetailerInfo() {
            return retailerInfo;
        }

        /**
         * Reads a primitive boolean, so it returns false when the value was never set. An unset
         * switch looks the same as an explicit false.
         */
        public boolean isEkycAcquistionEnabled() {
            return ekycAcquistionEnabled;
        }

        public boolean isEkycOnboardEnabled() {
            return ekycOnboardEnabled;
        }

        public void setAgentInfo(List<AgentInfo> agentInfo) {
            this.agentInfo = agentInfo;
        }

        public void setAgentTnc(String agentTnc) {
            this.agentTnc = agentTnc;
        }

        public void setEkycAcquistionEnabled(boolean ekycAcquistionEnabled) {
            this.ekycAcquistionEnabled = ekycAcquistionEnabled;
        }

        public void setEkycFlags(VerificationResponseVO.EkycFlags ekycFlags) {
            this.ekycFlags = ekycFlags;
        }

        public void setEkycOnboardEnabled(boolean ekycOnboardEnabled) {
            this.ekycOnboardEnabled = ekycOnboardEnabled;
        }

        public void setRetailerInfo(RetailerInfo retailerInfo) {
            this.retailerInfo = retailerInfo;
        }

        private List<AgentInfo> agentInfo;
        private String agentTnc;
        /**
         * Both enable switches are primitives that default to false, unlike the object fields
         * here, which default to null.
         */
        private boolean ekycAcquistionEnabled;
        private VerificationResponseVO.EkycFlags ekycFlags;
        private boolean ekycOnboardEnabled;
        private RetailerInfo retailerInfo;
    }
}
