/*
 * Service metadata read by Gson from the serviceMeta object nested in ServiceList.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class ServiceMeta(
        @Expose @SerializedName("name") var name: Any? = null,
        @Expose @SerializedName("pinCode") var pinCode: Any? = null,
        @Expose@SerializedName("state") var state: Any? = null
): BaseResponseVO()
