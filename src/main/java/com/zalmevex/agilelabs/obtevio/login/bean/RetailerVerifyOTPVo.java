/*
 * Response to an OTP verification: a result with device id, user identifier, user token and token
 * id, plus a status with message and code. All fields are public and final. Only getStatus,
 * getDeviceId and the Status getters throw ApplicationException on missing or blank data.
 * getResult, getTokenID and getUserToken return their values as they are, null included.
 */
package com.zalmevex.agilelabs.obtevio.login.bean;

import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.zalmevex.agilelabs.obtevio.utils.exception.ErrorCodeConstant;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public final class RetailerVerifyOTPVo extends BaseResponseVO {
    @SerializedName("result")
    public final Result result;

    @SerializedName("status")
    public final Status status;

    public RetailerVerifyOTPVo(Result result, Status status) {
        this.result = result;
        this.status = status;

    }

    /**
     * No null check, unlike getStatus, so callers must test for a missing result themselves.
     */
    public Result getResult() {
        return result;
    }

    public Status getStatus() throws ApplicationException {
        if (this.status == null)
            throw new ApplicationException(ErrorCodeConstant.NULLSTATUS.getCode());
        return this.status;
    }


    public final static class Result {

        @SerializedName("deviceId")
        public final String deviceId;

        @SerializedName("userIdentifier")
        public final String userIdentifier;

        @SerializedName("userToken")
        public final String userToken;
        public final String tokenId;


        public Result(String deviceId, String userIdentifier, String userToken, String tokenId) {
            this.deviceId = deviceId;
            this.userIdentifier = userIdentifier;
            this.userToken = userToken;
            this.tokenId = tokenId;

        }

        public String getTokenID() {
            return tokenId;
        }

        /**
         * Throws NULLDEVICEID when CommonUtilities.isNotBlank rejects the device id.
         */
        public String getDeviceId() throws ApplicationException {
            if (!CommonUtilities.isNotBlank(this.deviceId))
                throw new ApplicationException(ErrorCodeConstant.NULLDEVICEID.getCode());
            return deviceId;
        }


        /**
         * Returned as is, so it may be null when the userToken key is absent.
         */
        public String getUserToken() {
            return userToken;
        }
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

        public String getMessage() throws ApplicationException {
            if (!CommonUtilities.isNotBlank(this.message))
                throw new ApplicationException(ErrorCodeConstant.NULLSTATUSMESSAGE.getCode());
            return this.message;
        }

        /**
         * Throws NULLSTATUSCODE on any status code that isNotBlank rejects, so callers comparing
         * codes never receive null.
         */
        public String getStatus() throws ApplicationException {
            if (!CommonUtilities.isNotBlank(this.status))
                throw new ApplicationException(ErrorCodeConstant.NULLSTATUSCODE.getCode());
            return this.status;
        }

    }
}
