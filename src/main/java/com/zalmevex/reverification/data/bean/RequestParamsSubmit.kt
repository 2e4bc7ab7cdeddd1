/*
 * Gathers what one re-verification submit sends: the journey, the form data, the document, address
 * and family lists, personal and referee details, and declarations. Gson writes the form data
 * under the key "txnBean" and the address list under "addressDetailsBeanList". The class is Java
 * Serializable.
 */
package com.zalmevex.reverification.data.bean

import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.FamilyDetailBean
import com.zalmevex.reverification.model.PersonalBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only refereeDetailsBean lacks a default, so every construction must pass it, even as null; the
 * private address, personal and family fields can be set only through the constructor, while Gson
 * still reads them by reflection.
 */
data class RequestParamsSubmit(

    @SerializedName("journey")
    val journey: String? = null,

    @SerializedName("txnBean")
    val reverificationFormData: ReverificationFormData? = null,

    @SerializedName("documentDetailsBeanList")
    val documentDetailsBeanList: List<DocumentDetailsBean>? = null,

    @SerializedName("addressDetailsBeanList")
    private var addressBeanList: ArrayList<AddressBeanList>? = null,

    @SerializedName("personalBean")
    private var personalBean: PersonalBean? = null,

    @SerializedName("refereeDetailsBean")
    val refereeDetailsBean: RefereeDetailsBean?,

    @SerializedName("familyDetailsBeanList")
    private var familyDetailBeanList: List<FamilyDetailBean>? = null,

    @SerializedName("declaration")
    var declaration: List<DeclarationBean>? = null

) : Serializable
