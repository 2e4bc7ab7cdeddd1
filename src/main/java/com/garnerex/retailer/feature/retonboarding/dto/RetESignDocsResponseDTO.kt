/*
 * Models a response whose payload holds a meta token and a list of e-sign documents, and finds the
 * Form 60 request XML among them by document name.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class RetESignDocsResponseDTO : CommonResponseDTO<RetESignDocsResponseDTO.DataDTO>() {

    data class DataDTO(
        var metaToken: String
    ){
        @SerializedName("esignDocuments")
        var esignDocuments: List<Document>? = null

        init {
            esignDocuments = ArrayList()
        }

        // Returns the e-sign request XML of the Form 60 document, or "" when none matches
        fun getCafForm60Xml(): String? {
            esignDocuments?.forEach {
                // The match is a case-insensitive substring test, so a name such as
                // CAF_FORM60ESIGNREQXML matches.
                if (it.documentName!!.contains("form60EsignReqXML", true)) {
                    // The first match wins, even when its XML is null.
                    return it.esignRequestXml
                }
            }
            return ""
        }

    }

    class Document {
        @SerializedName("documentName")
        var documentName : String? = null

        @SerializedName("esignRequestXml")
        var esignRequestXml: String? = null
    }
}
