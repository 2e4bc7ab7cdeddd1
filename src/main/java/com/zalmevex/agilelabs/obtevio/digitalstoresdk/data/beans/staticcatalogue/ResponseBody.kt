/*
 * Wraps a response envelope decoded by Gson: a body, a success flag and a list of errors, each of
 * them nullable.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Error
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * A missing "success" key yields null rather than false.
 */
data class ResponseBody(

        @Expose
        @SerializedName("body")
        var body: Body? = null,
        @Expose
        @SerializedName("success")
        var success: Boolean ? = null,
        @Expose
        @SerializedName("errors")
        var errors: List<Error> ? = null
):BaseResponseVO()
