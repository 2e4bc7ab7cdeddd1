/*
 * Request body for the intra send-money call, filled by setters and turned into JSON by Gson
 * through the annotated keys. It carries the amount as text, the front-end session id, a request
 * UUID, partner and reference values and the customer's MPIN. The class does no validation or
 * formatting, so callers must put each value in the form the server expects.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class SendMoneyIntraRequestDTO {
    /**
     * Boolean wrapper, not boolean: left unset it stays null, and by default Gson leaves null
     * fields out of the JSON instead of sending false.
     */
    @SerializedName("aftRegistered")
    private Boolean aftRegistered;

    @SerializedName("amount")
    private String amount;

    @SerializedName("channel")
    private String channel;

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * The field is mPin but the JSON key is "mpin"; the accessors follow the field name as getmPin
     * and setmPin.
     */
    @SerializedName("mpin")
    private String mPin;

    @SerializedName("partnerId")
    private String partnerId;

    @SerializedName("reference1")
    private String reference1;

    @SerializedName("reference2")
    private String reference2;

    @SerializedName("reqUuid")
    private String reqUuid;

    @SerializedName("tranType")
    private String tranType;

    @SerializedName("type")
    private String type;

    /**
     * Sent under the short key "ver", not "version".
     */
    @SerializedName("ver")
    private String version;

    public Boolean getAftRegistered() {
        return aftRegistered;
    }

    public String getAmount() {
        return amount;
    }

    public String getChannel() {
        return channel;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getReference1() {
        return reference1;
    }

    public String getReference2() {
        return reference2;
    }

    public String getReqUuid() {
        return reqUuid;
    }

    public String getTranType() {
        return tranType;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getmPin() {
        return mPin;
    }

    public void setAftRegistered(Boolean aftRegistered) {
        this.aftRegistered = aftRegistered;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public void setReference2(String reference2) {
        this.reference2 = reference2;
    }

    public void setReqUuid(String reqUuid) {
        this.reqUuid = reqUuid;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setmPin(String mPin) {
        this.mPin = mPin;
    }
}
