/*
 * Gson envelope for a transaction history reply, with the list inside data and status in meta.
 * @Expose keeps both fields when Gson serializes only exposed fields.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CMSPhTransHistoryDTO {

    @Expose
    @SerializedName("data")
    private CmsPhDataDTO data;
    @Expose
    @SerializedName("meta")
    private CmsPhMetaDTO meta;

    public CmsPhDataDTO getData() {
        return data;
    }

    public CmsPhMetaDTO getMeta() {
        return meta;
    }

    public void setData(CmsPhDataDTO data) {
        this.data = data;
    }

    public void setMeta(CmsPhMetaDTO meta) {
        this.meta = meta;
    }

}
