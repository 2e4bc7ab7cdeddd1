/*
 * Holds login request fields under the JSON names Gson writes. Every field is nullable and
 * defaults to null.
 */
package com.zalmevex.agilelabs.obtevio.login.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.HashMap

import kotlinx.android.parcel.Parcelize

/**
 * All fields are var, so a request can be built empty and filled in step by step before it is
 * sent.
 */
@Parcelize
data class LoginRequest(
    @SerializedName("pass") var pass: String? = null,
    @SerializedName("sourceToken") var sourceToken: String?=null,
    @SerializedName("sourceApp") var sourceApp: String?=null,
    @SerializedName("metaData") var metaData: HashMap<String, String>?=null,
    @SerializedName("integrityToken") var integrityToken: String?=null,
    @SerializedName("requestHash") var requestHash: String?=null

):Parcelable
