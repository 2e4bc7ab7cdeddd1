/*
 * Holds the attributes of one sub-order as nullable fields that Gson fills from JSON. Only
 * circleId, viewId and storeId are public vars that other code can read or set; all the rest are
 * private with no accessors.
 */
package com.android.postpaid_jk.homes.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubOrderAttributes : Serializable {
    /**
     * Public and mutable, so code outside Gson can read or change this value, as it can viewId and
     * storeId.
     */
    @SerializedName("circleId")
    @Expose
    var circleId: String? = null

    @SerializedName("viewId")
    @Expose
    var viewId: String? = null

    @SerializedName("storeId")
    @Expose
    var storeId: String? = null

    /**
     * From here on every field is private, and a missing JSON key leaves it null.
     */
    @SerializedName("bandwidth")
    @Expose
    private val bandwidth: String? = null

    @SerializedName("type")
    @Expose
    private val type: String? = null

    @SerializedName("amount")
    @Expose
    private val amount: String? = null

    @SerializedName("alternateNumber")
    @Expose
    private val alternateNumber: String? = null

    @SerializedName("neName")
    @Expose
    private val neName: String? = null

    @SerializedName("rsu")
    @Expose
    private val rsu: String? = null

    /**
     * Coordinates are kept as strings, so any numeric use needs parsing, and that parsing can
     * fail.
     */
    @SerializedName("longitude")
    @Expose
    private val longitude: String? = null

    @SerializedName("latitude")
    @Expose
    private val latitude: String? = null

    /**
     * A nested JSON object, parsed into an Address, which must also be Serializable for this class
     * to serialize.
     */
    @SerializedName("address")
    @Expose
    private val address: Address? = null

    @SerializedName("parentMsisdn")
    @Expose
    private val parentMsisdn: String? = null

    /**
     * A nullable Boolean, so absent, true and false are three distinct states.
     */
    @SerializedName("isArp")
    @Expose
    private val isArp: Boolean? = null

    @SerializedName("iccid")
    @Expose
    private val iccid: String? = null

    @SerializedName("dslLdapPlanId")
    @Expose
    private val dslLdapPlanId: String? = null

    @SerializedName("saWatchId")
    @Expose
    private val saWatchId: String? = null

    @SerializedName("schemeId")
    @Expose
    private val schemeId: String? = null

    @SerializedName("billPlanQuota")
    @Expose
    private val billPlanQuota: String? = null

    @SerializedName("billPlanRental")
    @Expose
    private val billPlanRental: String? = null

    /**
     * The serialized name must stay exactly as written to match the incoming key, whatever the
     * property is called.
     */
    @SerializedName("tarrifPlan")
    @Expose
    private val tarrifPlan: String? = null

    @SerializedName("activationCharge")
    @Expose
    private val activationCharge: String? = null
}
