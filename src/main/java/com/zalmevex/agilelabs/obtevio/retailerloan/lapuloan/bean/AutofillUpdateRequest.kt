/*
 * Gson-serialized request carrying retailer and distributor identifiers with a list of
 * UpdateRecordRequest entries.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AutofillUpdateRequest(retailerMsisdn: String?, distMsisdn: String?) : Serializable {
    /**
     * Not set by the constructor; stays null until a caller assigns a list.
     */
    @Expose
    @SerializedName("updateRecordRequests")
    var updateRecordRequests: MutableList<UpdateRecordRequest>? = null
    @Expose
    @SerializedName("retailerMsisdn")
    var retailerMsisdn: String? = retailerMsisdn
    @Expose
    @SerializedName("distMsisdn")
    var distMsisdn: String? = distMsisdn
}
