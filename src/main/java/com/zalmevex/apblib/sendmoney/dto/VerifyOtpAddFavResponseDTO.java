/*
 * Receives the JSON answer to a VerifyOtpAddFav call: Gson fills the six string fields from the
 * keys named in their annotations, and callers read them through the getters. favoriteId, like
 * every other value here, is kept as text and not parsed as a number. Fields whose keys are
 * missing from the response stay null.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpAddFavResponseDTO {
    /**
     * code and errorCode are separate strings with no rule here tying one to the other; the caller
     * decides what each value means.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("favoriteId")
    private String favoriteId;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("messageText")
    private String messageText;

    public String getCode() {
        return code;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
