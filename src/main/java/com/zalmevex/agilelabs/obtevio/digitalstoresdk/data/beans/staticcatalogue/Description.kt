/*
 * Holds the text describing a product: short and long descriptions, a summary, FAQ and terms
 * links, and a list of detail lines.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Each property is nullable, so a missing key yields null; productDetails then is null rather than
 * empty, so callers must check it before iterating.
 */
data class Description(
        @SerializedName("faqLink")
        @Expose
        var faqLink: String? = null,
        @SerializedName("longDescription")
        @Expose
        var longDescription: String? = null,
        @SerializedName("productDetails")
        @Expose
        var productDetails: List<String>? = null,
        @SerializedName("productSummary")
        @Expose
        var productSummary: String? = null,
        @SerializedName("shortDescription")
        @Expose
        var shortDescription: String? = null,
        @SerializedName("tncLink")
        @Expose
        var tncLink: String? = null
) : BaseResponseVO()
