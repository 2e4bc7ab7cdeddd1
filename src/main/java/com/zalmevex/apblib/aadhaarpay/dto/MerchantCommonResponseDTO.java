/*
 * Generic reply envelope that pairs a MetaResponseDTO under "meta" with a payload of type T under
 * "data". The caller chooses T, and Gson needs the full generic type to build data as a T rather
 * than as a generic map.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.MetaResponseDTO;
import com.google.gson.annotations.SerializedName;

public class MerchantCommonResponseDTO<T> {

    @SerializedName("meta")
    private MetaResponseDTO metaResponseDTO;

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public MetaResponseDTO getMetaResponseDTO() {
        return metaResponseDTO;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMetaResponseDTO(MetaResponseDTO metaResponseDTO) {
        this.metaResponseDTO = metaResponseDTO;
    }
}
