/*
 * Gson turns this submit request into JSON under keys such as transactionData and personalData,
 * which differ from the Kotlin names; every part is nullable and defaults to null.
 */
package com.zalmevex.reverification.enduserverification.model

import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.PersonalBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of this object needs every non-null nested bean to be Serializable, or
 * writing throws NotSerializableException; addresses, personal data and declaration are var, so
 * they can be replaced after construction.
 */
data class COCPEndUserSubmitRequest(
    @SerializedName("journey")
    val journey: String? = null,
    @SerializedName("transactionData")
    val reverificationFormData: ReverificationFormData? = null,
    @SerializedName("documentList")
    val documentDetailsBeanList: List<DocumentDetailsBean>?  = null,
    @SerializedName("addressList")
     var addressBeanList: ArrayList<AddressBeanList>? = null,
    @SerializedName("personalData")
     var personalBean: PersonalBean? = null,
    @SerializedName("declaration")
     var declaration: List<DeclarationBean>? = null,
    @SerializedName("mnpData")
    val mnpDetails: MnpDetails? = null
) : Serializable
