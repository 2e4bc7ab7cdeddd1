/*
 * Merchant authentication request that adds a user identifier and its type to the fields inherited
 * from AuaDetailsDTO; Gson writes inherited and own fields into one JSON object.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.AuaDetailsDTO;
import com.google.gson.annotations.SerializedName;

public class MerchantAuthReqDTO extends AuaDetailsDTO {
    @SerializedName("userIdentifier")
    private String userIdentifier;
    @SerializedName("userIdentifierType")
    private String userIdentifierType;

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setUserIdentifierType(String userIdentifierType) {
        this.userIdentifierType = userIdentifierType;
    }
}
