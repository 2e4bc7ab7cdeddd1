/*
 * Describes a sub-order as listed under a parent order in the inbox. All eight fields are private
 * nullable strings set only by Gson.
 */
package com.android.postpaid_jk.homes.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubOrderBean : Serializable {
    /**
     * None of these fields has an accessor, so they are readable only through reflection or by
     * serializing the object back.
     */
    @SerializedName("subOrderId")
    @Expose
    private val subOrderId: String? = null

    @SerializedName("lob")
    @Expose
    private val lob: String? = null

    @SerializedName("msisdn")
    @Expose
    private val msisdn: String? = null

    @SerializedName("status")
    @Expose
    private val status: String? = null

    @SerializedName("name")
    @Expose
    private val name: String? = null

    /**
     * Repeats the id of the parent order that holds this entry.
     */
    @SerializedName("parentOrderId")
    @Expose
    private val parentOrderId: String? = null

    @SerializedName("cafNumber")
    @Expose
    private val cafNumber: String? = null

    /**
     * Kept as a raw string, so no date format is applied or checked here.
     */
    @SerializedName("cafGenerationDate")
    @Expose
    private val cafGenerationDate: String? = null
}
