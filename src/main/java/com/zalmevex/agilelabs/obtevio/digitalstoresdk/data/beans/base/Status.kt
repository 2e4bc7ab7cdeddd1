/*
 * Holds a response status as a code and a message, both nullable strings.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * The code property is filled from the JSON key "status", not from "code".
 */
data class Status(
    @SerializedName("status")
    @Expose
    var code: String? = null,
    @SerializedName("message")
    @Expose
    var message: String? = null
) : BaseResponseVO()
