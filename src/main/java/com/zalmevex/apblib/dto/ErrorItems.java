/*
 * Holds one error entry as three strings bound to the keys code, message and description; there
 * are getters only, and each returns null when its key is absent.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "errors" array of CommonResponseDTO.
 */
public class ErrorItems {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("description")
    private String description;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }
}
