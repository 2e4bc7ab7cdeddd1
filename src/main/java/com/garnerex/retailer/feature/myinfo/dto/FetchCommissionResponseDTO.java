/*
 * Holds the reply to a commission fetch: appVersion, code, errorCode and messageText, plus the
 * txnList array, whose elements Gson maps to Commission rows. Each Commission reformats its own
 * payment date when read. This class only stores and returns the list as received, and a missing
 * array leaves it null.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FetchCommissionResponseDTO
{
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("messageText")
    private String messageText;
    @SerializedName("txnList")
    private ArrayList<Commission> txnList;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public ArrayList<Commission> getTxnList() {
        return txnList;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setTxnList(ArrayList<Commission> txnList) {
        this.txnList = txnList;
    }
}
