/*
 * Maps a response shaped as {"data":{"insurances":[...]}}: this class reads "data" into
 * InsuranceHistoryData, which reads the array into InsuranceHistoryItem objects.
 * getInsuranceHistoryList walks both levels, so callers need not touch the middle object. Apart
 * from applicationNo, items can only be read after parsing.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InsuranceHistoryListDto {

    @SerializedName("data")
    private InsuranceHistoryData insuranceHistoryData;

    public InsuranceHistoryData getInsuranceHistoryData() {
        return insuranceHistoryData;
    }

    /**
     * Returns null, never an empty list, when "data" was absent. It also yields null when "data"
     * exists but lacks "insurances", so callers must null-check before iterating.
     */
    public ArrayList<InsuranceHistoryItem> getInsuranceHistoryList() {
        if (insuranceHistoryData != null)
            return insuranceHistoryData.getInsuranceHistoryList();
        else
            return null;
    }

    public static class InsuranceHistoryItem {

        /**
         * The JSON key customerId fills the field named mobileNo, and fullName fills name, so
         * match JSON keys against the annotations rather than the field names.
         */
        @SerializedName("customerId")
        private String mobileNo;

        @SerializedName("fullName")
        private String name;

        @SerializedName("insuranceType")
        private String insuranceType;

        @SerializedName("insuranceStatus")
        private String insuranceStatus;

        /**
         * This is a primitive, so a missing key reads as 0 rather than null; likewise a missing
         * totalPremium reads as 0.0.
         */
        @SerializedName("insuranceStatusCode")
        private int insuranceStatusCode;

        @SerializedName("insuranceSubStatus")
        private String insuranceSubStatus;

        @SerializedName("policyNo")
        private String insuranceNo;

        @SerializedName("applicationNo")
        private String applicationNo;

        @SerializedName("txnDate")
        private String date;

        @SerializedName("totalPremium")
        private float insurancePremium;

        @SerializedName("purposeCode")
        private String purposeCode;

        public String getMobileNo() {
            return mobileNo;
        }

        public String getName() {
            return name;
        }

        public String getInsuranceType() {
            return insuranceType;
        }

        public String getInsuranceStatus() {
            return insuranceStatus;
        }

        public int getInsuranceStatusCode() {
            return insuranceStatusCode;
        }

        public String getInsuranceSubStatus() {
            return insuranceSubStatus;
        }

        public String getInsuranceNo() {
            return insuranceNo;
        }

        public String getDate() {
            return date;
        }

        public float getInsurancePremium() {
            return insurancePremium;
        }

        public String getApplicationNo() {
            return applicationNo;
        }

        public String getPurposeCode() {
            return purposeCode;
        }

        /**
         * This is the only setter, so applicationNo is the one item field callers can change after
         * parsing.
         */
        public void setApplicationNo(String applicationNo) {
            this.applicationNo = applicationNo;
        }
    }
}
