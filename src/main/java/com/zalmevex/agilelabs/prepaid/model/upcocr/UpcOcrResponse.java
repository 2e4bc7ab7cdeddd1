/*
 * Parses the UPC OCR reply into the same status and ocr Result types as OCRResponse, so code that
 * reads one OCR result can read either.
 */
package com.zalmevex.agilelabs.prepaid.model.upcocr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.zalmevex.agilelabs.prepaid.model.cafgen.Status;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;

/**
 * Gson-bound reply of the UPC OCR call.
 */
public class UpcOcrResponse extends BaseResponseVO {

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Imported from the ocr package, not a upcocr type.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    public Status getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }
}
