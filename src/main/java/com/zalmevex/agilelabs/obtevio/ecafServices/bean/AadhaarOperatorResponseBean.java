/*
 * Read-only bean filled by JSON parsing, where the error block reports the outcome and Result
 * holds the operator name and circle, each null when the reply leaves it out.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.zalmevex.agilelabs.prepaid.model.ErrorBean;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Operator and circle of a customer's number; the error block carries "SUCCESS" when found.
 */
public class AadhaarOperatorResponseBean extends BaseResponseVO {

    private ErrorBean error;
    private Result result;

    public ErrorBean getError() {
        return error;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String operatorName;
        private String circle;

        public String getOperatorName() {
            return operatorName;
        }

        public String getCircle() {
            return circle;
        }
    }
}
