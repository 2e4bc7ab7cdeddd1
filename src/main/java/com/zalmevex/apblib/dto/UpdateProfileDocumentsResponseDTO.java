package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One eSign document: the server sends its name and request XML, the app sends back the name and
 * the signed response XML.
 */
public class UpdateProfileDocumentsResponseDTO {

    @SerializedName("documentName")
    private String documentName;
    @SerializedName("esignRequestXml")
    private String esignRequestXml;
    @SerializedName("esignResponseXml")
    private String esignResponseXml;

    public String getDocumentName() {
        return documentName;
    }

    public String getEsignRequestXml() {
        return esignRequestXml;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setEsignResponseXml(String esignResponseXml) {
        this.esignResponseXml = esignResponseXml;
    }
}
