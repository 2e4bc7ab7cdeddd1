/*
 * Holds the fields of the OTP verification request as a plain bean: callers fill the six fields
 * through the setters, and Gson writes them under their @SerializedName keys. Two nested reply
 * types are parsed through CommonResponseDTO, whose data part is each one's own Data class. PR id
 * generation comes first and yields the prId, and the payment reply's Data is then parcelled for
 * the result screens.
 */
package com.zalmevex.apblib.pmjjby.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * The OTP the customer entered, with the token and session it belongs to. The validation and consent
 * requests copy their values from it. It also holds the replies of the PR id generation and of the
 * payment that follow the verification.
 */
public class VerifyOtpRequestDto {
    /**
     * All six fields are strings with no defaults, so any field that is never set stays null. By
     * default Gson leaves null fields out of the JSON it writes.
     */
    @SerializedName("ver")
    private String ver;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("languageId")
    private String languageId;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("verificationToken")
    private String verificationToken;
    /**
     * The entered code is kept as text, so any leading zeros reach the request unchanged.
     */
    @SerializedName("otpCode")
    private String otpCode;

    public String getVer() {
        return ver;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    /**
     * Reply of the PR id generation; the id under data.prId is the purpose reference the payment is
     * made against.
     */
    public static class PrIdGeneratorResponceDto extends CommonResponseDTO<PrIdGeneratorResponceDto.Data> {

        /**
         * Holds only prId, which is null when the reply has no prId key. Check it before it is
         * used for the payment.
         */
        public static class Data {
            @SerializedName("prId")
            private String prId;

            public String getPrId() {
                return prId;
            }
        }
    }

    /**
     * Reply of the premium payment. The data part is handed to the result screens in a Bundle, so it
     * is Parcelable.
     */
    public static class PmjjByPaymentResponceDto extends CommonResponseDTO<PmjjByPaymentResponceDto.Data> {

        /**
         * The Parcel constructor is its only constructor, so Gson creates it without running one.
         * Keys missing from the reply leave their fields null, both after parsing and after a
         * Parcel round trip.
         */
        public static class Data implements Parcelable {
            @SerializedName("transactionId")
            private String transactionId;
            @SerializedName("totalTxnAmount")
            private String totalTxnAmount;
            @SerializedName("transactionDate")
            private String transactionDate;
            @SerializedName("purposeCode")
            private String purposeCode;
            @SerializedName("purposeRefNo")
            private String purposeRefNo;
            @SerializedName("partnerRefNo")
            private String partnerRefNo;

            public String getTransactionId() {
                return transactionId;
            }

            public String getTotalTxnAmount() {
                return totalTxnAmount;
            }

            public String getTransactionDate() {
                return transactionDate;
            }

            public String getPurposeCode() {
                return purposeCode;
            }

            public String getPurposeRefNo() {
                return purposeRefNo;
            }

            public String getPartnerRefNo() {
                return partnerRefNo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The Parcel constructor reads the fields back in this same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.transactionId);
                dest.writeString(this.totalTxnAmount);
                dest.writeString(this.transactionDate);
                dest.writeString(this.purposeCode);
                dest.writeString(this.purposeRefNo);
                dest.writeString(this.partnerRefNo);
            }

            /**
             * Six readString calls in the order writeToParcel writes them. A field added on one
             * side must take the same position on the other.
             */
            protected Data(Parcel in) {
                this.transactionId = in.readString();
                this.totalTxnAmount = in.readString();
                this.transactionDate = in.readString();
                this.purposeCode = in.readString();
                this.purposeRefNo = in.readString();
                this.partnerRefNo = in.readString();
            }

            /**
             * Android uses createFromParcel when the result screens read this data back from their
             * Bundle. newArray serves typed array reads.
             */
            public static final Creator<Data> CREATOR = new Creator<Data>() {
                @Override
                public Data createFromParcel(Parcel source) {
                    return new Data(source);
                }

                @Override
                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };
        }
    }
}
