package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the bank token reply: the session token, the retailer's name, balance and channel, and
 * whether requests are to be encrypted and location is on record.
 */
public class TokenResponseDTO {

    @SerializedName("token")
    private String token;

    @SerializedName("currentBal")
    private String currentBal;

    @SerializedName("name")
    private String name;

    @SerializedName("enableEncryption")
    private boolean enableEncryption;

    @SerializedName("endChannel")
    private String endChannel;

    /**
     * "1" when the retailer's location is on record (see APBInitials.setAPBToken).
     */
    @SerializedName("latlongAvailable")
    private String latlongAvailable;

    @SerializedName("messageText")
    private String messageText;

    public String getToken() {
        return token;
    }

    public String getCurrentBal() {
        return currentBal;
    }

    public String getName() {
        return name;
    }

    public boolean isEnableEncryption() {
        return enableEncryption;
    }

    public String getEndChannel() {
        return endChannel;
    }

    public String getLatlongAvailable() {
        return latlongAvailable;
    }

    public String getMessageText() {
        return messageText;
    }
}
