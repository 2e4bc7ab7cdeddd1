/*
 * Gson model for a purchases reply with two status layers. The outer Status holds a message and a
 * status string, and the nested ResponseObject holds its own statusCode and statusDesc next to the
 * list of LastSevenDaysPurchaseDetail rows. Nothing in the model links the two layers, so each is
 * read separately. All fields are public and final, and each getter returns its field as held.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.ArrayList;

public final class RetailerTransactionsPurchasesVo extends BaseResponseVO {

    @SerializedName("responseObject")
    public final ResponseObject responseObject;
    @SerializedName("status")
    public final Status status;

    public RetailerTransactionsPurchasesVo(ResponseObject responseObject, Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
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

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }

    public final static class ResponseObject {
        @SerializedName("statusCode")
        public final String statusCode;
        @SerializedName("lastSevenDaysPurchaseDetails")
        public final ArrayList<LastSevenDaysPurchaseDetail> lastSevenDaysPurchaseDetails;
        @SerializedName("statusDesc")
        public final String statusDesc;

        public ResponseObject(String statusCode, ArrayList<LastSevenDaysPurchaseDetail> lastSevenDaysPurchaseDetails, String statusDesc) {
            this.statusCode = statusCode;
            this.lastSevenDaysPurchaseDetails = lastSevenDaysPurchaseDetails;
            this.statusDesc = statusDesc;
        }

        public ArrayList<LastSevenDaysPurchaseDetail> getLastSevenDaysPurchaseDetails() {
            return lastSevenDaysPurchaseDetails;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public final static class LastSevenDaysPurchaseDetail {
            /**
             * The amount is kept as text, so summing rows requires parsing each value first.
             */
            @SerializedName("totalAmount")
            public final String totalAmount;

            @SerializedName("transactionDate")
            public final String transactionDate;

            @SerializedName("parentMobileNumber")
            public final String parentMobileNumber;

            @SerializedName("transactionId")
            public final String transactionId;

            /**
             * Takes its arguments in the same order the fields are declared.
             */
            public LastSevenDaysPurchaseDetail(String totalAmount, String transactionDate, String parentMobileNumber, String transactionId) {
                this.totalAmount = totalAmount;
                this.transactionDate = transactionDate;
                this.parentMobileNumber = parentMobileNumber;
                this.transactionId = transactionId;
            }

            public String getParentMobileNumber() {
                return parentMobileNumber;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getTransactionDate() {
                return transactionDate;
            }

            public String getTransactionId() {
                return transactionId;
            }
        }
    }
}
