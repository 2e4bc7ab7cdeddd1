/*
 * Models the JSON response to an insurance use-case enquiry: headings, a footer, references, the
 * policy number, the amount and date, a receipt flag, and a list of field/value pairs. The getters
 * never return null. Each string getter replaces a null or empty value with "", and the list
 * getter replaces a missing or empty list with a new one. Callers can therefore display the
 * results without null checks.
 */
package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InsuranceUseCaseEnquiryResponseDto extends CommonResponseDTO<InsuranceUseCaseEnquiryResponseDto.DataBean> {

    public static class DataBean {
        @SerializedName("additionalProperties")
        private List<ContentBean> additionalProperties;
        @SerializedName("footerMessage")
        private String footerMessage;
        @SerializedName("mainHeading")
        private String mainHeading;
        @SerializedName("partnerTxnRefNo")
        private String partnerTxnRefNo;
        /**
         * Defaults to false when the key is missing from the JSON. It is the only DataBean field
         * with a setter.
         */
        @SerializedName("receiptRequired")
        private boolean receiptRequired;
        @SerializedName("paymentTxnRefno")
        private String paymentTxnRefno;
        @SerializedName("policyNo")
        private String policyNo;
        @SerializedName("subHeading")
        private String subHeading;
        @SerializedName("txnAmount")
        private String txnAmount;
        @SerializedName("txnDate")
        private String txnDate;

        /**
         * When the list is null or has no elements, returns a fresh empty ArrayList on every call,
         * so items added to it are not stored in the bean. When the list is non-empty, returns the
         * bean's own list, so changes to it do persist.
         */
        public List<ContentBean> getAdditionalProperties() {
            if (additionalProperties == null || additionalProperties.size() <= 0)
                return new ArrayList<>();
            return additionalProperties;
        }

        /**
         * This and the following string getters return "" whenever StringUtils.isEmptyOrNull holds
         * for the stored value. For example, a response that omits "policyNo" yields "" from
         * getPolicyNo() rather than null.
         */
        public String getFooterMessage() {
            return !StringUtils.isEmptyOrNull(footerMessage) ? footerMessage : "";
        }

        public String getMainHeading() {
            return !StringUtils.isEmptyOrNull(mainHeading) ? mainHeading : "";
        }

        public String getPartnerTxnRefNo() {
            return !StringUtils.isEmptyOrNull(partnerTxnRefNo) ? partnerTxnRefNo : "";
        }

        public String getPaymentTxnRefno() {
            return !StringUtils.isEmptyOrNull(paymentTxnRefno) ? paymentTxnRefno : "";
        }

        public String getPolicyNo() {
            return !StringUtils.isEmptyOrNull(policyNo) ? policyNo : "";
        }


        public String getSubHeading() {
            return !StringUtils.isEmptyOrNull(subHeading) ? subHeading : "";
        }

        public String getTxnAmount() {
            return !StringUtils.isEmptyOrNull(txnAmount) ? txnAmount : "";
        }

        public String getTxnDate() {
            return !StringUtils.isEmptyOrNull(txnDate) ? txnDate : "";
        }

        public boolean isReceiptRequired() {
            return receiptRequired;
        }

        public void setReceiptRequired(boolean receiptRequired) {
            this.receiptRequired = receiptRequired;
        }

        /**
         * One label/value pair from "additionalProperties". Unlike DataBean's getters, getField
         * and getValue return stored values as-is, so they can be null.
         */
        public static class ContentBean {
            @SerializedName("field")
            private String field;
            @SerializedName("value")
            private String value;

            public ContentBean(String field, String value) {
                this.field = field;
                this.value = value;
            }

            public String getField() {
                return field;
            }

            public String getValue() {
                return value;
            }

            public void setField(String field) {
                this.field = field;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
