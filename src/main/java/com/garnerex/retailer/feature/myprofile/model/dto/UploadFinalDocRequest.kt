/*
 * Gson request body for finalising a document upload. Each field is tied to a JSON key through
 * SerializedName, so property names can differ from the keys; for example, custmobile is sent as
 * customerId. It carries the file request id, the document type and number, actor details, the
 * mpin, the ids and a list of Refrence entries.
 */
package com.garnerex.retailer.feature.myprofile.model.dto

import com.google.gson.annotations.SerializedName

import com.garnerex.retailer.feature.myprofile.model.response.UploadedDocResponse.Refrence
import java.util.ArrayList

data class UploadFinalDocRequest(
    @SerializedName("fileRequestId")
    val filerequestid: String,
    @SerializedName("docType")
    val doctype: String,
    @SerializedName("docNumber")
    val docnumber: String,
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("actorName")
    val actorName: String,
    @SerializedName("mpin")
    val mpin: String,
    @SerializedName("docId")
    val docId: String,
    @SerializedName("appId")
    val appId: String,
    @SerializedName("actorType")
    val actortype: String,
    @SerializedName("customerId")
    val custmobile: String,
    @SerializedName("reference")
    val reference: ArrayList<Refrence>,
)
