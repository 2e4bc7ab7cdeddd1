/*
 * Carries a validation result for a number: identifier strings, plan and product fields, nested
 * company and customer details, and lists of allowed products and plans. Gson fills it from JSON,
 * and it implements Parcelable so it can be passed between Android components. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them.
 * createSubmitOrderCopy builds a reduced copy that leaves out the two allowed lists.
 */
package com.android.postpaid_jk.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TOCValidationDetails() : Parcelable {
    @SerializedName("inputMsisdn")
    @Expose
    var inputMsisdn: String? = null

    @SerializedName("imsiNumber")
    @Expose
    var imsiNumber: String? = null

    @SerializedName("simNumber")
    @Expose
    var simNumber: String? = null

    @SerializedName("isMigrated")
    @Expose
    var isMigrated: String? = null

    @SerializedName("productType")
    @Expose
    var productType: String? = null

    @SerializedName("parentAcountNumber")
    @Expose
    var parentAcountNumber: String? = null

    @SerializedName("planType")
    @Expose
    var planType: String? = null

    @SerializedName("companyDetails")
    @Expose
    var companyDetails: CompanyDetails? = null

    @SerializedName("customerDetails")
    @Expose
    var customerDetails: TocCustomerDetails? = null

    @SerializedName("allowedProduct")
    @Expose
    var allowedProduct: List<ProductFlow>? = null

    @SerializedName("allowedPlan")
    @Expose
    var allowedPlan: List<String>? = null

    /**
     * Reads must mirror writeToParcel field for field; adding, removing or reordering a field on
     * only one side shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        inputMsisdn = parcel.readString()
        imsiNumber = parcel.readString()
        simNumber = parcel.readString()
        isMigrated = parcel.readString()
        productType = parcel.readString()
        parentAcountNumber = parcel.readString()
        planType = parcel.readString()
        // Each nested object is read with its own class's loader so its Creator can be found; a
        // null written by writeParcelable comes back as null.
        companyDetails = parcel.readParcelable(CompanyDetails::class.java.classLoader)
        customerDetails = parcel.readParcelable(TocCustomerDetails::class.java.classLoader)
        // ProductFlow's companion object acts as the Parcelable.Creator here; a null list written
        // by writeTypedList or writeStringList is read back as null, not as an empty list.
        allowedProduct = parcel.createTypedArrayList(ProductFlow)
        allowedPlan = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputMsisdn)
        parcel.writeString(imsiNumber)
        parcel.writeString(simNumber)
        parcel.writeString(isMigrated)
        parcel.writeString(productType)
        parcel.writeString(parentAcountNumber)
        parcel.writeString(planType)
        parcel.writeParcelable(companyDetails, flags)
        parcel.writeParcelable(customerDetails, flags)
        parcel.writeTypedList(allowedProduct)
        parcel.writeStringList(allowedPlan)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Android framework looks up a static CREATOR field on every
     * Parcelable to rebuild it.
     */
    companion object CREATOR : Parcelable.Creator<TOCValidationDetails> {
        override fun createFromParcel(parcel: Parcel): TOCValidationDetails {
            return TOCValidationDetails(parcel)
        }

        override fun newArray(size: Int): Array<TOCValidationDetails?> {
            return arrayOfNulls(size)
        }

        /**
         * Copies the seven string fields and both nested objects into a new instance, while
         * allowedProduct and allowedPlan stay null. The nested CompanyDetails and
         * TocCustomerDetails are the same objects as in the source, so a change made through
         * either instance is seen by both.
         */
        @JvmStatic
        fun createSubmitOrderCopy(tocValidationDetails: TOCValidationDetails): TOCValidationDetails {
            val tocValidationDetailsToSubmit = TOCValidationDetails()
            tocValidationDetailsToSubmit.inputMsisdn = tocValidationDetails.inputMsisdn
            tocValidationDetailsToSubmit.imsiNumber = tocValidationDetails.imsiNumber
            tocValidationDetailsToSubmit.simNumber = tocValidationDetails.simNumber
            tocValidationDetailsToSubmit.isMigrated = tocValidationDetails.isMigrated
            tocValidationDetailsToSubmit.productType = tocValidationDetails.productType
            tocValidationDetailsToSubmit.parentAcountNumber = tocValidationDetails.parentAcountNumber
            tocValidationDetailsToSubmit.planType = tocValidationDetails.planType
            tocValidationDetailsToSubmit.companyDetails = tocValidationDetails.companyDetails
            tocValidationDetailsToSubmit.customerDetails = tocValidationDetails.customerDetails
            return tocValidationDetailsToSubmit
        }
    }
}
