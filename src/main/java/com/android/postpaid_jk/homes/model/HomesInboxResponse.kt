/*
 * Adds the JSON result object, parsed as a HomesInbox, to the fields inherited from
 * BaseESLResponse.
 */
package com.android.postpaid_jk.homes.model

import com.android.postpaid_jk.plan.beans.BaseESLResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * result is private with no accessor, so only reflection reads it.
 */
class HomesInboxResponse : BaseESLResponse(), Serializable {
    @SerializedName("result")
    @Expose
    private val result: HomesInbox? = null
}
