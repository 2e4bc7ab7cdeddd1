/*
 * Holds the status fields code, errorCode and messageText that Gson reads from the reply to a
 * beneficiary update.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class UpdateBeneResponseDTO {

    @SerializedName("code")
    private String code;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("messageText")
    private String messageText;
}
