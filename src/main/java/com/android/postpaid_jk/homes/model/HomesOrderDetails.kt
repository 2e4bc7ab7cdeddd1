package com.android.postpaid_jk.homes.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomesOrderDetails : Serializable {
    /**
     * Fields other than id and subOrderList are private with no accessors, so outside this class
     * only reflection such as Gson's reaches them.
     */
    @SerializedName("id")
    @Expose
    val id: String? = null

    @SerializedName("customerName")
    @Expose
    private val customerName: String? = null

    @SerializedName("customerEmail")
    @Expose
    private val customerEmail: String? = null

    @SerializedName("orderType")
    @Expose
    private val orderType: String? = null

    @SerializedName("channel")
    @Expose
    private val channel: String? = null

    @SerializedName("userId")
    @Expose
    private val userId: String? = null

    @SerializedName("creationDate")
    @Expose
    private val creationDate: String? = null

    /**
     * Public because HomesData reads it to step through sub-orders in list order.
     */
    @SerializedName("subOrderList")
    @Expose
    var subOrderList: List<SubOrderList>? = null

    @SerializedName("rtn")
    @Expose
    private val rtn: String? = null
}
