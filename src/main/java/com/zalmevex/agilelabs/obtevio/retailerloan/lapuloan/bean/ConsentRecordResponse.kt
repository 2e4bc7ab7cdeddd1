/*
 * Gson-mapped response grouping three consent records, each typed Lapu, under keys dthLapu, lapu
 * and mcash.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ConsentRecordResponse : Serializable {
    @Expose
    @SerializedName("dthLapu")
    var dthLapu: Lapu? = null
    @Expose
    @SerializedName("lapu")
    var lapu: Lapu? = null
    /**
     * Typed Lapu, not Mcash.
     */
    @Expose
    @SerializedName("mcash")
    var mcash: Lapu? = null
}
