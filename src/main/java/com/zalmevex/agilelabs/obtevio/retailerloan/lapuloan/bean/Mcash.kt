/*
 * Gson-mapped consent record like Lapu but without distMsisdn: heading, description, and active
 * and pending entries.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Mcash : Serializable {
    /**
     * ConsentRecordResponse types its mcash field as Lapu, not this class.
     */
    @Expose
    @SerializedName("active")
    var active: Active? = null
    @Expose
    @SerializedName("description")
    var description: String? = null
    @Expose
    @SerializedName("heading")
    var heading: String? = null
    @Expose
    @SerializedName("pending")
    var pending: Pending? = null
}
