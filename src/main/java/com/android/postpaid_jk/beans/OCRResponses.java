/*
 * OCR response that adds a single OCRResult, read from the JSON key "result", to the fields of
 * BaseESLResponse.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OCRResponses extends BaseESLResponse {
    /**
     * SerializedName binds the field to the JSON key "result". Expose matters only for a Gson
     * built to skip fields that lack it.
     */
    @Expose
    @SerializedName("result")
    private OCRResult result;

    public OCRResult getResult() {
        return result;
    }

    public void setResult(OCRResult result) {
        this.result = result;
    }
}
