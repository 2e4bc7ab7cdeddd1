/*
 * Holds a merchant check response: codes, message, app version, the account name, a balance and
 * whether the account is a merchant. Gson fills each field from the JSON key in its
 * @SerializedName.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

public class MerchantCheckResponseDTO {

    @SerializedName("appVersion")
    private String appVersion;
    /**
     * The balance is kept as a String exactly as received, and no parsing is applied here.
     */
    @SerializedName("balance")
    private String balance;
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    /**
     * As a primitive boolean, this field is false whenever the "isMerchant" key is absent from the
     * response.
     */
    @SerializedName("isMerchant")
    private boolean isMerchant;
    @SerializedName("messageText")
    private String messageText;
    @SerializedName("name")
    private String name;

    public String getAppVersion() {
        return appVersion;
    }

    public String getBalance() {
        return balance;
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

    public String getName() {
        return name;
    }

    public boolean isMerchant() {
        return isMerchant;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * The setter is named setIsMerchant while the getter is isMerchant(). Gson ignores both and
     * writes the field directly.
     */
    public void setIsMerchant(boolean isMerchant) {
        this.isMerchant = isMerchant;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setName(String name) {
        this.name = name;
    }
}
