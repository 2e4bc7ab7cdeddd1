/*
 * Response to OTP verification. Its data reports the DBT status string, an account number, the
 * reference token and a nullable sweep-account flag.
 */
package com.zalmevex.apblib.dbt.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpDBTResponseDTO extends CommonResponseDTO<VerifyOtpDBTResponseDTO.DataDTO>{

    public class DataDTO{

        @SerializedName("accountNumber")
        private String accountNumber;

        @SerializedName("dbtRefToken")
        private String dbtRefToken;

        /**
         * Kept as a raw string, and this class defines no set of allowed values.
         */
        @SerializedName("dbtStatus")
        private String dbtStatus;

        /**
         * Boxed Boolean, so it is null when the key is absent. Unboxing it directly in a condition
         * would throw a NullPointerException.
         */
        @SerializedName("sweepAccountFlag")
        private Boolean sweepAccountFlag;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getDbtRefToken() {
            return dbtRefToken;
        }

        public String getDbtStatus() {
            return dbtStatus;
        }

        public Boolean getSweepAccountFlag() {
            return sweepAccountFlag;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setDbtRefToken(String dbtRefToken) {
            this.dbtRefToken = dbtRefToken;
        }

        public void setDbtStatus(String dbtStatus) {
            this.dbtStatus = dbtStatus;
        }

        public void setSweepAccountFlag(Boolean sweepAccountFlag) {
            this.sweepAccountFlag = sweepAccountFlag;
        }
    }
}
