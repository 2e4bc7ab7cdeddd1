/*
 * Reply to the send-money call as Gson reads it, adding transfer results to the fields of
 * GenericResponseDTO: transaction ids, balance after the transfer, beneficiary name, enquiry flag,
 * session id and reference number, all as strings.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

public class SendMoneyResponseDTO extends GenericResponseDTO {
    @SerializedName("ampTxnId")
    private String ampTxnId;

    /**
     * The balance arrives as text and is not parsed here, so callers must convert it before any
     * arithmetic.
     */
    @SerializedName("balAfterTxn")
    private String balAfterTxn;

    @SerializedName("beneName")
    private String beneName;

    /**
     * enquiryFlag is kept as the raw string; this class gives no meaning to its values.
     */
    @SerializedName("enquiryFlag")
    private String enquiryFlag;

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("rrnNo")
    private String rrnNo;

    @SerializedName("voltTxnId")
    private String voltTxnId;

    public String getAmpTxnId() {
        return ampTxnId;
    }

    public String getBalAfterTxn() {
        return balAfterTxn;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getEnquiryFlag() {
        return enquiryFlag;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getRrnNo() {
        return rrnNo;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }

    public void setAmpTxnId(String ampTxnId) {
        this.ampTxnId = ampTxnId;
    }

    public void setBalAfterTxn(String balAfterTxn) {
        this.balAfterTxn = balAfterTxn;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setEnquiryFlag(String enquiryFlag) {
        this.enquiryFlag = enquiryFlag;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setRrnNo(String rrnNo) {
        this.rrnNo = rrnNo;
    }

    public void setVoltTxnId(String voltTxnId) {
        this.voltTxnId = voltTxnId;
    }
}
