/*
 * Holds the parsed reply of a retailer transaction-status call: a Status with status and message
 * strings, and a ResponseObject with a status code and description, a flag string, a list of
 * recent transaction details and an array of transaction status entries. Each SerializedName
 * annotation binds a field to its JSON key, so a Java field can be renamed without changing which
 * key is read, but editing an annotation string changes the key. The outer class and the two
 * Status-style fields are final and read back through getters. Change after construction is
 * limited to totalSize, the agent fields, WrrTxnDetail and the transactionStatus and
 * wlrtransaction fields of the entry classes, plus wlrtransactionStatus on recent-detail entries.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.ArrayList;

public final class RetailerTransactionsStatusVo extends BaseResponseVO {

    @SerializedName("responseObject")
    public final ResponseObject responseObject;
    @SerializedName("status")
    public final Status status;

    public ResponseObject getResponseObject() {
        return this.responseObject;
    }

    public Status getStatus() {
        return this.status;
    }


    public RetailerTransactionsStatusVo(ResponseObject responseObject, Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }

    public final static class ResponseObject {

        @SerializedName("statusCode")
        public final String statusCode;
        @SerializedName("isWLREnabled")
        public final String isWLREnabled;
        @SerializedName("statusDesc")
        public final String statusDesc;
        @SerializedName("lastFiveTransactionDetails")
        public final ArrayList<LastFiveTransactionDetail> lastFiveTransactionDetails;
        /**
         * The nested type and this field are both named transactionStatusResponses; Java tells
         * them apart by context, reading the name as a type in declarations and as the field in
         * expressions such as this.transactionStatusResponses.
         */
        @SerializedName("transactionStatusResponses")
        public final transactionStatusResponses[]
                transactionStatusResponses;
        /**
         * Has no SerializedName key and is not a constructor argument, so an object built through
         * the constructor holds 0 here until setTotalSize runs.
         */
        private int totalSize;


        public String getIsWLREnabled() {
            return this.isWLREnabled;
        }


        public ArrayList<ResponseObject.LastFiveTransactionDetail> getLastFiveTransactionDetails() {
            return this.lastFiveTransactionDetails;
        }

        public String getStatusCode() {
            return this.statusCode;
        }

        public String getStatusDesc() {
            return this.statusDesc;
        }


        public int getTotalSize() {
            return totalSize;
        }

        public transactionStatusResponses[]
        getTransactionStatusResponses() {
            return this.transactionStatusResponses;
        }


        /**
         * The argument order differs from the field order: isWLREnabled is declared second but
         * passed last.
         */
        public ResponseObject(String statusCode,
                              String statusDesc,
                              ArrayList<LastFiveTransactionDetail> lastFiveTransactionDetails,
                              transactionStatusResponses[] transactionStatusResponses,
                              String isWLREnabled) {
            this.statusCode = statusCode;
            this.statusDesc = statusDesc;
            this.isWLREnabled = isWLREnabled;
            this.lastFiveTransactionDetails = lastFiveTransactionDetails;
            this.transactionStatusResponses = transactionStatusResponses;
        }

        /**
         * Nothing here checks the stored size against the length of lastFiveTransactionDetails or
         * transactionStatusResponses, so the caller must keep them consistent if that matters.
         */
        public void setTotalSize(int size) {
            this.totalSize = size;
        }

        /**
         * Entry type for lastFiveTransactionDetails. The class places no limit on how many entries
         * the list holds. Besides the fields shared with transactionStatusResponses, it carries a
         * WLR status number, agent name and number, and a WrrTxnDetail.
         */
        public final static class LastFiveTransactionDetail {

            @SerializedName("totalAmount")
            public final String totalAmount;
            @SerializedName("customerMobileNumber")
            public final String customerMobileNumber;
            @SerializedName("transactionId")
            public final String transactionId;
            @SerializedName("transactionStatus")
            public String transactionStatus;
            @SerializedName("transactionDateTime")
            public final String transactionDateTime;
            /**
             * Bound to the key wlrtransaction, but its accessors are getWrcTransaction and
             * setWrcTransaction, so the JSON key, the field and the accessors all use different
             * names.
             */
            @SerializedName("wlrtransaction")
            public boolean wlrtransaction;
            @SerializedName("wlrtransactionStatus")
            public int wlrtransactionStatus;
            @SerializedName("agentNumber")
            private String agentNumber;
            @SerializedName("agentName")
            private String agentName;
            /**
             * The constructor does not set this field, so it stays null until setWrrTxnDetail is
             * called or the field is filled from JSON.
             */
            @SerializedName("wrrTxnDetail")
            private WrrTxnDetail wrrTxnDetail;


            public String getAgentName() {
                return agentName;
            }

            public String getAgentNumber() {
                return agentNumber;
            }

            public void setAgentName(String aName) {
                agentName = aName;
            }

            public void setAgentNumber(String aNumber) {
                agentNumber = aNumber;
            }

            public void setTransactionStatus(String tStatus) {
                transactionStatus = tStatus;
            }

            public String getCustomerMobileNumber() {
                return this.customerMobileNumber;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getTransactionDateTime() {
                return this.transactionDateTime;
            }

            public String getTransactionId() {
                return this.transactionId;
            }

            public String getTransactionStatus() {
                return this.transactionStatus;
            }

            public int getWlrtransactionStatus() {
                return wlrtransactionStatus;
            }

            public void setWlrtransactionStatus(int wlrtransactionStatus) {
                this.wlrtransactionStatus = wlrtransactionStatus;
            }

            public boolean getWrcTransaction() {
                return wlrtransaction;
            }

            public void setWrcTransaction(boolean wlrtransaction) {
                this.wlrtransaction = wlrtransaction;
            }

            public WrrTxnDetail getWrrTxnDetail() {
                return wrrTxnDetail;
            }

            public void setWrrTxnDetail(WrrTxnDetail wrrTxnDetail) {
                this.wrrTxnDetail = wrrTxnDetail;
            }

            /**
             * The parameter order differs from the field order: agentName comes before
             * agentNumber, and wlrStatus feeds wlrtransactionStatus. For example, passing true, 2,
             * "A", "9" as the last four arguments gives wlrtransaction true, wlrtransactionStatus
             * 2, agentName "A" and agentNumber "9".
             */
            public LastFiveTransactionDetail(String totalAmount, String customerMobileNumber, String transactionId, String transactionStatus, String transactionDateTime, boolean wlrtransaction, int wlrStatus, String agentName, String agentNumber) {
                this.totalAmount = totalAmount;

                this.customerMobileNumber = customerMobileNumber;
                this.transactionId = transactionId;
                this.transactionStatus = transactionStatus;
                this.transactionDateTime = transactionDateTime;


                this.wlrtransaction = wlrtransaction;
                this.wlrtransactionStatus = wlrStatus;
                this.agentNumber = agentNumber;
                this.agentName = agentName;
            }
        }

        /**
         * Entry type for the transactionStatusResponses array. It has the same five strings and
         * boolean flag as LastFiveTransactionDetail, but no WLR status number, agent data or
         * WrrTxnDetail. It has no setter for transactionStatus, though the public non-final field
         * can still be assigned directly.
         */
        public final static class transactionStatusResponses {


            @SerializedName("totalAmount")
            public final String totalAmount;

            @SerializedName("customerMobileNumber")
            public final String customerMobileNumber;
            @SerializedName("transactionId")
            public final String transactionId;
            @SerializedName("transactionStatus")
            public String transactionStatus;
            @SerializedName("transactionDateTime")
            public final String transactionDateTime;
            @SerializedName("wlrtransaction")
            public boolean wlrtransaction;

            public String getCustomerMobileNumber() {
                return this.customerMobileNumber;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getTransactionDateTime() {
                return this.transactionDateTime;
            }

            public String getTransactionId() {
                return this.transactionId;
            }

            public String getTransactionStatus() {
                return this.transactionStatus;
            }

            public boolean getWrcTransaction() {
                return wlrtransaction;
            }

            public void setWrcTransaction(boolean wlrtransaction) {
                this.wlrtransaction = wlrtransaction;
            }


            /**
             * The six parameters match the first six of LastFiveTransactionDetail in the same
             * order, so a call site can move between the two types by dropping or adding the
             * trailing arguments.
             */
            public transactionStatusResponses(String totalAmount, String customerMobileNumber, String transactionId, String transactionStatus, String transactionDateTime, boolean wlrtransaction) {
                this.totalAmount = totalAmount;

                this.customerMobileNumber = customerMobileNumber;
                this.transactionId = transactionId;
                this.transactionStatus = transactionStatus;
                this.transactionDateTime = transactionDateTime;


                this.wlrtransaction = wlrtransaction;
            }
        }
    }

    public final static class Status {

        @SerializedName("status")
        public final String status;
        @SerializedName("message")
        public final String message;

        public String getMessage() {
            return this.message;
        }

        public String getStatus() {
            return this.status;
        }

        /**
         * Takes message before status, the reverse of the Status nested in RetailerTransactionsVo;
         * the types differ, so the compiler rejects a mixed-up class but not swapped strings.
         */
        public Status(String message, String status) {
            this.message = message;
            this.status = status;
        }
    }
}
