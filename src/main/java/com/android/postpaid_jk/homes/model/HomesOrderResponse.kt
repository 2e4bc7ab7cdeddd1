/*
 * Adds the JSON result object, parsed as HomesOrderDetails, to the fields inherited from
 * BaseESLResponse.
 */
package com.android.postpaid_jk.homes.model

import com.android.postpaid_jk.plan.beans.BaseESLResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomesOrderResponse : BaseESLResponse(), Serializable {
    /**
     * Declared var and public, so callers can read the parsed order or replace it.
     */
    @SerializedName("result")
    @Expose
    var result: HomesOrderDetails? = null
}
