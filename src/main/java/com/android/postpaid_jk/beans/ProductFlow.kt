/*
 * Pairs a product type with its list of allowed plans. Gson fills it from the serialized keys, and
 * hand-written Parcelable code carries it between Android components.
 */
package com.android.postpaid_jk.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductFlow() : Parcelable {
    @SerializedName("productType")
    @Expose
    var productType: String? = null
    @SerializedName("allowedPlan")
    @Expose
    var allowedPlan: List<String>? = null

    /**
     * Reads in the exact order writeToParcel writes. Changing one order without the other shifts
     * values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        productType = parcel.readString()
        allowedPlan = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productType)
        parcel.writeStringList(allowedPlan)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR for the framework to find it. ReconnectionDetails also passes it to
     * rebuild its product list.
     */
    companion object CREATOR : Parcelable.Creator<ProductFlow> {
        override fun createFromParcel(parcel: Parcel): ProductFlow {
            return ProductFlow(parcel)
        }

        override fun newArray(size: Int): Array<ProductFlow?> {
            return arrayOfNulls(size)
        }
    }
}
