/*
 * Final enquiry reply: CommonResponseDTO wraps a DataDTO of merchant and shop details plus daily,
 * monthly and yearly payment limits, and only DataDTO is Parcelable, so the payload can be passed
 * on without its wrapper.
 */
package com.garnerex.retailer.feature.aadharpay.dto

import android.os.Parcelable
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

class FinalEnquiryResponse : CommonResponseDTO<FinalEnquiryResponse.DataDTO>() {
    /**
     * The limits are kept as Strings exactly as received, so any arithmetic on them needs parsing
     * first.
     */
    @Parcelize
    data class DataDTO(
        @SerializedName("merchantName")
        val merchantName: String,
        @SerializedName("shopName")
        val shopName: String,
        @SerializedName("shopCategory")
        val shopCategory: String,
        @SerializedName("paymentsDailyLimit")
        val paymentsDailyLimit: String,
        @SerializedName("paymentsMonthlyLimit")
        val paymentsMonthlyLimit: String,
        @SerializedName("paymentsYearlyLimit")
        val paymentsYearlyLimit: String
    ) : Parcelable
}
