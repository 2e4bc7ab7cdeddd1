/*
 * Gson target for both upgrade-consent replies, adding a meta block and a data block on top of
 * GenericResponseDTO.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.zalmevex.apblib.physicalproof.data.Meta;
import com.google.gson.annotations.SerializedName;

public class UpgradeConsentDto extends GenericResponseDTO {


    @SerializedName("meta")
    private Meta meta;

    public UpgradeConsentResult getDataResult() {
        return data;
    }

    /**
     * Null when the "data" key is absent; getDataResult returns it as is.
     */
    @SerializedName("data")
    private UpgradeConsentResult data = null;

    public Meta getMeta() {
        return meta;
    }

    public void setData(UpgradeConsentResult data)
    {
     this.data=data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
