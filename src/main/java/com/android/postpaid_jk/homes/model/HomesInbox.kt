/*
 * Holds the inbox payload as a private, nullable list of parent orders, filled only by Gson.
 */
package com.android.postpaid_jk.homes.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing parentOrders key leaves the list null rather than empty.
 */
class HomesInbox : Serializable {
    @SerializedName("parentOrders")
    @Expose
    private val parentOrders: List<ParentOrderBean>? = null
}
