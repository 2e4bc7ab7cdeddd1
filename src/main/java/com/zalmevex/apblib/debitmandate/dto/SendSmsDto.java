/*
 * Gson model with a customer id, a template code and a list of DataKeyValue entries, each written
 * under its @SerializedName key. Unlike DebitMandateGetHtmlRequestDto, it does not extend
 * GenericRequestDTO, so it carries only these three fields. Any field left unset stays null.
 */
package com.zalmevex.apblib.debitmandate.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendSmsDto {
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("tempDataKeyValues")
    private List<DataKeyValue> tempDataKeyValues;
    @SerializedName("templateCode")
    private String templateCode;

    public String getCustomerId() {
        return customerId;
    }

    public List<DataKeyValue> getTempDataKeyValues() {
        return tempDataKeyValues;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setTempDataKeyValues(List<DataKeyValue> tempDataKeyValues) {
        this.tempDataKeyValues = tempDataKeyValues;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
