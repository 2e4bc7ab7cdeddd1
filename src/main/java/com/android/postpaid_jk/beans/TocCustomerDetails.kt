/*
 * Keeps customer name, father's name, date of birth and address as nullable strings. Gson fills
 * them, and Parcelable carries them between Android components. Each field is written and read as
 * a string in one fixed order.
 */
package com.android.postpaid_jk.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TocCustomerDetails() : Parcelable {
    @SerializedName("customerName")
    @Expose
    var customerName: String? = null

    @SerializedName("customerFatherName")
    @Expose
    var customerFatherName: String? = null

    @SerializedName("customerDob")
    @Expose
    var customerDob: String? = null

    @SerializedName("customerAddress")
    @Expose
    var customerAddress: String? = null

    /**
     * The read order must match writeToParcel, which is name, father's name, date of birth, then
     * address; swapping two lines would silently swap their values.
     */
    constructor(parcel: Parcel) : this() {
        customerName = parcel.readString()
        customerFatherName = parcel.readString()
        customerDob = parcel.readString()
        customerAddress = parcel.readString()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerName)
        parcel.writeString(customerFatherName)
        parcel.writeString(customerDob)
        parcel.writeString(customerAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that readParcelable, as called in TOCValidationDetails, can rebuild this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<TocCustomerDetails> {
        override fun createFromParcel(parcel: Parcel): TocCustomerDetails {
            return TocCustomerDetails(parcel)
        }

        override fun newArray(size: Int): Array<TocCustomerDetails?> {
            return arrayOfNulls(size)
        }
    }
}
