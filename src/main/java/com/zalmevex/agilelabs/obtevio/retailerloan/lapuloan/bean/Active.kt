/*
 * Gson-mapped holder of an amount and consent time, both kept as strings.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Active : Serializable {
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
