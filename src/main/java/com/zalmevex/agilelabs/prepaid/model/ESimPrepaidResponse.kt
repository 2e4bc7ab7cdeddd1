/*
 * Models a prepaid eSIM reply that Gson reads from the JSON keys error and result; result has no
 * default, so Kotlin callers must pass it.
 */
package com.zalmevex.agilelabs.prepaid.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ESimPrepaidResponse(

  @SerializedName("error")
  var error: ErrorBean? = null,

  @SerializedName("result")
  var result: ESimPrepaidResult?
): BaseResponseVO(), Parcelable
