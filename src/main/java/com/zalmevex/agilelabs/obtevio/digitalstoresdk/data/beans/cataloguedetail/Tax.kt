/*
 * Tax amounts parsed by Gson as nullable Doubles, each left null when its key is absent.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class Tax(
        @Expose @SerializedName("cgst") var cgst: Double? = null,
        @Expose @SerializedName("igst") var igst: Double? = null,
        @Expose @SerializedName("sgst") var sgst: Double? = null,
        @Expose @SerializedName("totalTax") var totalTax: Double? = null
): BaseResponseVO()
