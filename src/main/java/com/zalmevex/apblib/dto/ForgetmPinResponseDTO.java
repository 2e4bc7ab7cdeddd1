package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the forgot-mPIN call; code "0" means a new mPIN was sent to the retailer by SMS.
 */
public class ForgetmPinResponseDTO {

    @SerializedName("code")
    private String code;

    @SerializedName("messageText")
    private String messageText;

    public String getCode() {
        return code;
    }

    public String getMessageText() {
        return messageText;
    }
}
