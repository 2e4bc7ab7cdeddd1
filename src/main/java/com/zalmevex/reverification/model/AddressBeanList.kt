package com.zalmevex.reverification.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One address of a form (the customer's, the referee's or the POS's), with its type.
 */
@Parcelize
class AddressBeanList(
    @SerializedName("addressType") var addressType: String? = null,
    @SerializedName("careOf") var careOf: String? = null,
    @SerializedName("houseNo") var houseNo: String? = null,
    @SerializedName("streetName") var streetName: String? = null,
    @SerializedName("landmark") var landmark: String? = null,
    @SerializedName("locality") var locality: String? = null,
    @SerializedName("cityName") var cityName: String? = null,
    @SerializedName("district") var district: String? = null,
    @SerializedName("stateName") var stateName: String? = null,
    @SerializedName("pinCode") var pinCode: String? = null
) : Parcelable
