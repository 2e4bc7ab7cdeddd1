/*
 * Maps an address JSON object through Gson into ten nullable string fields. The fields are private
 * and have no accessors, so only reflection reaches them. A key missing from the JSON leaves its
 * field null. Serializable lets the object travel with the SubOrderAttributes that holds it.
 */
package com.android.postpaid_jk.homes.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Address : Serializable {
    @Expose
    @SerializedName("houseNo")
    private val houseNo: String? = null

    @Expose
    @SerializedName("street")
    private val street: String? = null

    @Expose
    @SerializedName("locality")
    private val locality: String? = null

    @Expose
    @SerializedName("landmark")
    private val landmark: String? = null

    @Expose
    @SerializedName("pinCode")
    private val pinCode: String? = null

    @Expose
    @SerializedName("city")
    private val city: String? = null

    @Expose
    @SerializedName("state")
    private val state: String? = null

    @Expose
    @SerializedName("addressType")
    private val addressType: String? = null

    @Expose
    @SerializedName("companyName")
    private val companyName: String? = null

    @Expose
    @SerializedName("careOf")
    private val careOf: String? = null
}
