/*
 * Response wrapper pairing a StatusV2 outcome with a plain list of strings under result, with the
 * JSON keys "status" and "result" mapped by the Gson annotations.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean.RejectReason;

import com.zalmevex.agilelabs.basedata.bean.StatusV2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

public class RejectReasonWrapper extends BaseResponseVO {

    @SerializedName("status")
    @Expose
    private StatusV2 status;
    /**
     * Explicitly null, so it stays null when the response has no "result" key, and callers must
     * check it before iterating.
     */
    @SerializedName("result")
    @Expose
    private List<String> result = null;

    public List<String> getResult() {
        return result;
    }

    public StatusV2 getStatus() {
        return status;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public void setStatus(StatusV2 status) {
        this.status = status;
    }

}
