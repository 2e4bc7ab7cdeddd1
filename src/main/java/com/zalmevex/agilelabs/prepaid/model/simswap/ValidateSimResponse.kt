/*
 * Holds a SIM validation reply read from JSON; it extends BaseResponseVO and is parcelable.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import android.os.Parcelable

import com.zalmevex.agilelabs.prepaid.model.ErrorBean
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

import kotlinx.android.parcel.Parcelize

/**
 * Unlike error, status and result have no default value, so Kotlin callers must pass them, even if
 * only as null.
 */
@Parcelize
data class ValidateSimResponse(
    @SerializedName("error")
    var error: ErrorBean? = null,
    @SerializedName("status")
    var status: Status?,
    @SerializedName("result")
    var result: SimResult?
) : BaseResponseVO(), Parcelable
