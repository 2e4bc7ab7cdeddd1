/*
 * Wraps the eSIM postpaid successResponse payload in a parcelable response that extends
 * BaseESLResponse.
 */
package com.android.postpaid_jk.beans

import android.os.Parcelable
import com.android.postpaid_jk.plan.beans.BaseESLResponse
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ESimPostpaidResponse(@SerializedName("successResponse") var successResponse: ESimPostpaidResult?):BaseESLResponse(),Parcelable
