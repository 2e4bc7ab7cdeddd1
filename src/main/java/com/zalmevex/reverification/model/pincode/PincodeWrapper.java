package com.zalmevex.reverification.model.pincode;

import com.google.gson.annotations.SerializedName;

/**
 * Pincode check reply: the error block ("SUCCESS" when the lookup worked) and the result.
 */
public class PincodeWrapper {

    @SerializedName("error")
    private Error error;

    @SerializedName("result")
    private Result result;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
