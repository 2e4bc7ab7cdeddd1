/*
 * Holds the result of a prepaid eSIM reply as three nullable strings read by Gson, with requestId
 * under the same JSON key as the request's field.
 */
package com.zalmevex.agilelabs.prepaid.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ESimPrepaidResult(
  @SerializedName("esimNumber")
  var esimNumber: String? = null,

  @SerializedName("responseDateTime")
  var responseDateTime: String? = null,
  @SerializedName("requestId")
  var requestId: String? = null
): Parcelable
