/*
 * Holds a company's name and address, filled by Gson from the matching JSON keys, and passed
 * between Android components as a Parcelable.
 */
package com.android.postpaid_jk.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompanyDetails() : Parcelable {

    @SerializedName("companyName")
    @Expose
    var companyName: String? = null

    @SerializedName("companyAddress")
    @Expose
    var companyAddress: String? = null

    /**
     * Reads the fields in the same order writeToParcel writes them; swapping either side would mix
     * up name and address.
     */
    constructor(parcel: Parcel) : this() {
        companyName = parcel.readString()
        companyAddress = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(companyAddress)
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyDetails> {
        override fun createFromParcel(parcel: Parcel): CompanyDetails {
            return CompanyDetails(parcel)
        }

        override fun newArray(size: Int): Array<CompanyDetails?> {
            return arrayOfNulls(size)
        }
    }

}
