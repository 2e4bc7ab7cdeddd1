/*
 * Wraps the reply to a wrong-recharge request as an httpStatus string, a Status and a plain-string
 * responseObject. Its getters throw ApplicationException with ErrorCodeConstant codes instead of
 * returning missing values. Callers must handle that exception on every getter except
 * getResponseObject, which returns its value as is.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean;

import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.zalmevex.agilelabs.obtevio.utils.exception.ErrorCodeConstant;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class RetailerWrongRechargeVO extends BaseResponseVO
{

    private String httpStatus;

    /**
     * Inside this class, Status refers to the nested final class below, not the Status class of
     * the same package.
     */
    private Status status;

    private String responseObject;

    /**
     * Declared with a void return type, this is an ordinary method rather than a constructor: new
     * never runs it, and it overwrites all three fields only when called on an existing instance.
     */
    public void RetailerWrongRechargeVO(String httpStatus, Status status, String responseObject) {
        this.httpStatus = httpStatus;
        this.status = status;
        this.responseObject = responseObject;
    }

    /**
     * A plain null test; unlike the nested Status getters, it does not call isValidString.
     */
    public String getHttpStatus() throws ApplicationException {
        if (null == httpStatus) {
            throw new ApplicationException(ErrorCodeConstant.NULLHTTPSSTATUSCODE.getCode());
        }
        return httpStatus;
    }

    /**
     * Only a null Status throws here. A Status whose own fields fail isValidString is still
     * returned and throws later, when its getters are called.
     */
    public Status getStatus() throws ApplicationException {
        if (null == status) {
            throw new ApplicationException(ErrorCodeConstant.NULLSTATUS.getCode());
        }
        return status;
    }

    public String getResponseObject() {
        return responseObject;
    }

    public final static class Status {

        @SerializedName("status") public final String status;
        @SerializedName("message") public final String message;

        /**
         * Returns the message only when CommonUtilities.isValidString accepts it. Otherwise it throws with the
         * NULLSTATUSMESSAGE code.
         */
        public String getMessage() throws ApplicationException {
            if (!CommonUtilities.isValidString(message))
                throw new ApplicationException(ErrorCodeConstant.NULLSTATUSMESSAGE.getCode());
            return message;
        }

        /**
         * Returns the status only when CommonUtilities.isValidString accepts it. Otherwise it throws with the
         * NULLSTATUSCODE code.
         */
        public String getStatus() throws ApplicationException {
            if (!CommonUtilities.isValidString(status))
                throw new ApplicationException(ErrorCodeConstant.NULLSTATUSCODE.getCode());
            return status;
        }

        public Status(String message, String status) {
            this.message = message;
            this.status = status;
        }
    }
}
