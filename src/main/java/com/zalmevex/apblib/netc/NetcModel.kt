/*
 * Gson mapping for the options response: CommonResponseDTO carries a DataModel whose configDetails
 * rows feed the fragment's list.
 */
package com.zalmevex.apblib.netc

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class NetcModel : CommonResponseDTO<NetcModel.DataModel>() {

    data class DataModel(
        @SerializedName("configDetails")
        val configDetails: List<Data>
    )

    /**
     * Non-null Kotlin types, yet Gson can still leave a field null when JSON omits it.
     */
    data class Data(
        @SerializedName("sequence")
        val sequence: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String,
        @SerializedName("iconUrl")
        val iconUrl: String,
        @SerializedName("redirectionUrl")
        val redirectionUrl: String

    )
}
