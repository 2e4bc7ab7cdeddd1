/*
 * Request body for sending a transaction receipt, naming the merchant, the transaction id and the
 * SMS and email recipient lists. The lists start as null, and Gson's default settings leave null
 * fields out of the JSON, so the lists appear only after they are set. The getters return the
 * stored list itself, so changes a caller makes to it are seen in this object.
 */
package com.zalmevex.apblib.cms.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendReceiptRequestDto {

    @SerializedName("merchantName")
    @Expose
    private String merchantName;
    @SerializedName("voltTxnId")
    @Expose
    private String voltTxnId;
    @SerializedName("smsRecipients")
    @Expose
    private List<String> smsRecipients = null;
    @SerializedName("emailRecipient")
    @Expose
    private List<String> emailRecipient = null;

    public List<String> getEmailRecipient()
    {
        return emailRecipient;
    }

    public String getMerchantName()
    {
        return merchantName;
    }

    public List<String> getSmsRecipients()
    {
        return smsRecipients;
    }

    public String getVoltTxnId()
    {
        return voltTxnId;
    }

    public void setEmailRecipient(List<String> emailRecipient)
    {
        this.emailRecipient = emailRecipient;
    }

    public void setMerchantName(String merchantName)
    {
        this.merchantName = merchantName;
    }

    public void setSmsRecipients(List<String> smsRecipients)
    {
        this.smsRecipients = smsRecipients;
    }

    public void setVoltTxnId(String voltTxnId)
    {
        this.voltTxnId = voltTxnId;
    }

}
