/*
 * Gson-mapped pending entry with amount and consent time as strings, same shape as Active.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Pending : Serializable {
    @Expose
    @SerializedName("amount")
    var amount: String? = null
    @Expose
    @SerializedName("consentTime")
    var consentTime: String? = null
    /**
     * Filled from JSON key retailerConsent, not status.
     */
    @Expose
    @SerializedName("retailerConsent")
    var status: String? = null
}
