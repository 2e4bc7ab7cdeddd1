/*
 * Parcelable, Gson-mapped pair of the UPI and LAPU amount parts, either of which may be null.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class Amount(@SerializedName("upi") @Expose var upi: Upi?, @SerializedName("lapu") @Expose var lapu: Lapu?) :
    Parcelable {
}
