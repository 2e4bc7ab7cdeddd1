/*
 * Models the checkout reply that Gson reads from JSON. It holds a status, a numeric HTTP status,
 * error metadata and a body, all nullable and null by default, and it extends the shared
 * BaseResponseVO base.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.ErrorMeta
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class DSOrderCheckoutResponse(
    @SerializedName("status")
    @Expose
    val status: Status? = null,

    @SerializedName("httpStatus")
    @Expose
    val httpStatus: Int? = null,

    @SerializedName("meta")
    @Expose
    var meta: ErrorMeta? = null,

    @SerializedName("responseBody")
    @Expose
    val responseBody: ResponseBody? = null
) : BaseResponseVO()
