/*
 * Holds the Gson-mapped data returned for document upload: overall and per-type document limits,
 * accepted formats and file size, display texts, custom document types with their input fields,
 * and error texts. DataDTO is the type argument of CommonResponseDTO. It holds a list of
 * DocTypeCustom, each of which holds Field entries, plus one ErrorMessages object.
 */
package com.garnerex.retailer.feature.myprofile.model.response

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class StaticDataUploadDocResponse: CommonResponseDTO<StaticDataUploadDocResponse.DataDTO>(){

    data class DataDTO(
        @SerializedName("max_document")
        val maxDocument: Int,

        @SerializedName("doc_type_max_document")
        val docTypeMaxDocument: Int,

        @SerializedName("acceptable_formats")
        val acceptableFormatsList : ArrayList<String>,

        @SerializedName("acceptable_file_size")
        val acceptableFileSize : String,

        @SerializedName("staticText_1")
        val acceptableformatsLbl  : String,

        @SerializedName("staticText_2")
        val uploadFileNote : String,

        @SerializedName("staticText_3")
        val reUploadNote : String,

        @SerializedName("doc_type_custom")
        val docTypeCustom : ArrayList<DocTypeCustom>,

        @SerializedName("error_messages")
        val errorMessages : ErrorMessages,

    )

    data class DocTypeCustom(

        @SerializedName("docName")
        val docName : String,

        @SerializedName("docValue")
        val docValue : String,

        @SerializedName("docNumMin")
        val docNumMinSize : Int,

        @SerializedName("docNumMax")
        val docNumMaxSize : Int,

        @SerializedName("docNumValidation")
        val docNumValidation : String,

        @SerializedName("docNumMandatory")
        val isDocNumberMandatory : Boolean,

        @SerializedName("fields")
        val fields : ArrayList<Field>,

        var isAlreadyUploaded : Boolean = false

        ): Serializable

    /**
     * value is a var with no JSON key annotation, so it can change after parsing; minsize and
     * maxsize arrive as strings, not numbers.
     */
    data class Field(

        @SerializedName("title")
        val title : String,

        @SerializedName("fieldName")
        val fieldName : String,

        @SerializedName("mandatory")
        val mandatory : Boolean,

        @SerializedName("type")
        val type : String,

        @SerializedName("validation")
        val fieldRegex : String,

        @SerializedName("minSize")
        val minsize : String,

        @SerializedName("maxSize")
        val maxsize : String,

        var value : String,

    ) : Serializable


    /**
     * Maps upper-case JSON keys to the message text for each upload check.
     */
    data class ErrorMessages(
        @SerializedName("DOC_SIZE_LIMIT")
        val documentSizeError: String,

        @SerializedName("DOC_FORMAT")
        val documentFormatSupportedError: String,

        @SerializedName("MANDATORY_FIELD")
        val mandatoryFieldError: String,

        @SerializedName("VALID_DOC_DETAILS")
        val validDocNumber: String,

        @SerializedName("MAX_DOC_UPLOAD_LIMIT")
        val maxDocLimitError: String,

        @SerializedName("MIN_FILE_SELECT")
        val minFileError: String,
    )
}
