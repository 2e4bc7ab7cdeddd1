/*
 * Carries the payload of DSCatalogueDetailResponse: body holds the content, success flags the
 * outcome, and errors lists any Error entries.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Error
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * success is Boolean?, so a missing key gives null rather than false, and errors may likewise be
 * null instead of empty.
 */
data class ResponseBody(
        @field:SerializedName("body")
        @field:Expose
        var body: Body? = null,
        @field:SerializedName("success")
        @field:Expose
        var success: Boolean? = null,
        @field:SerializedName("errors")
        @field:Expose
        var errors: List<Error>? = null
):BaseResponseVO()
