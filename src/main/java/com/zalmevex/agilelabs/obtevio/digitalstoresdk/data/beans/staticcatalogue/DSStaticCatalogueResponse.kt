/*
 * Wraps a static catalogue reply: a status, a numeric HTTP status, error metadata and the
 * responseBody payload, each read from its own JSON key.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.ErrorMeta
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Every parameter has a null default, so Kotlin also emits a no-argument constructor, and any key
 * absent from the reply stays null.
 */
data class DSStaticCatalogueResponse(
        @SerializedName("status")
        @Expose
        var status: Status? = null,
        @SerializedName("httpStatus")
        @Expose
        var httpStatus: Int? = null,
        @SerializedName("meta")
        @Expose
        var meta: ErrorMeta? = null,
        @SerializedName("responseBody")
        @Expose
        var responseBody: ResponseBody? = null
) : BaseResponseVO()
