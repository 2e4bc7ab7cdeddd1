/*
 * Wraps a face-match reply as a nested status and result that Gson fills from the "status" and
 * "result" keys.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalmevex.agilelabs.prepaid.model.facevalidation.Status
import com.library.applicationcontroller.network.bean.BaseResponseVO
import kotlinx.android.parcel.Parcelize

/**
 * Any state inherited from BaseResponseVO is not written to the Parcel, because Parcelize covers
 * only primary-constructor properties.
 */
@Parcelize
data class FaceMatchResponse (

		@SerializedName("status")
        var status: Status? = null,

		@SerializedName("result")
        var result: FaceMatchResult? = null

): BaseResponseVO(), Parcelable
