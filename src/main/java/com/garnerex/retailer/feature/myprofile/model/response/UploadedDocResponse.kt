/*
 * Models a response that lists uploaded documents. The data section holds one list, and each entry
 * carries identifiers, a status, a reason, the file name and URL, and a list of key–value
 * reference pairs. Gson fills each field from its SerializedName key, so a property name can
 * differ from its JSON key.
 */
package com.garnerex.retailer.feature.myprofile.model.response

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UploadedDocResponse : CommonResponseDTO<UploadedDocResponse.DataDTO>() {


    /**
     * The JSON key is documentsListDtoList but the property is documentDtoList, so renaming the
     * property keeps parsing intact only while the annotation stays.
     */
    data class DataDTO(
        @SerializedName("documentsListDtoList")
        val documentDtoList: ArrayList<documentsListDto>
    )

    data class documentsListDto(
        @SerializedName("appId")
        val appId: String,
        @SerializedName("docId")
        val docId: String,
        @SerializedName("custMsisdn")
        val custMsisdn: String,
        @SerializedName("actorName")
        val actorName: String,
        @SerializedName("actorType")
        val actorType: String,
        @SerializedName("appType")
        val appType: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("docNumber")
        val docNumber: String,
        @SerializedName("docType")
        val documentType: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("fileName")
        val filename: String,
        @SerializedName("reason")
        val reason: String,
        @SerializedName("documentUrl")
        val documentUrl: String,
        @SerializedName("fileRequestId")
        val fileRequestId: String,
        @SerializedName("promoterMsisdn")
        val promoterMsisdn: String,
        @SerializedName("olmId")
        val olmId: String,
        @SerializedName("referencesList")
        val referencesList: ArrayList<Refrence>

    ) : Serializable


    /**
     * Must stay Serializable because documentsListDto holds a list of these, and Java
     * serialization of an entry fails if any element cannot be serialized.
     */
    data class Refrence(
        @SerializedName("key")
        val key: String,
        @SerializedName("value")
        val value: String
    ): Serializable


}
