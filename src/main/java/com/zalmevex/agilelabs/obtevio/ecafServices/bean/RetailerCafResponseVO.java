/*
 * Read-only reply bean, where the error block reports whether the call worked and Result carries
 * the IDOC code, its message and the activation flag.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.zalmevex.agilelabs.prepaid.model.ErrorBean;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Status of a created CAF: its IDOC code and whether the connection can be activated.
 */
public class RetailerCafResponseVO extends BaseResponseVO {

    private ErrorBean error;
    private Result result;

    public ErrorBean getError() {
        return error;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String idocCode;
        /**
         * A primitive, so a reply without this key reads as false rather than null.
         */
        private boolean canActive;
        private String idocMessage;

        public String getIdocCode() {
            return idocCode;
        }

        public String getIdocMessage() {
            return idocMessage;
        }

        public boolean isCanActive() {
            return canActive;
        }
    }
}
