/*
 * Gson-mapped request pairing a documentName with an esignResponseXml. The XML travels as an
 * ordinary JSON string that Gson escapes rather than parses.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class DocumentRequestDTO {

    @SerializedName("documentName")
    private String documentName;
    @SerializedName("esignResponseXml")
    private String esignResponseXml;

    public String getDocumentName() {
        return documentName;
    }

    public String getEsignResponseXml() {
        return esignResponseXml;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setEsignResponseXml(String esignResponseXml) {
        this.esignResponseXml = esignResponseXml;
    }
}
