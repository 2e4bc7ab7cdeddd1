/*
 * Gson model for merchant performance totals: the data object holds one MerchantPerformanceDTO
 * with total amount, transaction count, net earnings and total cost to the merchant. The amounts
 * are doubles and the count is an int.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class MerchantPerformanceResponseDTO extends CommonResponseDTO<MerchantPerformanceResponseDTO.DataDTO> {

    public class DataDTO {
        @SerializedName("merchantPerformance")
        private MerchantPerformanceDTO merchantPerformance;

        /**
         * The getter name getPerformance differs from the key "merchantPerformance"; it returns
         * null when that key is absent.
         */
        public MerchantPerformanceDTO getPerformance() {
            return merchantPerformance;
        }
    }

    public class MerchantPerformanceDTO {
        @SerializedName("totalTransactionAmount")
        private double totalTransactionAmount;
        @SerializedName("totalTransactions")
        private int totalTransactions;
        @SerializedName("netEarnings")
        private double netEarnings;
        @SerializedName("totalCostToMerchant")
        private double totalCostToMerchant;

        public double getNetEarnings() {
            return netEarnings;
        }

        public double getTotalCostToMerchant() {
            return totalCostToMerchant;
        }

        public double getTotalTransactionAmount() {
            return totalTransactionAmount;
        }

        public int getTotalTransactions() {
            return totalTransactions;
        }

        /**
         * The three amount setters take an int and widen it to double, so values set this way are
         * whole numbers, while Gson can fill fractional amounts such as 1250.5 directly.
         */
        public void setNetEarnings(int netEarnings) {
            this.netEarnings = netEarnings;
        }

        public void setTotalCostToMerchant(int totalCostToMerchant) {
            this.totalCostToMerchant = totalCostToMerchant;
        }

        public void setTotalTransactionAmount(int totalTransactionAmount) {
            this.totalTransactionAmount = totalTransactionAmount;
        }

        public void setTotalTransactions(int totalTransactions) {
            this.totalTransactions = totalTransactions;
        }
    }
}
