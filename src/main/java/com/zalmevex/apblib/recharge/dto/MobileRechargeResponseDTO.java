/*
 * Holds the JSON reply to a recharge call, read through Gson, on top of whatever
 * GenericResponseDTO contributes. Top-level strings carry transaction ids, session, version, time
 * and balance text. The nested Data and Meta objects hold the redirection, enquiry and payment
 * values and a code, status and description. Only data and meta, and the fields inside them, have
 * setters. The remaining top-level fields are filled only by deserialization.
 */
package com.zalmevex.apblib.recharge.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

public class MobileRechargeResponseDTO extends GenericResponseDTO {

    /**
     * ampTxnId, feSessionId, appVersion, txnDateTime, voltTxnId and balAfterTxn have getters but
     * no setters, so within this class only Gson's reflective field assignment gives them values.
     */
    @SerializedName("ampTxnId")
    private String ampTxnId;

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * This stays null when the reply has no "data" object, so callers of getData must check for
     * null before reading its URLs or payment id.
     */
    @SerializedName("data")
    private Data data;

    public String getAmpTxnId() {
        return ampTxnId;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public Data getData() {
        return data;
    }

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("txnDateTime")
    private String txnDateTime;

    @SerializedName("voltTxnId")
    private String voltTxnId;

    /**
     * The balance is kept as text, and nothing here parses it into a number.
     */
    @SerializedName("balAfterTxn")
    private String balAfterTxn;

    public String getAppVersion() {
        return appVersion;
    }

    public String getBalAfterTxn() {
        return balAfterTxn;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getTxnDateTime() {
        return txnDateTime;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }


    public void setData(Data data){
        this.data =data;
        }

    public void setMeta(Meta meta){
        this.meta = meta;
        }


    /**
     * Data is a non-static inner class, so each instance holds a reference to an enclosing
     * response. Code outside this class builds one as response.new Data().
     */
    public class Data {

        @SerializedName("redirectionUrl")
        private String redirectionUrl;

        @SerializedName("enquiryUrl")
        private String enquiryUrl;

        @SerializedName("paymentId")
        private String paymentId;

        public String getEnquiryUrl() {
            return enquiryUrl;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public String getRedirectionUrl() {
            return redirectionUrl;
        }


        public void setEnquiryUrl(String enquiryUrl) {
            this.enquiryUrl = enquiryUrl;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public void setRedirectionUrl(String redirectionUrl) {
            this.redirectionUrl = redirectionUrl;
        }

    }

    /**
     * Meta is also a non-static inner class and is built the same way, as response.new Meta(). Its
     * code and status are strings, so callers compare them as text.
     */
    public class Meta {

        @SerializedName("description")
        private String description;

        @SerializedName("code")
        private String code;

        @SerializedName("status")
        private String status;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getStatus() {
            return status;
        }


        public void setCode(String code){
            this.code = code;
            }

        public void setDescription(String description){
            this.description = description;
            }

        public void setStatus(String status){
            this.status = status;
            }
    }



}
