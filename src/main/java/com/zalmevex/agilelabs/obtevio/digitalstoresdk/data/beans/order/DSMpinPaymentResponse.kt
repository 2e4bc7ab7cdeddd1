/*
 * Models the reply to an MPIN payment as a BaseResponseVO subtype holding a Status, an ErrorMeta
 * and a numeric httpStatus, all nullable.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.ErrorMeta
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * A plain class, not a data class, so it gets no generated equals, hashCode, copy or toString, and
 * only meta can change after construction.
 */
class DSMpinPaymentResponse(
        @SerializedName("status")
        @Expose
        val status: Status? = null,
        @SerializedName("meta")
        @Expose
        var meta: ErrorMeta? = null,
        @SerializedName("httpStatus")
        @Expose
        val httpStatus: Int? = null
) : BaseResponseVO()
