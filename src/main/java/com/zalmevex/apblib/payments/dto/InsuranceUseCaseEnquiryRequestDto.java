/*
 * Carries the request body for an insurance use-case enquiry: the amount, the insurance id, the
 * partner transaction reference, the source id and the sender's mobile number. Each value is
 * stored exactly as set, with no defaults or checks, and is written to JSON through the
 * @SerializedName keys.
 */
package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class InsuranceUseCaseEnquiryRequestDto extends GenericRequestDTO {


    @SerializedName("amount")
    private String amount;
    @SerializedName("fromDetails")
    private FromDetails fromDetails;
    @SerializedName("insuranceId")
    private String insuranceId;
    /**
     * Serialized as "partnerTxnRefNo". It is the same key the enquiry response exposes through
     * DataBean.getPartnerTxnRefNo().
     */
    @SerializedName("partnerTxnRefNo")
    private String partnerTxnRefNo;
    @SerializedName("sourceId")
    private String sourceId;

    public String getAmount() {
        return amount;
    }

    public FromDetails getFromDetails() {
        return fromDetails;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getPartnerTxnRefNo() {
        return partnerTxnRefNo;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFromDetails(FromDetails fromDetails) {
        this.fromDetails = fromDetails;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setPartnerTxnRefNo(String partnerTxnRefNo) {
        this.partnerTxnRefNo = partnerTxnRefNo;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }


    public static class FromDetails {
        private String mobileNo;

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }
    }
}
