package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Subscription page url sent after login; kept in the preferences under "url".
 */
public class SubscriptionUrlDTO extends GenericResponseDTO {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
