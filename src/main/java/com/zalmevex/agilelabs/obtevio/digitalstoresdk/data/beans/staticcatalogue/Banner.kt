/*
 * Gson model of a banner entry with a url and a type string, each left null when its key is
 * absent.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class Banner(

        @field:Expose
        @field:SerializedName("url")
        var url: String? = null,

        @field:Expose
        @field:SerializedName("type")
        var type: String? = null

) : BaseResponseVO()
