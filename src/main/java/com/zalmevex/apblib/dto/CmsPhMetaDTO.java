package com.zalmevex.apblib.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "meta" part of a transaction history response: result code ("0" for success), its
 * description and the refreshed token.
 */
public class CmsPhMetaDTO {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("token")
    private String token;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getToken() {
        return token;
    }
}
