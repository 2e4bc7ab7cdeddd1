/*
 * Gson model of an income response: a top-level object with responseObject and status.
 * responseObject carries totalMtd and totalFtd figures, a list of scheme-related commission
 * entries, and nested lapuIncomeResponse, rOfferCommissionResponse and otfCommissionResponse
 * blocks. All fields are final and set once, either by Gson from the @SerializedName keys or by
 * the constructors. The classes only expose them through getters and hold no logic of their own.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.ArrayList;

public final class RetailerIncomeVo extends BaseResponseVO {
    @SerializedName("responseObject")
    public final ResponseObject responseObject;
    @SerializedName("status")
    public final Status status;


    public RetailerIncomeVo(ResponseObject responseObject, Status status) {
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
     * Payload under the responseObject key. When a key is absent from the JSON, Gson leaves the
     * double fields at 0.0 and the object fields null.
     */
    public static final class ResponseObject {

        // The attribute names are derived from the keys from JSON

        @SerializedName("totalMtd")
        public final double totalMtd;
        /**
         * Element type is the nested SchemeRelatedCommissionResponse below, which is distinct from
         * the data.bean class that NewNavIncomeCommissionViewAdapter casts its items to.
         */
        @SerializedName("schemeRelatedCommissionResponses")
        public final ArrayList<SchemeRelatedCommissionResponse> schemeRelatedCommissionResponses;
        @SerializedName("totalFtd")
        public final double totalFtd;
        @SerializedName("otfCommissionResponse")
        public final OtfCommissionResponse otfCommissionResponse;
        @SerializedName("lapuIncomeResponse")
        public final LapuIncomeResponse lapuIncomeResponse;
        @SerializedName("rOfferCommissionResponse")
        public final ROfferCommissionResponse rOfferCommissionResponse;

        public double getTotalMtd() {
            return totalMtd;
        }

        public ArrayList<SchemeRelatedCommissionResponse> getSchemeRelatedCommissionResponses() {
            return schemeRelatedCommissionResponses;
        }

        public double getTotalFtd() {
            return totalFtd;
        }

        public LapuIncomeResponse getLapuIncomeResponse() {
            return lapuIncomeResponse;
        }

        public ROfferCommissionResponse getrOfferCommissionResponse() {
            return rOfferCommissionResponse;
        }

        public OtfCommissionResponse getOtfCommissionResponse() {
            return otfCommissionResponse;
        }

        /**
         * Argument order puts lapuIncomeResponse before totalFtd and otfCommissionResponse last,
         * unlike the field order, so call sites must follow the parameter list.
         */
        public ResponseObject(double totalMtd, ArrayList<SchemeRelatedCommissionResponse> schemeRelatedCommissionResponses, LapuIncomeResponse lapuIncomeResponse, double totalFtd, ROfferCommissionResponse rOfferCommissionResponse, OtfCommissionResponse otfCommissionResponse) {
            this.totalMtd = totalMtd;
            this.schemeRelatedCommissionResponses = schemeRelatedCommissionResponses;
            this.lapuIncomeResponse = lapuIncomeResponse;
            this.totalFtd = totalFtd;
            this.rOfferCommissionResponse = rOfferCommissionResponse;
            this.otfCommissionResponse = otfCommissionResponse;
        }

        /**
         * Three income amounts read from the lapuIncomeResponse key: lapuIncomeMtd, lapuIncomeFtd
         * and lapuIncome.
         */
        public static final class LapuIncomeResponse {
            @SerializedName("lapuIncomeMtd")
            public final double lapuIncomeMtd;
            @SerializedName("lapuIncomeFtd")
            public final double lapuIncomeFtd;
            @SerializedName("lapuIncome")
            public final double lapuIncome;

            public double getLapuIncome() {
                return lapuIncome;
            }

            public double getLapuIncomeFtd() {
                return lapuIncomeFtd;
            }

            public double getLapuIncomeMtd() {
                return lapuIncomeMtd;
            }

            public LapuIncomeResponse(double lapuIncomeMtd, double lapuIncomeFtd, double lapuIncome) {
                this.lapuIncomeMtd = lapuIncomeMtd;
                this.lapuIncomeFtd = lapuIncomeFtd;
                this.lapuIncome = lapuIncome;
            }
        }

        public static final class ROfferCommissionResponse {
            @SerializedName("mtd")
            public final double mtd;
            @SerializedName("date")
            public final String date;
            @SerializedName("transactionId")
            public final long transactionId;
            @SerializedName("amount")
            public final double amount;
            @SerializedName("ftd")
            public final double ftd;

            public double getAmount() {
                return amount;
            }

            public String getDate() {
                return date;
            }

            public double getFtd() {
                return ftd;
            }

            public double getMtd() {
                return mtd;
            }

            public long getTransactionId() {
                return transactionId;
            }

            /**
             * Argument order is mtd, ftd, amount, transactionId, date. date stays a String, so no
             * parsing or format check happens here.
             */
            public ROfferCommissionResponse(double mtd, double ftd, double amount, long transactionId, String date) {
                this.mtd = mtd;
                this.date = date;
                this.transactionId = transactionId;
                this.amount = amount;
                this.ftd = ftd;
            }

        }

        /**
         * Block under otfCommissionResponse. time and date arrive as separate strings, and txnId
         * is a String, unlike the long transactionId of ROfferCommissionResponse.
         */
        public static final class OtfCommissionResponse {
            @SerializedName("amount")
            public final double amount;
            @SerializedName("date")
            public final String date;
            @SerializedName("ftd")
            public final double ftd;
            @SerializedName("otfMarginsResponses")
            public final OtfMarginsResponses otfMarginsResponses;
            @SerializedName("mobileNumber")
            public final MobileNumber mobileNumber;
            @SerializedName("mtd")
            public final double mtd;
            @SerializedName("time")
            public final String time;
            @SerializedName("txnId")
            public final String txnId;

            public double getAmount() {
                return amount;
            }

            public String getDate() {
                return date;
            }

            public double getFtd() {
                return ftd;
            }

            public MobileNumber getMobileNumber() {
                return mobileNumber;
            }

            public double getMtd() {
                return mtd;
            }

            public OtfMarginsResponses getOtfMarginsResponses() {
                return otfMarginsResponses;
            }

            public String getTime() {
                return time;
            }

            public String getTxnId() {
                return txnId;
            }

            /**
             * Argument order is mtd, ftd, amount, time, otfMarginsResponses, date, mobileNumber,
             * txnId, which differs from the field order.
             */
            public OtfCommissionResponse(double mtd, double ftd, double amount, String time, OtfMarginsResponses otfMarginsResponses, String date, MobileNumber mobileNumber, String txnId) {
                this.mtd = mtd;
                this.ftd = ftd;
                this.amount = amount;
                this.time = time;
                this.otfMarginsResponses = otfMarginsResponses;
                this.date = date;
                this.mobileNumber = mobileNumber;
                this.txnId = txnId;
            }

            /**
             * Has no fields, so none of the contents under the mobileNumber key are read into it.
             */
            public static final class MobileNumber {

            }

            /**
             * Has no fields either, so nothing under the otfMarginsResponses key is kept.
             */
            public static final class OtfMarginsResponses {

            }

            public static final class Time {

            }
        }

        /**
         * Entry of schemeRelatedCommissionResponses. amount is a String, so it is shown as
         * received rather than used in arithmetic.
         */
        public static final class SchemeRelatedCommissionResponse {
            @SerializedName("amount")
            public final String amount;
            @SerializedName("schemeName")
            public final String schemeName;
            public final String date;

            public SchemeRelatedCommissionResponse(String amount, String schemeName, String date) {
                this.amount = amount;
                this.schemeName = schemeName;
                this.date = date;
            }

            public String getAmount() {
                return amount;
            }

            public String getDate() {
                return date;
            }

            public String getSchemeName() {
                return schemeName;
            }
        }
    }

    /**
     * Outcome fields under the status key. The constructor takes message before status.
     */
    public final static class Status {
        @SerializedName("status")
        public final String status;
        @SerializedName("message")
        public final String message;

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
