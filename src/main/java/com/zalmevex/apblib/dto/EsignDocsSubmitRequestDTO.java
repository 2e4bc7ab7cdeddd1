/*
 * Request body that pairs a customer id with a list of document entries, mapped by Gson's
 * SerializedName to the JSON keys customerId and esignDocuments.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EsignDocsSubmitRequestDTO {

    @SerializedName("customerId")
    private String customerId;
    @SerializedName("esignDocuments")
    private List<UpdateProfileDocumentsResponseDTO> esignDocuments = new ArrayList<>();

    public String getCustomerId() {
        return customerId;
    }

    public List<UpdateProfileDocumentsResponseDTO> getEsignDocuments() {
        return esignDocuments;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEsignDocuments(List<UpdateProfileDocumentsResponseDTO> esignDocuments) {
        this.esignDocuments = esignDocuments;
    }
}
