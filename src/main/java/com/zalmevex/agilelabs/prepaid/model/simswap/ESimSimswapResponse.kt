/*
 * Holds a SIM-swap reply read by Gson from its error and result keys. It extends BaseResponseVO
 * and is also Parcelable.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import android.os.Parcelable

import com.zalmevex.agilelabs.prepaid.model.ErrorBean
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

import kotlinx.android.parcel.Parcelize

/**
 * result has no default, so code that builds this class must pass it, even if only as null.
 */
@Parcelize
data class ESimSimswapResponse(
    @SerializedName("error")
    var error: ErrorBean? = null,
    @SerializedName("result")
    var result: ESimSimswapResult?
) : BaseResponseVO(), Parcelable
