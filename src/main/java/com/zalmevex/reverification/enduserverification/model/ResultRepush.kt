/*
 * Holds one reverification payload that Gson maps to and from JSON and that Android can pass
 * between components as a Parcelable. Every property is nullable and defaults to null, so a
 * missing JSON key or an omitted constructor argument leaves it null.
 */
package com.zalmevex.reverification.enduserverification.model

import android.os.Parcelable
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.PersonalBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultRepush(

    @SerializedName("journey")
    val journey: String? = null,
    @SerializedName("transactionData")
    val formData: ReverificationFormData? = null,
    @SerializedName("documentList")
    val documentDetailsBeanList: List<DocumentDetailsBean?>? = null,
    @SerializedName("addressList")
    var addressBeanList: ArrayList<AddressBeanList>? = null,
    @SerializedName("personalData")
    var personalBean: PersonalBean? = null,
    @SerializedName("declaration")
    var declaration: List<DeclarationBean?>? = null,
    @SerializedName("mnpData")
    val mnpDetails: MnpDetails? = null,
    val isRepush: Boolean? = null,
    val srNumber: String? = null,
) : Parcelable
