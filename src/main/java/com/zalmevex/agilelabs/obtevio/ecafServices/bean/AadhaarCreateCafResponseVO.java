/*
 * Gson-read reply to CAF creation with an error block and a result; it has getters only, so it
 * exposes just what was parsed.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.zalmevex.agilelabs.prepaid.model.ErrorBean;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.HashMap;

/**
 * Reply to creating an Aadhaar CAF: the CAF number, transaction id and message, and extra
 * messages by key (e.g. "THANKS_APP").
 */
public class AadhaarCreateCafResponseVO extends BaseResponseVO {

    private ErrorBean error;
    private Result result;

    public ErrorBean getError() {
        return error;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String cafNumber;
        private String txnId;
        private String message;
        /**
         * Extra messages by key; null when the reply has none, so look a key up only after a null
         * check.
         */
        private HashMap<String, String> additionalMessages;

        public String getCafNumber() {
            return cafNumber;
        }

        public String getTxnId() {
            return txnId;
        }

        public String getMessage() {
            return message;
        }

        public HashMap<String, String> getAdditionalMessages() {
            return additionalMessages;
        }
    }
}
