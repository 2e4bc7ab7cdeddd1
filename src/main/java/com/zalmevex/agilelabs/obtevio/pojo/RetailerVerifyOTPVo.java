/*
 * Models the reply to an OTP verification as a result (device id, user identifier, user token and
 * token id) and a status (message and code), with Gson SerializedName keys on most fields. Callers
 * check getStatus and its message and code, each of which throws a ResponseException with an
 * ErrorCode message when the value is missing or fails CommonUtilities.isValidString, before
 * reading the result. Within the result only the device id is checked that way; the other getters
 * return their fields as they are.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import com.zalmevex.agilelabs.obtevio.exception.ErrorCode;
import com.zalmevex.agilelabs.obtevio.exception.ResponseException;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

/**
 * Retailer Verify OTP Response
 */

public final class RetailerVerifyOTPVo {

    @com.google.gson.annotations.SerializedName("result")
    public final Result result;

    @com.google.gson.annotations.SerializedName("status")
    public final Status status;

    public RetailerVerifyOTPVo(final Result result, final Status status) {

        this.result = result;

        this.status = status;

    }
    
    // Getters
    public Result getResult() {

        // Unlike getStatus there is no null check, so a reply without a result yields null and
        // callers must test it themselves.
        return result;

    }

    public Status getStatus() throws ResponseException {

        if (status == null) {

            throw new ResponseException(ErrorCode.NULLSTATUS.getErrorMessage());

        }

        return status;

    }

    /**
	 * Retailer  Verify Result Class
	 */
    public static final class Result {

        @com.google.gson.annotations.SerializedName("deviceId")
        public final String deviceId;

        @com.google.gson.annotations.SerializedName("userIdentifier")
        public final String userIdentifier;

        @com.google.gson.annotations.SerializedName("userToken")
        public final String userToken;

        /**
         * Carries no SerializedName, unlike the other result fields, so its JSON key comes from
         * the Gson field naming in use.
         */
        public final String tokenId;

        public Result(final String deviceId, final String userIdentifier, final String userToken, final String tokenId) {

            this.deviceId = deviceId;

            this.userIdentifier = userIdentifier;

            this.userToken = userToken;

            this.tokenId = tokenId;

        }

        /**
         * A device id that fails CommonUtilities.isValidString throws NULLDEVICEID, so a returned id has
         * passed that check.
         */
        public String getDeviceId() throws ResponseException {

            // Throws NULLDEVICEID for a null or otherwise invalid id, so a caller that gets a
            // value back can use it without its own check.
            if (!CommonUtilities.isValidString(deviceId)) {

                throw new ResponseException(ErrorCode.NULLDEVICEID.getErrorMessage());

            }

            return deviceId;

        }

        /**
         * Spelled getTokenID although the field is tokenId; userIdentifier has no getter and is
         * read through its public field.
         */
        public String getTokenID() {

            return tokenId;

        }

        public String getUserToken() {

            return userToken;

        }

    }

    /**
	 * Retailer Verify Status Class
	 */
    public static final class Status {

        @com.google.gson.annotations.SerializedName("message")
        public final String message;

        @com.google.gson.annotations.SerializedName("status")
        public final String status;

        public Status(final String message, final String status) {

            this.message = message;

            this.status = status;

        }

        public String getMessage() throws ResponseException {

            if (!CommonUtilities.isValidString(message)) {

                throw new ResponseException(ErrorCode.NULLSTATUSMESSAGE.getErrorMessage());

            }

            return message;

        }

        /**
         * Throws NULLSTATUSCODE for a code failing CommonUtilities.isValidString; the code is not
         * compared with any success value.
         */
        public String getStatus() throws ResponseException {

            if (!CommonUtilities.isValidString(status)) {

                throw new ResponseException(ErrorCode.NULLSTATUSCODE.getErrorMessage());

            }

            return status;

        }

    }

}
