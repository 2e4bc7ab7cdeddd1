/*
 * Response to the CAF creation call. It extends the library's BaseResponseVO with an error part
 * and a result part, and each part has its own toString for logging. The result carries the CAF
 * number, transaction ids, messages and a map of extra messages.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.Map;

public class AadhaarCreateCafResponseVO extends BaseResponseVO {
    /**
     * Within this file the type Error is the nested class below, which hides java.lang.Error.
     */
    private Error error;

    private Result result;

    public Error getError() {
        return error;
    }

    public Result getResult() {
        return result;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The text is built from the nested toString methods, and a missing part prints as null.
        return "ClassPojo [result = " + result + ", error = " + error + "]";
    }

    /**
     * This is a static nested class, so it can be created without a response instance, unlike
     * Error below.
     */
    public static class Result {
        /**
         * Free-form string pairs with no fixed keys defined here.
         */
        private Map<String, String> additionalMessages;

        private String cafNumber;

        private String message;

        private String txnId;

        /**
         * The accessors are get and setLapuTransactionID, but serialization by field uses the name
         * lapuTxnId.
         */
        private String lapuTxnId;

        private String simswapProcessRequestMessage;

        public Map<String, String> getAdditionalMessages() {
            return additionalMessages;
        }

        public String getCafNumber() {
            return cafNumber;
        }

        public String getLapuTransactionID() {
            return lapuTxnId;
        }

        public String getMessage() {
            return message;
        }

        public String getSimswapProcessRequestMessage() {
            return simswapProcessRequestMessage;
        }

        public String getTxnId() {
            return txnId;
        }

        public void setAdditionalMessages(Map<String, String> additionalMessages) {
            this.additionalMessages = additionalMessages;
        }

        public void setCafNumber(String cafNumber) {
            this.cafNumber = cafNumber;
        }

        public void setLapuTransactionID(String lapuTxnId) {
            this.lapuTxnId = lapuTxnId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSimswapProcessRequestMessage(String simswapProcessRequestMessage) {
            this.simswapProcessRequestMessage = simswapProcessRequestMessage;
        }

        public void setTxnId(String txnId) {
            this.txnId = txnId;
        }

        @Override
        public String toString() {
            // additionalMessages is left out of this text.
            return "ClassPojo [simswapProcessRequestMessage = " + simswapProcessRequestMessage + "message = " + message + ", cafNumber = " + cafNumber + ", txnId = " + txnId + ", LapuTransactionID = " + lapuTxnId + "]";
        }
    }

    /**
     * This is an inner, non-static class, so constructing it with new needs an enclosing response
     * instance.
     */
    public class Error {
        private String errorCode;

        private String errorMessage;

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        @Override
        public String toString() {
            return "ClassPojo [errorMessage = " + errorMessage + ", errorCode = " + errorCode + "]";
        }
    }


}
