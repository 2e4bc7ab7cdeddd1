/*
 * Gson-mapped reply for a retailer's points summary. The top-level object extends BaseResponseVO
 * and holds two parts: a ResponseObject with earned, redeemed and remaining points plus a status
 * code and description, and a Status with a message and a status string. All fields are final and
 * are set only through the constructors, and each getter returns its field unchanged. Every point
 * value is kept as a String, so formatting is left to callers such as RetailerNavratnaFragment,
 * which puts a currency label in front of each value.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public final class RetailerNavratnaPointsDetailsVO extends BaseResponseVO {
    /**
     * Gson leaves this null when the JSON has no responseObject key, so readers check it before
     * touching any points.
     */
    @SerializedName("responseObject")
    public final ResponseObject responseObject;

    @SerializedName("status")
    public final Status status;

    public RetailerNavratnaPointsDetailsVO(RetailerNavratnaPointsDetailsVO.ResponseObject responseObject, RetailerNavratnaPointsDetailsVO.Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }
    public Status getStatus() {
        return status;
    }

    /**
     * The point totals are Strings exactly as received, so a value such as "120" passes through
     * with no numeric parsing here.
     */
    public static final class ResponseObject {
        /**
         * The blank line below does not detach this annotation; it still maps the statusCode key
         * onto the field that follows.
         */
        @SerializedName("statusCode")

        public final String statusCode;

        @SerializedName("redeemedPoints")
        public final String redeemedPoints;

        @SerializedName("earnedPoints")
        public final String earnedPoints;

        @SerializedName("statusDesc")
        public final String statusDesc;

        @SerializedName("remainingPoints")
        public final String remainingPoints;

        public ResponseObject(String statusCode, String redeemedPoints, String earnedPoints, String statusDesc, String remainingPoints) {
            this.statusCode = statusCode;
            this.redeemedPoints = redeemedPoints;
            this.earnedPoints = earnedPoints;
            this.statusDesc = statusDesc;
            this.remainingPoints = remainingPoints;
        }

        public String getEarnedPoints() {
            return earnedPoints;
        }

        public String getRedeemedPoints() {
            return redeemedPoints;
        }

        public String getRemainingPoints() {
            return remainingPoints;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusDesc() {
            return statusDesc;
        }


    }

    /**
     * This has the same shape as the Status nested in RetailerNavratnaSchemeVo, but it is a
     * separate type, so one cannot be passed where the other is expected.
     */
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
