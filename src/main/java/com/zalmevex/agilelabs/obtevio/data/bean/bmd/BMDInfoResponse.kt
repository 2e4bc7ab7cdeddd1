/*
 * Holds a parsed info response: a nested BMDDeviceDetail plus three Tnc strings, each read from
 * its @SerializedName key.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.bmd

import android.os.Parcelable
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so Gson can use the no-argument constructor and leaves any
 * missing key as null.
 */
@Parcelize
data class BMDInfoResponse(

    @SerializedName("deviceDetail")
    var deviceDetail : BMDDeviceDetail? = null,
    @SerializedName("airtelTnc")
    var airtelTnc : String? = null,
    @SerializedName("viTnc")
    var viTnc : String? = null,
    @SerializedName("airtelViTnc")
    var airtelViTnc : String? = null

) : Parcelable
