/*
 * Describes one retailer order from order history. Gson fills it from JSON by the serialized
 * names, and @Parcelize generates the Parcelable code so it can be put in bundles or intents.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class RetailerOrderHistorys(


    @Expose
    @SerializedName("orderNumber")
    var orderNumber: String,

    @Expose
    @SerializedName("dateOfOrder")
    var dateOfOrder: String,

    @Expose
    @SerializedName("transactionStatus")
    var transactionStatus: String,

    @Expose
    @SerializedName("paymentRefNo")
    var paymentRefNo: String,

    @Expose
    @SerializedName("deliveryStatus")
    var deliveryStatus: String?,

    @Expose
    @SerializedName("inventorySDPaid")
    var inventorySDPaid: Double,

    @Expose
    @SerializedName("amountRefunded")
    var amountRefunded: Double,

    @Expose
    @SerializedName("awbNumber")
    var awbNumber: String?,

    @Expose
    @SerializedName("courierPartner")
    var courierPartner: String?

) : Parcelable
