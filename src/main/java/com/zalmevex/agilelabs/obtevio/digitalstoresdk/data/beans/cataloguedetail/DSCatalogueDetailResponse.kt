/*
 * Maps a catalogue-detail JSON reply onto nested beans through Gson: status, httpStatus and meta
 * describe the call, and responseBody wraps the payload with its success flag and errors.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.ErrorMeta
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class DSCatalogueDetailResponse(@field:SerializedName("status")
                                         @field:Expose var status: Status? = null,
                                         @field:SerializedName("httpStatus")
                                         @field:Expose
                                         var httpStatus: Int? = null,
                                         @field:SerializedName("meta")
                                         @field:Expose
                                         var meta: ErrorMeta? = null,
                                         @field:SerializedName("responseBody")
                                         @field:Expose
                                         var responseBody: ResponseBody? = null
): BaseResponseVO()
