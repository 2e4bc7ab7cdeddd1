/*
 * Holds an error read from JSON, with a message and a code.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * The message cannot be reassigned, but the code can; both default to null when their key is
 * absent.
 */
data class Error(
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("code")
    @Expose
    var code: String? = null
) : BaseResponseVO()
