/*
 * Holds a balance response whose final fields are set once in the constructors: a Status with
 * message and status, and a ResponseObject with current and threshold balances as doubles. Both
 * classes only expose getters, so an instance cannot change after construction.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * VO class for retailer balance response
 */
public final class RetailerBalanceVo extends BaseResponseVO {

    @SerializedName("responseObject")
    public final ResponseObject responseObject;

    @SerializedName("status")
    public final Status status;

    public RetailerBalanceVo(ResponseObject responseObject, Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public static final class ResponseObject {

        @SerializedName("thresholdBalance")
        public final double thresholdBalance;

        @SerializedName("currentBalance")
        public final double currentBalance;

        /**
         * thresholdBalance arrives as a long and is widened to the double field. For example, 500
         * is stored as 500.0, and getThresholdBalance() returns that double.
         */
        public ResponseObject(
                long thresholdBalance,
                double currentBalance) {
            this.thresholdBalance = thresholdBalance;
            this.currentBalance = currentBalance;
        }

        public double getCurrentBalance() {
            return currentBalance;
        }

        public double getThresholdBalance() {
            return thresholdBalance;
        }

    }

    public static final class Status {

        @SerializedName("message")
        public final String message;

        @SerializedName("status")
        public final String status;

        public Status(String message, String status) {
            this.message = message;
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

    }
}
