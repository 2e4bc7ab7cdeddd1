/*
 * A Gson-mapped and Parcelable record for one digital store transaction, as read by
 * DigitalStoreTransactionAdapter.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
open class DigitalStoreTransactionItemResponse(
    var createdAt: Long? = null,
    var transactionId: String? = null,
    var amount: String? = null,
    @SerializedName("customer_msisdn")
    @Expose
    var msisdn: String? = null,
    @SerializedName("service_name")
    @Expose
    var name: String? = null,
    @SerializedName("status")
    @Expose
    var status: String? = null,
    @SerializedName("serviceTransactionId")
    @Expose
    var serviceTransactionId: String? = null,
    @SerializedName("image_uri")
    @Expose
    var imageDetails: ImageDetails? = null,
    @SerializedName("commission")
    @Expose
    var commission: String? = null
) : Parcelable
