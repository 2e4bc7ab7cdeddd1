package com.zalmevex.agilelabs.prepaid.model.recreationinitiate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Response for recreation initiation; result is a plain string and error uses the Error type
 * resolved from this package.
 */
public class RecreationInitiateResponse extends BaseResponseVO {

    @SerializedName("error")
    @Expose
    private Error error;

    @SerializedName("result")
    @Expose
    private String result;


    public Error getError() {
        return this.error;
    }

    public String getResult() {
        return result;
    }

    /**
     * Gson fills these fields by reflection, so the setters are only needed when building a
     * response by hand.
     */
    public void setError(Error error) {
        this.error = error;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
