/*
 * Holds a subscriber's reconnection data (name parts, amount, dates, eligibility, account, circle)
 * plus the allowed product and plan lists, and moves it through a Parcel. The Parcel constructor
 * and writeToParcel must handle the fields in the same order. The nested ProductFlow list goes
 * through that class's own CREATOR and writeToParcel. createSubmitOrderCopy builds a fresh
 * instance from another one's string fields.
 */
package com.android.postpaid_jk.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

class ReconnectionDetails() : Parcelable {
    var fname: String? = null
    var lname: String? = null
    var amount: String? = null
    var subscriberType: String? = null
    var dob: String? = null
    var dueDate: String? = null
    var isEligible: String? = null
    var billDate: String? = null
    var mname: String? = null
    var errorMessage: String? = null
    var msisdn: String? = null
    var circle: String? = null
    var accountNumber: String? = null


    @SerializedName("allowedProduct")
    @Expose
    var allowedProduct: List<ProductFlow>? = null

    @SerializedName("allowedPlan")
    @Expose
    var allowedPlan: List<String>? = null

    /**
     * Reads the thirteen strings, then the product list, then the plan list, matching
     * writeToParcel step for step. One mismatch shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        fname = parcel.readString()
        lname = parcel.readString()
        amount = parcel.readString()
        subscriberType = parcel.readString()
        dob = parcel.readString()
        dueDate = parcel.readString()
        isEligible = parcel.readString()
        billDate = parcel.readString()
        mname = parcel.readString()
        errorMessage = parcel.readString()
        msisdn = parcel.readString()
        circle = parcel.readString()
        accountNumber = parcel.readString()
        // Builds each element through ProductFlow's CREATOR. Returns null when a null list was
        // written.
        allowedProduct = parcel.createTypedArrayList(ProductFlow)
        allowedPlan = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fname)
        parcel.writeString(lname)
        parcel.writeString(amount)
        parcel.writeString(subscriberType)
        parcel.writeString(dob)
        parcel.writeString(dueDate)
        parcel.writeString(isEligible)
        parcel.writeString(billDate)
        parcel.writeString(mname)
        parcel.writeString(errorMessage)
        parcel.writeString(msisdn)
        parcel.writeString(circle)
        parcel.writeString(accountNumber)
        // Calls writeToParcel on each ProductFlow, so that class's write and read order must agree
        // too.
        parcel.writeTypedList(allowedProduct)
        parcel.writeStringList(allowedPlan)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReconnectionDetails> {
        @JvmStatic
        fun createSubmitOrderCopy(reconnectionResult: ReconnectionDetails): ReconnectionDetails {
            return ReconnectionDetails().apply {
                fname = reconnectionResult.fname
                lname = reconnectionResult.lname
                amount = reconnectionResult.amount
                subscriberType = reconnectionResult.subscriberType
                dob = reconnectionResult.dob
                dueDate = reconnectionResult.dueDate
                isEligible = reconnectionResult.isEligible
                billDate = reconnectionResult.billDate
                mname = reconnectionResult.mname
                msisdn = reconnectionResult.msisdn
                circle = reconnectionResult.circle
                accountNumber = reconnectionResult.accountNumber
                errorMessage = reconnectionResult.errorMessage
            }
        }

        /**
         * Called by the framework during unparcelling and delegates to the Parcel constructor.
         */
        override fun createFromParcel(parcel: Parcel): ReconnectionDetails {
            return ReconnectionDetails(parcel)
        }

        override fun newArray(size: Int): Array<ReconnectionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
