/*
 * Immutable response to a forgot-PIN request: an outer status object holding a message and a
 * status code. Its getters refuse missing data by throwing ApplicationException, each with its own
 * error code, instead of returning null or blank values. Callers must therefore handle that
 * checked exception on every read.
 */
package com.zalmevex.agilelabs.obtevio.login.bean;

import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.zalmevex.agilelabs.obtevio.utils.exception.ErrorCodeConstant;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

public final class RetailerForgotPinVO  extends BaseResponseVO {

    @SerializedName("status")
    public final Status status;

    public RetailerForgotPinVO(Status status) {
        this.status = status;

    }

    /**
     * Throws with the NULLSTATUS code when no status object arrived; otherwise returns it
     * unchanged.
     */
    public Status getStatus() throws ApplicationException {
        if (this.status == null)
            throw new ApplicationException(ErrorCodeConstant.NULLSTATUS.getCode());
        return this.status;
    }

    public final static class Status {

        @SerializedName("message")
        public final String message;

        @SerializedName("status")
        public final String status;


        public Status(String message, String status) {

            this.message = message;
            this.status = status;
        }

        /**
         * Throws NULLSTATUSMESSAGE whenever CommonUtilities.isNotBlank rejects the message, so a
         * null message and one it counts as blank fail the same way.
         */
        public String getMessage() throws ApplicationException {
            if (!CommonUtilities.isNotBlank(this.message))
                throw new ApplicationException(ErrorCodeConstant.NULLSTATUSMESSAGE.getCode());
            return this.message;
        }

        public String getStatus() throws ApplicationException {
            if (!CommonUtilities.isNotBlank(this.status))
                throw new ApplicationException(ErrorCodeConstant.NULLSTATUSCODE.getCode());
            return this.status;
        }


    }
}
