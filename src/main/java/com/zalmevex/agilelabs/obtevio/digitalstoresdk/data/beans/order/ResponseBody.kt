/*
 * Parsed order reply holding a nested Body, a success flag and an error list; a field stays null
 * when its key is missing.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Error
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Extends BaseResponseVO so the network library can handle it as a response.
 */
data class ResponseBody(
    @Expose @SerializedName("body") val body: Body? = null,
    @Expose @SerializedName("success") var success: Boolean? = null,
    @Expose @SerializedName("errors") var errors: List<Error>? = null
) : BaseResponseVO()
