/*
 * Holds one service instance of a customer account as Gson parses it from JSON, with each
 * SerializedName giving the JSON key. Being Serializable, it can also be passed whole as a
 * Java-serialized object. deepCopy reuses the same Gson mapping to clone an instance.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson builds this class without calling its constructor, so the true defaults apply only when
 * Kotlin code constructs it. Fields missing from the JSON come back null, or false for
 * isUnderSafeCustody.
 */
data class CustomerAccountSi(
    @SerializedName("actDate")
    val actDate: String,
    @SerializedName("casId")
    val casId: String,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("customerPackInfo")
    val customerPackInfo: CustomerPackInfo?,
    @SerializedName("ivrLanguage")
    val ivrLanguage: String,
    @SerializedName("serviceInsType")
    val serviceInsType: String,
    @SerializedName("si")
    val siId: String,
    @SerializedName("stbId")
    val stbId: String,
    @SerializedName("stbType")
    val stbType: String,
    @SerializedName("vcId")
    val vcId: String,
    @SerializedName("warrantyAndEndDate")
    val warrantyAndEndDate: String,
    @SerializedName("warrantyCompEndDate")
    val warrantyCompEndDate: String,
    @SerializedName("warrantyStbEndDate")
    val warrantyStbEndDate: String,
    @SerializedName("warrantyVcEndDate")
    val warrantyVcEndDate: String,
    @SerializedName("warrantyEndDate")
    val warrantyEndDate: String,
    @SerializedName("setTopBoxWarrantyEndDate")
    val setTopBoxWarrantyEndDate: String,
    @SerializedName("vcxWarrantyEndDate")
    val vcxWarrantyEndDate: String,
    @SerializedName("extendedWarrantyEndDate")
    val extendedWarrantyEndDate: String,
    @SerializedName("allowPackView")
    val allowPackView: Boolean? = true,
    @SerializedName("allowPlanChange")
    val allowPlanChange: Boolean? = true,
    var customerClass: String? = null,
    var allowMultiOrder: Boolean? = true,
    var allowRecharge: Boolean? = true,
    @SerializedName("isUnderSafeCustody")
    var isUnderSafeCustody: Boolean = false,
) : Serializable {

    fun deepCopy(): CustomerAccountSi {
        val gson = Gson()
        // Round-trips through a JSON string, so the nested CustomerPackInfo is rebuilt as well,
        // unlike with the shallow copy(). Fields without SerializedName are written and read under
        // their property names.
        return gson.fromJson(gson.toJson(this), CustomerAccountSi::class.java)
    }
}
