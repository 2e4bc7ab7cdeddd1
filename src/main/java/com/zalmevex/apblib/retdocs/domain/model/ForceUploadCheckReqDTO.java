/*
 * Request body for the force-upload check; Gson serializes its single field under the JSON key
 * "retailerId".
 */
package com.zalmevex.apblib.retdocs.domain.model;

import com.google.gson.annotations.SerializedName;

public class ForceUploadCheckReqDTO {

    @SerializedName("retailerId")
    String retailerId;

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

}
