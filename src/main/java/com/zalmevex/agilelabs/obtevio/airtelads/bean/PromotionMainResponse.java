/*
 * Response envelope pairing the promotion payload in responseObject with an HTTP status string and
 * a Status object, on top of BaseResponseVO.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.zalmevex.agilelabs.obtevio.data.bean.base.Status;

public class PromotionMainResponse extends BaseResponseVO {

    /**
     * Kept as a String rather than a number, so compare it as text.
     */
    private String httpStatus;
    private PromotionResponse responseObject;
    private Status status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public PromotionResponse getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setResponseObject(PromotionResponse responseObject) {
        this.responseObject = responseObject;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
