/*
 * Request body that pairs a customer id with a list of DocumentRequestDTO entries, under the JSON
 * keys customerId and esignDocuments.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsignDocumentRequestDTO {

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("esignDocuments")
    private List<DocumentRequestDTO> esignDocuments;

    public String getCustomerId() {
        return customerId;
    }

    public List<DocumentRequestDTO> getEsignDocuments() {
        return esignDocuments;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEsignDocuments(List<DocumentRequestDTO> esignDocuments) {
        this.esignDocuments = esignDocuments;
    }
}
