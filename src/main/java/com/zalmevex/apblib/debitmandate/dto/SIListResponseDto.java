/*
 * Gson model for a list reply. The generic argument of CommonResponseDTO is DataBean, which
 * carries a message and a list of SIResponse entries. Every field is a string except canDelete.
 * All fields carry @Expose, so they still parse if the Gson instance is built to include only
 * exposed fields. DebitMandateListAdapter reads amount, creationDate, startDate, endDate, useCase,
 * siRegNo and purposeRefNo from each entry to fill its cards.
 */
package com.zalmevex.apblib.debitmandate.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SIListResponseDto extends CommonResponseDTO<SIListResponseDto.DataBean> {

    /**
     * DataBean and SIResponse are inner classes, not static nested ones, so code that creates one
     * directly needs an enclosing instance, as in outer.new DataBean().
     */
    public class DataBean {
        @Expose
        @SerializedName("message")
        private String message;
        /**
         * The explicit null initializer matches the default. When the JSON has no siList key,
         * getSiList returns null, so callers must check it before iterating or before handing it
         * to the adapter, whose getItemCount calls size().
         */
        @Expose
        @SerializedName("siList")
        private List<SIResponse> siList = null;

        public String getMessage() {
            return message;
        }

        public List<SIResponse> getSiList() {
            return siList;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSiList(List<SIResponse> siList) {
            this.siList = siList;
        }

        /**
         * One entry of the list; values are kept exactly as the server sent them, with no parsing
         * of dates or amounts.
         */
        public class SIResponse {

            /**
             * amount is a string, so the adapter shows it verbatim, without number formatting.
             */
            @Expose
            @SerializedName("amount")
            private String amount;
            /**
             * A missing canDelete key leaves false, the primitive default.
             */
            @Expose
            @SerializedName("canDelete")
            private boolean canDelete;
            @Expose
            @SerializedName("channel")
            private String channel;
            /**
             * The adapter converts creationDate, startDate and endDate from the date_time_format_5
             * pattern with DateUtils.changeDateFormat; a null or empty value is shown as "-"
             * instead.
             */
            @Expose
            @SerializedName("creationDate")
            private String creationDate;
            @Expose
            @SerializedName("custMsisdn")
            private String custMsisdn;
            @Expose
            @SerializedName("custSegment")
            private String custSegment;
            @Expose
            @SerializedName("endDate")
            private String endDate;
            @Expose
            @SerializedName("frequency")
            private String frequency;
            @Expose
            @SerializedName("imageUrl")
            private String imageUrl;
            /**
             * modifiedTimeStamp, paymentDate and reminderDate are also plain strings with no
             * format declared in this class.
             */
            @Expose
            @SerializedName("modifiedTimeStamp")
            private String modifiedTimeStamp;
            @Expose
            @SerializedName("paramText1")
            private String paramText1;
            @Expose
            @SerializedName("paymentDate")
            private String paymentDate;
            @Expose
            @SerializedName("paymentMode")
            private String paymentMode;
            @Expose
            @SerializedName("purposeCode")
            private String purposeCode;
            /**
             * The adapter shows purposeRefNo under the mandate_loan_no label and siRegNo under
             * mandate_ref_no.
             */
            @Expose
            @SerializedName("purposeRefNo")
            private String purposeRefNo;
            @Expose
            @SerializedName("reminderDate")
            private String reminderDate;
            @Expose
            @SerializedName("reminderState")
            private String reminderState;
            @Expose
            @SerializedName("siRegNo")
            private String siRegNo;
            /**
             * siStatus and reminderState are free strings; this class defines no allowed values
             * for them.
             */
            @Expose
            @SerializedName("siStatus")
            private String siStatus;
            @Expose
            @SerializedName("startDate")
            private String startDate;
            /**
             * useCase fills the adapter's mandate_purpose row.
             */
            @Expose
            @SerializedName("useCase")
            private String useCase;

            /**
             * Getters return the stored value as is, so any of them may return null when the JSON
             * left out that key.
             */
            public String getAmount() {
                return amount;
            }

            public String getChannel() {
                return channel;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getCustMsisdn() {
                return custMsisdn;
            }

            public String getCustSegment() {
                return custSegment;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getFrequency() {
                return frequency;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getModifiedTimeStamp() {
                return modifiedTimeStamp;
            }

            public String getParamText1() {
                return paramText1;
            }

            public String getPaymentDate() {
                return paymentDate;
            }

            public String getPaymentMode() {
                return paymentMode;
            }

            public String getPurposeCode() {
                return purposeCode;
            }

            public String getPurposeRefNo() {
                return purposeRefNo;
            }

            public String getReminderDate() {
                return reminderDate;
            }

            public String getReminderState() {
                return reminderState;
            }

            public String getSiRegNo() {
                return siRegNo;
            }

            public String getSiStatus() {
                return siStatus;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getUseCase() {
                return useCase;
            }

            /**
             * Gson maps by field, not by accessor, so the is-prefixed getter does not change the
             * JSON key canDelete.
             */
            public boolean isCanDelete() {
                return canDelete;
            }

            /**
             * Setters only assign; nothing here checks formats or keeps fields consistent with
             * each other.
             */
            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCanDelete(boolean canDelete) {
                this.canDelete = canDelete;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public void setCustMsisdn(String custMsisdn) {
                this.custMsisdn = custMsisdn;
            }

            public void setCustSegment(String custSegment) {
                this.custSegment = custSegment;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setModifiedTimeStamp(String modifiedTimeStamp) {
                this.modifiedTimeStamp = modifiedTimeStamp;
            }

            public void setParamText1(String paramText1) {
                this.paramText1 = paramText1;
            }

            public void setPaymentDate(String paymentDate) {
                this.paymentDate = paymentDate;
            }

            public void setPaymentMode(String paymentMode) {
                this.paymentMode = paymentMode;
            }

            public void setPurposeCode(String purposeCode) {
                this.purposeCode = purposeCode;
            }

            public void setPurposeRefNo(String purposeRefNo) {
                this.purposeRefNo = purposeRefNo;
            }

            public void setReminderDate(String reminderDate) {
                this.reminderDate = reminderDate;
            }

            public void setReminderState(String reminderState) {
                this.reminderState = reminderState;
            }

            public void setSiRegNo(String siRegNo) {
                this.siRegNo = siRegNo;
            }

            public void setSiStatus(String siStatus) {
                this.siStatus = siStatus;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setUseCase(String useCase) {
                this.useCase = useCase;
            }
        }
    }
}
